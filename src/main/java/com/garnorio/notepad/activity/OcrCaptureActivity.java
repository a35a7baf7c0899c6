package com.garnorio.notepad.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The OCR screen: reads the text in the image at the "path" extra and, when started with
 * "noteActivity", returns it under "ocr". Its own job (ML Kit text recognition, its layout) is not
 * in the build yet; here it is only the activity NoteActivity starts.
 */
public class OcrCaptureActivity extends AppCompatActivity {
}
