/*
 * Routes clicks from several screens through one OnClickListener. The kind fixed at construction
 * picks the branch and the type that target is cast to, and the clicked view's id then picks the
 * action. On the drawing screen it opens a date picker from the shown date text, clears the
 * canvas, moves strokes between the canvas's undo and redo maps, or flips the eraser flag. On the
 * note screen it opens date, code, formatting, color and font-size dialogs, clears the reminder,
 * starts a dial intent, runs audio actions behind a storage-permission check, and undoes or redoes
 * in the editor. Each dialog hands its follow-up to a listener object built with the activity and
 * a small mode number. No state is kept between clicks beyond the two final fields.
 */
package app.click;

import app.dialog.ColorChosenListener;
import app.dialog.ColorSelectListener;
import app.dialog.DialogActionListener;
import app.dialog.DialogDismissListener;
import app.dialog.FormatButtonListener;
import app.dialog.EditorDatePickerListener;
import app.dialog.SeekBarListener;
import app.memo.NoteViewHolder;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import app.dialog.DatePickerListener;
import canvasstate.CanvasStateNotifier;
import brushcanvas.CanvasListener;
import strokes.StrokeKey;
import strokes.Stroke;
import com.garnorio.notepad.activity.BrushActivity;
import com.garnorio.notepad.view.brush.MyCanvas;
import java.util.LinkedHashMap;
import java.util.Set;
import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import alert.AlertDialogBuilder;
import alert.AlertDialogParams;
import binding.ActivityBinding;
import layouts.SeekBarBinding;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import androidx.viewbinding.ViewBindings;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garnorio.notepad.R;
import com.garnorio.notepad.activity.NoteActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.wasabeef.richeditor.RichEditor;

/**
 * A shared {@link android.view.View.OnClickListener}; {@code kind} selects which target the
 * click is routed to and what is done with it.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /** Which bound target this dispatcher forwards to; see {@link #onClick(View)}. */
    public final int kind;
    /**
     * Must match kind: a BrushActivity for 2, a NoteActivity for 3 and a NoteViewHolder for 4. A
     * mismatch is only found when a click casts it and gets a ClassCastException.
     */
    public final Object target;

    /**
     * Stores both values without checking them, so one dispatcher class can serve many views that
     * each carry their own kind and target.
     */
    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // A kind other than 2, 3 or 4 matches no case, so the click does nothing.
        switch (kind) {
            case 2: {
                final BrushActivity act = (BrushActivity) target;
                int id = view.getId();
                if (id == R.id.btn_date) {
                    TextView textView = act.btnDate;
                    if (textView == null) {
                        // The call always throws when btnDate was never assigned, so the throw
                        // null after it is never reached; the same pattern guards myCanvas and
                        // binding below.
                        Intrinsics.throwUninitializedPropertyAccessException("btnDate");
                        throw null;
                    }
                    // Splits the trimmed text on "." with no limit and keeps empty pieces. For
                    // example, "12.3.4" gives ["12","3","4"].
                    List dateParts = StringsKt.split(StringsKt.trim(textView.getText().toString()).toString(), new String[]{"."}, false, 0);
                    // Text with fewer than three pieces fails in get with
                    // IndexOutOfBoundsException, and a non-numeric piece fails with
                    // NumberFormatException.
                    Integer year = Integer.valueOf((String) dateParts.get(0));
                    Integer month = Integer.valueOf((String) dateParts.get(1));
                    Integer day = Integer.valueOf((String) dateParts.get(2));
                    DatePickerListener dateListener = new DatePickerListener(act);
                    // DatePickerDialog counts months from zero, so the shown month 3 becomes 2
                    // here.
                    new DatePickerDialog(act, dateListener, year, month - 1, day).show();
                } else if (id == R.id.btnClear) {
                    MyCanvas myCanvasVar = act.myCanvas;
                    if (myCanvasVar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("myCanvas");
                        throw null;
                    }
                    myCanvasVar.clear();
                } else if (id == R.id.btn_undo) {
                    MyCanvas myCanvasVar2 = act.myCanvas;
                    if (myCanvasVar2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("myCanvas");
                        throw null;
                    }
                    LinkedHashMap<StrokeKey, Stroke> strokeMap = myCanvasVar2.undoStrokes;
                    // When there is nothing to undo, the listener is still told the canvas has no
                    // undoable change, and no stroke moves.
                    if (strokeMap.keySet().isEmpty()) {
                        CanvasListener canvasListener = myCanvasVar2.changeListener;
                        if (canvasListener != null) {
                            ((CanvasStateNotifier) canvasListener).notifyChanged(false);
                        }
                    } else {
                        Set<StrokeKey> setKeySet = strokeMap.keySet();
                        Intrinsics.checkNotNullExpressionValue(setKeySet, "<get-keys>(...)");
                        // The key and the value are each taken as the last element of the same
                        // map's views, and both views iterate in the same entry order, so they
                        // belong to one entry.
                        java.lang.Object objLast = CollectionsKt.last(setKeySet);
                        Intrinsics.checkNotNullExpressionValue(objLast, "last(...)");
                        StrokeKey strokeKey = (StrokeKey) objLast;
                        Collection<Stroke> strokeValues = strokeMap.values();
                        Intrinsics.checkNotNullExpressionValue(strokeValues, "<get-values>(...)");
                        java.lang.Object objLast2 = CollectionsKt.last(strokeValues);
                        Intrinsics.checkNotNullExpressionValue(objLast2, "last(...)");
                        Stroke stroke = (Stroke) objLast2;
                        // The stroke is copied into redoStrokes before it leaves undoStrokes, so
                        // updateSnapshot runs while the stroke is in both maps.
                        myCanvasVar2.redoStrokes.put(strokeKey, stroke);
                        myCanvasVar2.updateSnapshot();
                        strokeMap.remove(strokeKey);
                        // The listener is notified only when this undo emptied the map, not on
                        // every undo.
                        if (strokeMap.isEmpty()) {
                            // The listener is cast to CanvasStateNotifier, so any other
                            // CanvasListener type here would throw ClassCastException.
                            CanvasListener canvasListener2 = myCanvasVar2.changeListener;
                            if (canvasListener2 != null) {
                                ((CanvasStateNotifier) canvasListener2).notifyChanged(false);
                            }
                        }
                        // Asks the canvas to redraw only on the branch where a stroke was removed.
                        myCanvasVar2.invalidate();
                    }
                } else if (id == R.id.btn_redo) {
                    // The last undone stroke goes back to the end of the drawn ones.
                    MyCanvas canvas = act.myCanvas;
                    // An empty redo map leaves the click with no effect.
                    if (!canvas.redoStrokes.isEmpty()) {
                        StrokeKey key = CollectionsKt.last(canvas.redoStrokes.keySet());
                        // remove returns the stroke that is stored under key, so a single call
                        // both takes it out of redoStrokes and supplies the value for undoStrokes.
                        canvas.undoStrokes.put(key, canvas.redoStrokes.remove(key));
                        canvas.updateSnapshot();
                    }
                } else if (id == R.id.btn_eraser) {
                    // Toggles the eraser; updateEraserIcon reads the new flag, so it must run
                    // after the flip.
                    if (act.eraserEnabled) {
                        act.eraserEnabled = false;
                    } else {
                        act.eraserEnabled = true;
                    }
                    act.updateEraserIcon();
                }
                break;
            }
            case 3: {
                final NoteActivity act = (NoteActivity) target;
                int id = view.getId();
                if (id == R.id.btnDate) {
                    ActivityBinding binding = act.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The date is read from the bound date button's label, not from a stored
                    // field.
                    String dateText = ((Button) binding.dateButton).getText().toString().trim();
                    Pattern dot = Pattern.compile("\\.");
                    Matcher matcher = dot.matcher(dateText);
                    List parts;
                    // Text with no dot becomes a one-item list holding the whole string, and that
                    // later fails on fields[1].
                    if (!matcher.find()) {
                        parts = CollectionsKt.listOf(dateText);
                    } else {
                        List<String> pieces = new ArrayList<>(10);
                        int start = 0;
                        do {
                            // Each piece is the text between the previous match's end and the
                            // current match's start, so two dots in a row yield an empty piece.
                            pieces.add(dateText.substring(start, matcher.start()));
                            start = matcher.end();
                        } while (matcher.find());
                        // Adds the tail after the last dot. For example, "12.3.4." gives
                        // ["12","3","4",""].
                        pieces.add(dateText.substring(start));
                        parts = pieces;
                    }
                    // Trailing empty pieces are dropped.
                    Collection kept = CollectionsKt.emptyList();
                    // Walks back from the end. After previous() returns the last non-empty piece,
                    // nextIndex() is that piece's index, so take keeps it and everything before
                    // it. For ["12","3","4",""], index 2 leads to take(3).
                    ListIterator iterator = parts.listIterator(parts.size());
                    while (iterator.hasPrevious()) {
                        if (((String) iterator.previous()).length() != 0) {
                            // If every piece is empty, no take happens and kept stays empty, so
                            // fields[0] below throws ArrayIndexOutOfBoundsException.
                            kept = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                            break;
                        }
                    }
                    String[] fields = (String[]) kept.toArray(new String[0]);
                    // Only trailing empties were dropped, so a leading or middle empty piece still
                    // reaches valueOf and throws NumberFormatException.
                    Integer year = Integer.valueOf(fields[0]);
                    Integer month = Integer.valueOf(fields[1]);
                    Integer day = Integer.valueOf(fields[2]);
                    EditorDatePickerListener dateListener = new EditorDatePickerListener(act, 1);
                    new DatePickerDialog(act, dateListener, year, month - 1, day).show();
                    // Returns at once, so none of the id checks below run for this button.
                    return;
                }
                if (id == 2131230876) {
                    // Clears the stored reminder, then resets the menu item's title when
                    // optionsMenu exists, then hides the reminder button. When the menu or the
                    // item is null, only the title step is skipped.
                    act.reminderTime = null;
                    Menu menu = act.optionsMenu;
                    MenuItem item = menu != null ? menu.findItem(2131230780) : null;
                    if (item != null) {
                        item.setTitle(act.getString(2131689507));
                    }
                    ActivityBinding binding = act.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((Button) binding.reminderButton).setVisibility(View.GONE);
                } else if (id == 2131230882) {
                    String phone = act.phoneNumber;
                    if (phone != null) {
                        // ACTION_DIAL opens the dialer with the number filled in and places no
                        // call. When phoneNumber is null, nothing happens.
                        Uri uri = Uri.parse("tel:".concat(phone));
                        act.startActivity(new Intent("android.intent.action.DIAL", uri));
                    }
                } else if (id == 2131230892) {
                    // checkSelfPermission returns 0 for granted. Otherwise the permission is
                    // requested with code 1001 and deleteAudio is not called on this click. The
                    // grant result goes to the activity under that code.
                    if (ContextCompat.checkSelfPermission(act.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        ActivityCompat.requestPermissions(act, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1001);
                    } else {
                        act.deleteAudio();
                    }
                } else if (id == 2131231254) {
                    if (ContextCompat.checkSelfPermission(act.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        // Uses request code 1002 so the activity can tell this request apart from
                        // the delete one. With permission held, the player opens only when
                        // audioPath is set.
                        ActivityCompat.requestPermissions(act, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1002);
                    } else if (act.audioPath != null) {
                        act.showAudioPlayer();
                    }
                } else if (id == 2131230891) {
                    // Builds a dialog titled with the literal "code" that shows the editor's
                    // current HTML as plain text in the inflated layout.
                    AlertDialogBuilder builder = new AlertDialogBuilder(act);
                    AlertDialogParams params = (AlertDialogParams) builder.params;
                    params.title = "code";
                    View content = LayoutInflater.from(act).inflate(2131427392, null);
                    TextView codeView = (TextView) content.findViewById(2131231381);
                    ActivityBinding binding = act.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    codeView.setText(((RichEditor) binding.editor).getHtml().toString());
                    params.view = content;
                    builder.setNegativeButton(act.getString(2131689825), null);
                    // The positive button's listener receives codeView itself, together with mode
                    // 1.
                    builder.setPositiveButton(act.getString(2131689557), new DialogActionListener(act, 1, codeView));
                    builder.show();
                } else if (id == 2131230899) {
                    AlertDialogBuilder builder = new AlertDialogBuilder(act);
                    String title = act.getString(2131689891);
                    AlertDialogParams params = (AlertDialogParams) builder.params;
                    params.title = title;
                    View content = LayoutInflater.from(act).inflate(2131427396, null, false);
                    // missingId is set before each lookup, so a break leaves it holding the id
                    // that was not found. The block ends in a return only when all ten buttons
                    // exist.
                    int missingId;
                    // Every button must be present, otherwise the first missing one is reported.
                    findViews: {
                        missingId = 2131230888;
                        ImageButton firstButton = (ImageButton) ViewBindings.findChildViewById(content, missingId);
                        if (firstButton == null) {
                            break findViews;
                        }
                        missingId = 2131230889;
                        ImageButton secondButton = (ImageButton) ViewBindings.findChildViewById(content, missingId);
                        if (secondButton == null) {
                            break findViews;
                        }
                        missingId = 2131230896;
                        ImageButton thirdButton = (ImageButton) ViewBindings.findChildViewById(content, missingId);
                        if (thirdButton == null) {
                            break findViews;
                        }
                        missingId = 2131230897;
                        ImageButton fourthButton = (ImageButton) ViewBindings.findChildViewById(content, missingId);
                        if (fourthButton == null) {
                            break findViews;
                        }
                        missingId = 2131230900;
                        ImageButton fifthButton = (ImageButton) ViewBindings.findChildViewById(content, missingId);
                        if (fifthButton == null) {
                            break findViews;
                        }
                        missingId = 2131230903;
                        ImageButton sixthButton = (ImageButton) ViewBindings.findChildViewById(content, missingId);
                        if (sixthButton == null) {
                            break findViews;
                        }
                        missingId = 2131230906;
                        ImageButton seventhButton = (ImageButton) ViewBindings.findChildViewById(content, missingId);
                        if (seventhButton == null) {
                            break findViews;
                        }
                        missingId = 2131230908;
                        ImageButton eighthButton = (ImageButton) ViewBindings.findChildViewById(content, missingId);
                        if (eighthButton == null) {
                            break findViews;
                        }
                        missingId = 2131230911;
                        ImageButton ninthButton = (ImageButton) ViewBindings.findChildViewById(content, missingId);
                        if (ninthButton == null) {
                            break findViews;
                        }
                        missingId = 2131230912;
                        ImageButton tenthButton = (ImageButton) ViewBindings.findChildViewById(content, missingId);
                        if (tenthButton == null) {
                            break findViews;
                        }
                        // The layout root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        params.view = (ConstraintLayout) content;
                        builder.setNegativeButton(act.getString(2131689825), null);
                        // create() is used instead of show() so the dialog object exists before
                        // the button listeners are built, because each of them receives it.
                        AlertDialog dialog = builder.create();
                        String okText = act.getString(android.R.string.ok);
                        DialogDismissListener dismissListener = new DialogDismissListener(2);
                        // Sets the button at index -2, the negative slot, on the created dialog,
                        // with the OK label and a DialogDismissListener.
                        dialog.setButton(-2, okText, dismissListener);
                        // Each of the ten buttons gets its own mode from 0 to 9. The order of
                        // these calls differs from the order of the lookups, so the number a
                        // button gets follows these lines and not its place in the layout.
                        ninthButton.setOnClickListener(new FormatButtonListener(act, dialog, 5));
                        fifthButton.setOnClickListener(new FormatButtonListener(act, dialog, 6));
                        fourthButton.setOnClickListener(new FormatButtonListener(act, dialog, 7));
                        secondButton.setOnClickListener(new FormatButtonListener(act, dialog, 8));
                        seventhButton.setOnClickListener(new FormatButtonListener(act, dialog, 9));
                        firstButton.setOnClickListener(new FormatButtonListener(act, dialog, 0));
                        thirdButton.setOnClickListener(new FormatButtonListener(act, dialog, 1));
                        tenthButton.setOnClickListener(new FormatButtonListener(act, dialog, 2));
                        eighthButton.setOnClickListener(new FormatButtonListener(act, dialog, 3));
                        sixthButton.setOnClickListener(new FormatButtonListener(act, dialog, 4));
                        dialog.show();
                        return;
                    }
                    // Reports the resource name of the first id that failed, taken from missingId
                    // after the break.
                    throw new NullPointerException("Missing required view with ID: "
                            .concat(content.getResources().getResourceName(missingId)));
                } else if (id == 2131230909) {
                    // The flag is cleared before the picker opens. This branch pairs false with
                    // textColor and ColorChosenListener mode 0, and the next branch pairs true
                    // with textBackgroundColor and mode 1.
                    act.isBackgroundColorMode = false;
                    ColorPickerDialogBuilder colorDialog = ColorPickerDialogBuilder.with(act);
                    colorDialog.setTitle("Choose color");
                    colorDialog.initialColor(act.textColor);
                    ColorPickerView.WHEEL_TYPE renderer = ColorPickerView.WHEEL_TYPE.CIRCLE;
                    colorDialog.wheelType(renderer);
                    colorDialog.density(12);
                    // The same ColorSelectListener mode 1 is used by both color branches. The text
                    // and background cases differ only in the flag, the initial color and the
                    // positive listener's mode.
                    colorDialog.setOnColorSelectedListener(new ColorSelectListener(1));
                    String okText = act.getString(android.R.string.ok);
                    ColorChosenListener chosenListener = new ColorChosenListener(act, 0);
                    colorDialog.setPositiveButton(okText, chosenListener);
                    String cancelText = act.getString(android.R.string.cancel);
                    colorDialog.setNegativeButton(cancelText, new DialogDismissListener(3));
                    colorDialog.build().show();
                } else if (id == 2131230887) {
                    // Sets the flag to true before opening the picker that starts from
                    // textBackgroundColor.
                    act.isBackgroundColorMode = true;
                    ColorPickerDialogBuilder colorDialog = ColorPickerDialogBuilder.with(act);
                    colorDialog.setTitle("Choose color");
                    colorDialog.initialColor(act.textBackgroundColor);
                    ColorPickerView.WHEEL_TYPE renderer = ColorPickerView.WHEEL_TYPE.CIRCLE;
                    colorDialog.wheelType(renderer);
                    colorDialog.density(12);
                    colorDialog.setOnColorSelectedListener(new ColorSelectListener(1));
                    String okText = act.getString(android.R.string.ok);
                    // Mode 1 here pairs with the true flag set above, where the text-color branch
                    // uses mode 0.
                    ColorChosenListener chosenListener = new ColorChosenListener(act, 1);
                    colorDialog.setPositiveButton(okText, chosenListener);
                    String cancelText = act.getString(android.R.string.cancel);
                    colorDialog.setNegativeButton(cancelText, new DialogDismissListener(3));
                    colorDialog.build().show();
                } else if (id == 2131230913) {
                    ActivityBinding binding = act.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RichEditor) binding.editor).undo();
                } else if (id == 2131230905) {
                    ActivityBinding binding = act.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RichEditor) binding.editor).redo();
                } else if (id == 2131230910) {
                    // Opens a font-size dialog whose views are checked with the same missingId and
                    // labeled-block pattern as the formatting dialog.
                    AlertDialogBuilder builder = new AlertDialogBuilder(act);
                    String title = act.getString(2131689892);
                    AlertDialogParams params = (AlertDialogParams) builder.params;
                    params.title = title;
                    View content = LayoutInflater.from(act).inflate(2131427399, null, false);
                    int missingId;
                    findViews: {
                        missingId = 2131231289;
                        AppCompatSeekBar sizeBar = (AppCompatSeekBar) ViewBindings.findChildViewById(content, missingId);
                        if (sizeBar == null) {
                            break findViews;
                        }
                        missingId = 2131231375;
                        // This view is only checked for presence and is not kept or used
                        // afterwards.
                        if ((TextView) ViewBindings.findChildViewById(content, missingId) == null) {
                            break findViews;
                        }
                        missingId = 2131231376;
                        TextView sizeText = (TextView) ViewBindings.findChildViewById(content, missingId);
                        if (sizeText == null) {
                            break findViews;
                        }
                        ConstraintLayout layout = (ConstraintLayout) content;
                        SeekBarBinding sizeBinding = new SeekBarBinding(layout, sizeBar, sizeText);
                        // One IntRef, starting at fontSizeBase, is handed to both SeekBarListener
                        // and the positive button's DialogActionListener, so both work on the same
                        // mutable value.
                        Ref.IntRef size = new Ref.IntRef();
                        size.element = act.fontSizeBase;
                        params.view = layout;
                        params.title = act.getString(2131689892);
                        builder.setNegativeButton(act.getString(android.R.string.cancel), null);
                        builder.setPositiveButton(act.getString(2131689825), new DialogActionListener(act, 2, size));
                        // The dialog is shown before the seek bar is set up. The views were
                        // already inflated, so they can still be changed after show.
                        builder.show();
                        // Progress runs from 0 to 58, so with the offset of 6 the label runs from
                        // 6 to 64. For example, fontSizeBase 10 gives progress 10 and the label
                        // "16".
                        sizeBar.setMax(58);
                        // setProgress runs before the change listener is attached, so this
                        // starting value does not reach SeekBarListener. ProgressBar also clamps a
                        // value outside 0 to 58.
                        sizeBar.setProgress(act.fontSizeBase);
                        // The label shows the progress offset by the smallest size.
                        sizeText.setText(String.valueOf(size.element + 6));
                        // Attached last, so only user drags after this point reach the listener,
                        // which gets the shared IntRef, mode 1 and the binding.
                        sizeBar.setOnSeekBarChangeListener(new SeekBarListener(size, 1, sizeBinding));
                        return;
                    }
                    // Reports the resource name of the seek-bar dialog view that failed, from
                    // missingId.
                    throw new NullPointerException("Missing required view with ID: "
                            .concat(content.getResources().getResourceName(missingId)));
                }
                break;
            }
            case 4: {
                // the row's divider opens the row's menu sheet, as its menu button does
                final NoteViewHolder vh = (NoteViewHolder) target;
                // performClick runs whatever OnClickListener menuButton has, so both views share
                // one behaviour. If menuButton has no listener, nothing is run.
                vh.menuButton.performClick();
                break;
            }
        }
    }
}
