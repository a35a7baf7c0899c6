package com.garnorio.notepad.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garnorio.notepad.R;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions;
import com.google.mlkit.vision.text.devanagari.DevanagariTextRecognizerOptions;
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions;
import com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.util.ArrayList;

import app.dialog.ActionClickListener;
import app.notepad.NoteDatabase;
import app.ocr.CaptureLambda;
import date.DateHolder;
import kotlin.jvm.internal.Ref;
import model.Memo;

/**
 * The OCR screen: shows the image at the "path" extra, reads its text through ML Kit's text
 * recognizer in the script of the stored "language" (the toolbar's language dialog changes it,
 * ActionClickListener case 1), and draws the recognised lines' boxes over it (CaptureLambda label
 * 5). The toolbar's "use text" item then, when started with "noteActivity", returns the text under
 * "ocr"; started from a list, it makes a new note of the text in the folder at the list's "folder"
 * position. Back closes the screen and hands nothing on.
 */
public class OcrCaptureActivity extends AppCompatActivity {
    /**
     * Holds this screen's views: holder is the toolbar and store the image view.
     */
    public NoteDatabase binding;
    public ArrayList ocrResults;
    public int language;
    /**
     * A Ref so CaptureLambda gets the same holder as this screen.
     */
    private final Ref.ObjectRef bitmap = new Ref.ObjectRef();
    /**
     * Stays "" until recognition succeeds. "Use text" before then returns "" to the editor and
     * makes no note from a list.
     */
    private String recognised = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_ocr_capture, null, false);
        binding = new NoteDatabase((ConstraintLayout) root, (ImageView) root.findViewById(R.id.ocr_image),
                (Toolbar) root.findViewById(R.id.ocr_toolbar));
        setContentView(root);
        setSupportActionBar((Toolbar) binding.holder);
        String path = getIntent().getStringExtra("path");
        // No "path", or a file that does not decode, leaves null, and the screen closes at once
        // with no result.
        bitmap.element = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap.element == null) {
            finish();
            // Nothing below may run without a bitmap.
            return;
        }
        ((ImageView) binding.store).setImageBitmap((Bitmap) bitmap.element);
        // Mode 0 is MODE_PRIVATE, on the default preferences file. A missing value gives 0, the
        // first entry of the scripts array.
        language = getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), 0).getInt("language", 0);
        applyLanguage();
    }

    /** Recognises the shown picture in the chosen language's script and draws its boxes. */
    public void applyLanguage() {
        // Rotation 0: the bitmap is read as it stands.
        InputImage image = InputImage.fromBitmap((Bitmap) bitmap.element, 0);
        CaptureLambda drawBoxes = new CaptureLambda(this, image, bitmap);
        // The order must match R.array.ocr_languages, since the dialog's position indexes this
        // array. A stored value outside 0..4 throws.
        TextRecognizerOptionsInterface[] scripts = {TextRecognizerOptions.DEFAULT_OPTIONS,
                new ChineseTextRecognizerOptions.Builder().build(), new DevanagariTextRecognizerOptions.Builder().build(),
                new JapaneseTextRecognizerOptions.Builder().build(), new KoreanTextRecognizerOptions.Builder().build()};
        // Only success is handled. On failure, recognised and the drawn boxes keep their earlier
        // state.
        TextRecognition.getClient(scripts[language]).process(image).addOnSuccessListener(text -> {
            drawBoxes.invoke(text);
            recognised = text.getText();
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ocr, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.ocr_language) {
            // Starts at the current language, so OK without a new pick keeps it. An IntRef lets
            // the choice lambda change it.
            Ref.IntRef chosen = new Ref.IntRef();
            chosen.element = language;
            new AlertDialog.Builder(this).setTitle(R.string.ocr_language)
                    .setSingleChoiceItems(R.array.ocr_languages, language, (dialog, which) -> chosen.element = which)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, new ActionClickListener(this, 1, chosen))
                    .show();
            return true;
        }
        if (item.getItemId() == R.id.ocr_use_text) {
            deliver(recognised);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void deliver(String text) {
        // The editor gets RESULT_OK with the text even when it is empty.
        if (getIntent().getBooleanExtra("noteActivity", false)) {
            setResult(RESULT_OK, new Intent().putExtra("ocr", text));
        } else if (!text.trim().isEmpty()) {
            // as the editor saves: an empty text makes no note
            NoteDatabase db = NoteDatabase.getInstance(getApplicationContext());
            ArrayList<Memo> memos = new ArrayList<>();
            memos.add(new Memo(0, 0, 0, text));
            // The month counts from 0, so 1 is added: March 7 is 2024.03.07.
            String date = String.format("%04d.%02d.%02d", DateHolder.now().year, DateHolder.now().month + 1, DateHolder.now().day);
            // With no "folder" extra, the first folder, position 0, is used.
            db.insertNote(null, memos, date, 0, 0, db.getFolders().get(getIntent().getIntExtra("folder", 0)).id, null);
        }
        finish();
    }
}
