/*
 * Editor for a drawing note: onCreate wires a toolbar, a MyCanvas with zooming off, a folder
 * spinner and date, undo, redo and eraser buttons sharing one ClickDispatcher, then either
 * prepares a new note from intent extras or loads a saved one by id, reading its image on a
 * background CanvasLoader thread. The options menu opens a color picker, a brush-size dialog with
 * a live preview and a title dialog, toggles favorite and, for saved notes, starts a
 * DeleteNoteDialog. updateEraserIcon and updateFavoriteIcon push the brush and favorite fields
 * onto canvas and icons; getImageFile saves the canvas as a JPEG.
 */
package com.garnorio.notepad.activity;

import app.notepad.NoteDatabase;

import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import alert.AlertDialogBuilder;
import app.task.DeleteNoteDialog;

import app.click.ClickDispatcher;

import app.dialog.ActionClickListener;
import app.dialog.BrushColorListener;
import app.dialog.DialogClickListener;
import app.dialog.DialogDismissListener;
import app.dialog.SeekBarListener;
import app.dialog.ColorSelectListener;

import app.memo.SimpleSpinnerAdapter;

import model.FolderItem;
import model.NoteRecord;

import kotlin.jvm.internal.Intrinsics;

import brushcanvas.CanvasLoader;

import canvasstate.CanvasStateNotifier;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.garnorio.notepad.R;
import com.garnorio.notepad.view.brush.MyCanvas;

import alert.AlertDialogParams;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import androidx.appcompat.app.ActionBar;


import com.flask.colorpicker.ColorPickerView;

import date.DateHolder;

public final class BrushActivity extends AppCompatActivity {
    public static final int textColor = 0;
    public MyCanvas myCanvas;
    /**
     * Taken from the "id" extra; 0 marks a new drawing, which hides the eraser and export item and
     * loads nothing, while any other value is looked up as a saved note.
     */
    public int noteId;
    /**
     * Pen color and size kept apart from the canvas, so switching the eraser off can put them
     * back; eraser mode never overwrites these two fields.
     */
    public int brushColor = Color.BLACK;
    public float brushSize = 5f;
    /**
     * Raw list of FolderItem read once in onCreate; spinner positions are indexes into it, which
     * the saved-note branch relies on when matching folder ids.
     */
    public ArrayList folderList;
    public Spinner spinner;
    public MenuItem menueFavorite;
    public MenuItem colorItem;
    /**
     * Any nonzero value is shown as favorite by updateFavoriteIcon, while the menu toggle only
     * ever writes 0 or 1.
     */
    public int favoriteState; // 0:普通　1:喜歡
    public Button btnDate;
    public ImageButton btnUndo;
    public ImageButton btnRedo;
    public ImageButton btnEraser;
    public NoteDatabase database;
    /**
     * updateEraserIcon turns this flag into canvas color and size; setting the flag alone leaves
     * the canvas unchanged.
     */
    public boolean eraserEnabled = false;

    /**
     * Stays null for new drawings; set from the database only when noteId is nonzero, and the menu
     * handlers check it for null before reading its title.
     */
    public NoteRecord currentNote;
    /**
     * One instance, built with code 2 and this activity, is attached to the date, undo, redo and
     * eraser buttons.
     */
    public final ClickDispatcher clickListener = new ClickDispatcher(2, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brush_editor);
        // Set the Toolbar defined in the XML layout as the app bar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // setSupportActionBar has just installed the toolbar, so an action bar is expected;
        // checkNotNull throws instead of going on without one, and the built-in title is then
        // turned off.
        ActionBar actionBar = this.getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar = this.getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setDisplayShowTitleEnabled(false);

        database = new NoteDatabase(BrushActivity.this);
        Intent intent = this.getIntent();
        this.noteId = intent.getIntExtra("id", 0);

        View view = this.findViewById(R.id.btn_date);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        this.btnDate = (Button) view;
        view = this.findViewById(R.id.spnr_folder);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        this.spinner = (Spinner) view;
        view = this.findViewById(R.id.btn_undo);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        this.btnUndo = (ImageButton) view;
        view = this.findViewById(R.id.btn_eraser);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        this.btnEraser = (ImageButton) view;
        view = this.findViewById(R.id.btn_redo);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        this.btnRedo = (ImageButton) view;
        // The canvas field is assigned and zooming is turned off in a single expression.
        view = this.findViewById(R.id.myCanvas);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        (this.myCanvas = (MyCanvas) view).setAllowZooming(false);
        // Each guard like this throws an exception naming the property if the field is null; the
        // throw null after it is unreachable and only satisfies Java's flow analysis.
        MyCanvas canvas = this.myCanvas;
        if (canvas == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myCanvas");
            throw null;
        }

        canvas.setBrushSize(this.brushSize);
        canvas = this.myCanvas;
        if (canvas == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myCanvas");
            throw null;
        }

        canvas.setMListener(new CanvasStateNotifier(this));
        this.folderList = NoteDatabase.getInstance(this).getFolders();
        Spinner folderSpinner = this.spinner;
        if (folderSpinner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spinner");
            throw null;
        }


        Context context = this.getApplicationContext();
        ArrayList folders = this.folderList;
        if (folders == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arrayFolder");
            throw null;
        }


        folderSpinner.setAdapter(new SimpleSpinnerAdapter(context, folders));
        View button = this.btnDate;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnDate");
            throw null;
        }
        button.setOnClickListener(this.clickListener);
        button = this.btnUndo;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnUndo");
            throw null;
        }
        button.setOnClickListener(this.clickListener);
        button = this.btnRedo;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnRedo");
            throw null;
        }
        button.setOnClickListener(this.clickListener);
        button = this.btnEraser;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnEraser");
            throw null;
        }

        button.setOnClickListener(clickListener);

        if (this.noteId == 0) {
            // An intent "date" extra is used as is; otherwise today is formatted as a four-digit
            // year, then month plus one and day, each zero-padded to two digits and joined by
            // dots, so a stored month 0 prints as 01.
            String date = this.getIntent().getStringExtra("date") != null ? this.getIntent().getStringExtra("date") : String.format("%04d.%02d.%02d", Arrays.copyOf(new Object[]{DateHolder.now().year, DateHolder.now().month + 1, DateHolder.now().day}, 3));
            Button dateButton = this.btnDate;
            if (dateButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnDate");
                throw null;
            }

            dateButton.setText(date);
            button = this.btnEraser;
            if (button == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnEraser");
                throw null;
            }

            // The eraser button is hidden for new drawings and shown for saved ones in the other
            // branch.
            button.setVisibility(View.GONE);
            // The "folder" extra is used directly as a spinner position, not matched against
            // folder ids as in the saved-note branch; a missing extra picks position 0.
            int folder = this.getIntent().getIntExtra("folder", 0);
            folderSpinner = this.spinner;
            if (folderSpinner == null) {
                Intrinsics.throwUninitializedPropertyAccessException("spinner");
                throw null;
            }

            folderSpinner.setSelection(folder);

        } else {
            // If the lookup returns null, the checkNotNull below throws a NullPointerException.
            NoteRecord note = NoteDatabase.getInstance(this).getBrushNote(this.noteId);
            this.currentNote = note;
            Button dateButton = this.btnDate;
            if (dateButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnDate");
                throw null;
            }

            Intrinsics.checkNotNull(note);
            dateButton.setText(note.date);
            canvas = this.myCanvas;
            if (canvas == null) {
                Intrinsics.throwUninitializedPropertyAccessException("myCanvas");
                throw null;
            }

            // The image path is the app's external pictures directory, a slash, then the file name
            // stored on the note.
            StringBuilder pathBuilder = new StringBuilder()
                .append(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
                .append("/");
            note = this.currentNote;
            Intrinsics.checkNotNull(note);
            String fileName = note.path;
            String path = pathBuilder.append(fileName).toString();

            // CanvasLoader gets the canvas and path and runs on a new thread, so onCreate goes on
            // without waiting for it.
            Runnable loader = new CanvasLoader(this, canvas, path, 0);


            Thread thread = new Thread(loader);
            thread.start();
            note = this.currentNote;
            Intrinsics.checkNotNull(note);
            // Copied before the menu is built, so onCreateOptionsMenu shows the saved favorite
            // state.
            this.favoriteState = note.favorite;
            button = this.btnEraser;
            if (button == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnEraser");
                throw null;
            }

            button.setVisibility(View.VISIBLE);
            folders = this.folderList;
            if (folders == null) {
                Intrinsics.throwUninitializedPropertyAccessException("arrayFolder");
                throw null;
            }

            // Linear search for the first position whose FolderItem id equals the note's folderId;
            // an empty list or no match leaves position 0. For ids 1, 4, 7 and folderId 7,
            // positions 0 and 1 miss and the loop stops at 2, which is selected.
            int lastIndex = folders.size() - 1;
            int selection = 0;
            if (lastIndex >= 0) {
                int index = 0;

                while (true) {
                    folders = this.folderList;
                    if (folders == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("arrayFolder");
                        throw null;
                    }

                    FolderItem folderItem = (FolderItem) folders.get(index);
                    int id = folderItem.id;
                    note = this.currentNote;
                    Intrinsics.checkNotNull(note);
                    if (id == note.folderId) {
                        selection = index;
                        break;
                    }


                    if (index == lastIndex) {
                        break;
                    }

                    ++index;
                }
            }

            folderSpinner = this.spinner;
            if (folderSpinner == null) {
                Intrinsics.throwUninitializedPropertyAccessException("spinner");
                throw null;
            }

            folderSpinner.setSelection(selection);

        }

        button = this.btnRedo;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnRedo");
            throw null;
        }

        button.setVisibility(View.GONE);
        button = this.btnUndo;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnUndo");
            throw null;
        }

        button.setVisibility(View.GONE);
    }

    /**
     * Saves the canvas bitmap as a JPEG at quality 100 into a new file in the app's external
     * pictures directory and returns that file; any exception is rethrown unchanged via
     * sneakyThrow, so checked IO errors reach the caller undeclared.
     */
    public static final File getImageFile(BrushActivity activity) {
        try {
            String timeStamp = (new SimpleDateFormat("")).format(new Date());
            Intrinsics.checkNotNullExpressionValue(timeStamp, "format(...)");
            File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            Intrinsics.checkNotNull(storageDir);

            // createTempFile inserts a generated part between prefix and suffix, so each call
            // makes a new file instead of overwriting one.
            File imageFile = File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storageDir);

            FileOutputStream out = new FileOutputStream(imageFile);

            MyCanvas canvas = activity.myCanvas;
            if (canvas == null) {
                Intrinsics.throwUninitializedPropertyAccessException("myCanvas");
                throw null;
            }

            canvas.getBitmap().compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            Intrinsics.checkNotNull(imageFile);
            return imageFile;
        } catch (Throwable thrown) {
            // sneakyThrow always throws; its return type only lets this line be written as a throw
            // statement.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(R.menu.menu_brush_editor, menu);
        MenuItem menuItem = menu.findItem(R.id.item_brush_color);
        Intrinsics.checkNotNullExpressionValue(menuItem, "findItem(...)");
        // menueFavorite is stored before updateFavoriteIcon runs below, which throws if that field
        // is still null.
        this.colorItem = menuItem;
        menuItem = menu.findItem(R.id.item_brush_favorite);
        Intrinsics.checkNotNullExpressionValue(menuItem, "findItem(...)");
        this.menueFavorite = menuItem;
        // The export item is hidden for new drawings, which have no saved id.
        menuItem = menu.findItem(R.id.menu_export_note);
        if (this.noteId == 0) {
            menuItem.setVisible(false);
        }

        // Both icons are refreshed once the menu exists; by then onCreate has set myCanvas and
        // btnEraser, which updateEraserIcon needs.
        this.updateFavoriteIcon();
        this.updateEraserIcon();
        return super.onCreateOptionsMenu(menu);
    }
    /**
     * On means white paint at size 30 with an orange icon; off restores brushColor and brushSize
     * with a black icon. Because eraser mode never writes those fields, a size of 12 before
     * erasing is 12 again after switching off.
     */
    public final void updateEraserIcon() {
        Drawable eraserIcon = this.getResources().getDrawable(R.drawable.eraser);
        if (this.eraserEnabled) {
            eraserIcon.setTint(this.getResources().getColor(android.R.color.holo_orange_dark));
                MyCanvas canvas = this.myCanvas;
                if (canvas == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myCanvas");
                    throw null;
                }

            canvas.setColor(Color.WHITE);
                canvas = this.myCanvas;
                if (canvas == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myCanvas");
                    throw null;
                }

            canvas.setBrushSize(30f);

        } else {

            eraserIcon.setTint(Color.BLACK);
                MyCanvas canvas = this.myCanvas;
                if (canvas == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myCanvas");
                    throw null;
                }

            canvas.setColor(this.brushColor);
                canvas = this.myCanvas;
                if (canvas == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myCanvas");
                    throw null;
                }
            canvas.setBrushSize(brushSize);

        }

        ImageButton eraserButton = this.btnEraser;
        if (eraserButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnEraser");
            throw null;
        }

        eraserButton.setImageDrawable(eraserIcon);
    }
    /**
     * Tints the favorite icon black for 0 and orange for any other value, then sets it on the
     * stored menu item; throws if the menu has not been created yet.
     */
    public final void updateFavoriteIcon() {
        Drawable favoriteIcon = this.getResources().getDrawable(R.drawable.baseline_favorite_24);
        if (this.favoriteState == 0) {
            favoriteIcon.setTint(Color.BLACK);
        } else {
            favoriteIcon.setTint(this.getResources().getColor(android.R.color.holo_orange_dark));
        }

        MenuItem favoriteItem = this.menueFavorite;
        if (favoriteItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("menueFavorite");
            throw null;
        }

        favoriteItem.setIcon(favoriteIcon);
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        // Up closes the editor with finish; nothing is saved in this handler.
        if (itemId == android.R.id.home) {
            this.finish();
        } else {
            if (itemId == R.id.item_brush_color) {
                // The picker starts at brushColor with a circle wheel of density 12; picks go to a
                // ColorSelectListener, OK to a BrushColorListener bound to this activity and
                // cancel to a DialogClickListener.
                ColorPickerDialogBuilder colorDialog = ColorPickerDialogBuilder.with(this);

                colorDialog.setTitle("Choose color");

                Integer color = brushColor;
                colorDialog.initialColor(color);

                ColorPickerView.WHEEL_TYPE renderer = ColorPickerView.WHEEL_TYPE.CIRCLE;

                colorDialog.wheelType(renderer);
                colorDialog.density(12);

                ColorSelectListener valueHolder = new ColorSelectListener(0);
                colorDialog.setOnColorSelectedListener(valueHolder);
                BrushColorListener colorListener = new BrushColorListener(this);

                colorDialog.setPositiveButton(getString(android.R.string.ok), colorListener);
                DialogClickListener negativeListener = new DialogClickListener(0);
                colorDialog.setNegativeButton("cancel", negativeListener);
                colorDialog.build().show();

            } else if (itemId == R.id.item_brush_size) {
                View brushLayout = LayoutInflater.from(this).inflate(R.layout.dialog_brush_editor, null);
                SeekBar seekBar = (SeekBar) brushLayout.findViewById(R.id.skb_brush);
                ImageView thicknessView = (ImageView) brushLayout.findViewById(R.id.imv_thickness);

                // The preview scale is brushSize over 100, floored at 0.03: 5 gives 0.05, 1 gives
                // 0.03 instead of 0.01, and 100 gives full size.
                float scale = Math.max(0.03f, this.brushSize / 100f);
                thicknessView.setScaleX(scale);
                thicknessView.setScaleY(scale);
                // The SeekBar takes whole numbers, so a size of 5.7 starts it at 5.
                seekBar.setProgress((int) this.brushSize);
                
                // The layout and title are written straight into the builder's params; confirm
                // gets a DialogDismissListener and seek moves go to a SeekBarListener holding the
                // preview view.
                AlertDialogBuilder builder = new AlertDialogBuilder(this);
                ((AlertDialogParams) (builder.params)).view = brushLayout;
                ((AlertDialogParams) (builder.params)).title = this.getString(R.string.word_thickness);
                DialogDismissListener dismissListener = new DialogDismissListener(0);
                builder.setPositiveButton(getString(R.string.word_confirm), dismissListener);

                SeekBarListener seekBarListener = new SeekBarListener(this, 0, thicknessView);
                seekBar.setOnSeekBarChangeListener(seekBarListener);
                builder.show();

            } else {
                if (itemId == R.id.item_brush_title) {
                    // The EditText is prefilled with the current title only for saved drawings;
                    // for new ones currentNote is null and it starts empty.
                    TextView editText = new EditText(this);
                    AlertDialogBuilder builder = new AlertDialogBuilder(this);

                    NoteRecord note = this.currentNote;
                    if (note != null) {
                        editText.setText(note.title);
                    }

                    AlertDialogParams params = (AlertDialogParams) builder.params;
                    params.view = editText;
                    params.title = this.getString(R.string.word_description);
                    builder.setNegativeButton(getString(R.string.word_cancel), new DialogDismissListener(1));
                    // The confirm button reuses the word_description label, and
                    // ActionClickListener receives the edit text.
                    builder.setPositiveButton(getString(R.string.word_description), new ActionClickListener(this, 0, editText));
                    builder.show();


                } else if (itemId == R.id.item_brush_favorite) {

                    // Toggles between 0 and 1, any nonzero value becoming 0; only the field and
                    // icon change here.
                    if (this.favoriteState == 0) {
                        this.favoriteState = 1;
                    } else {
                        this.favoriteState = 0;
                    }

                    this.updateFavoriteIcon();

                } else if (itemId == R.id.menu_export_note) {
                    // Runs only for saved drawings; the title is passed as null when currentNote
                    // is missing, and the dialog is started with a BrushColorListener for this
                    // activity.
                    if (this.noteId > 0) {
                        NoteRecord note = this.currentNote;
                        String tittle = null;
                        if (note != null) {
                            tittle = note.title;
                        }
                        DeleteNoteDialog deleteDialog = new DeleteNoteDialog(this, tittle, this.noteId);
                        deleteDialog.start(new BrushColorListener(this));
                    }

                }
            }
        }

        // Every branch falls through to here, so the returned value always comes from the
        // superclass.
        return super.onOptionsItemSelected(item);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable leaves as it
        // is and no RuntimeException is ever returned.
        throw (T) thrown;
    }

}
