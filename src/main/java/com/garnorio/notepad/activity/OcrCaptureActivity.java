package com.garnorio.notepad.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garnorio.notepad.R;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.util.ArrayList;

import app.notepad.NoteDatabase;
import app.ocr.CaptureLambda;
import date.DateHolder;
import kotlin.jvm.internal.Ref;
import model.Memo;

/**
 * The OCR screen: shows the image at the "path" extra, reads its text through ML Kit's text
 * recognizer, draws the recognised lines' boxes over it (CaptureLambda label 5), then, when started
 * with "noteActivity", returns the text under "ocr"; started from a list, it makes a new note of
 * the text in the folder at the list's "folder" position.
 */
public class OcrCaptureActivity extends AppCompatActivity {
    public NoteDatabase binding;
    public ArrayList ocrResults;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_ocr_capture, null, false);
        binding = new NoteDatabase((ConstraintLayout) root, (ImageView) root.findViewById(R.id.ocr_image),
                (Toolbar) root.findViewById(R.id.ocr_toolbar));
        setContentView(root);
        setSupportActionBar((Toolbar) binding.holder);
        Ref.ObjectRef bitmap = new Ref.ObjectRef();
        String path = getIntent().getStringExtra("path");
        bitmap.element = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap.element == null) {
            finish();
            return;
        }
        ((ImageView) binding.store).setImageBitmap((Bitmap) bitmap.element);
        InputImage image = InputImage.fromBitmap((Bitmap) bitmap.element, 0);
        CaptureLambda drawBoxes = new CaptureLambda(this, image, bitmap);
        TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS).process(image).addOnSuccessListener(text -> {
            drawBoxes.invoke(text);
            deliver(text.getText());
        });
    }

    private void deliver(String text) {
        if (getIntent().getBooleanExtra("noteActivity", false)) {
            setResult(RESULT_OK, new Intent().putExtra("ocr", text));
        } else if (!text.trim().isEmpty()) {
            // as the editor saves: an empty text makes no note
            NoteDatabase db = NoteDatabase.getInstance(getApplicationContext());
            ArrayList<Memo> memos = new ArrayList<>();
            memos.add(new Memo(0, 0, 0, text));
            String date = String.format("%04d.%02d.%02d", DateHolder.now().year, DateHolder.now().month + 1, DateHolder.now().day);
            db.insertNote(null, memos, date, 0, 0, db.getFolders().get(getIntent().getIntExtra("folder", 0)).id, null);
        }
        finish();
    }
}
