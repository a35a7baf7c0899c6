// Held out of the build until their jobs come in: kinds 1 (TaskHolder) and 2 (BrushActivity, the drawing editor) of
// app/click/ClickDispatcher.java onClick(View view), switch (kind); kind 4 (NoteViewHolder) came back with the row's menu sheet.
// The imports ClickDispatcher.java had for them and for its library kinds:
import app.dialog.ActionClickListener;
import app.dialog.DatePickerListener;
import app.dialog.DialogClickListener;
import app.dialog.DismissClickListener;
import collections.EmptyList;
import collections.ListUtils;
import collections.Lists;
import runtime.IntHolder;
import text.RegexSupport;
import compat.PermissionCompat;
import dialogs.AlertDialogBuilder;
import alert.AppAlertDialog;
import alert.AlertButtons;
import databinding.ActivityBinding;
import actions.ActionRunnable;
import fabanim.ButtonAnimRunnable;
import fabanim.MenuAnimRunnable;
import colorrender.ColorRenderer;
import colorwheel.ColorWheelView;
import colordialog.ColorDialogBuilder;
import menus.ExpandableActionView;
import canvasstate.CanvasStateNotifier;
import brushcanvas.CanvasListener;
import strokes.StrokeKey;
import strokes.Stroke;
import toolbar.ToolbarPresenter;
import helpers.RendererFactory;
import helpers.ViewBinder;
import android.content.res.TypedArray;
import android.os.Message;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.datepicker.MaterialCalendar;
import com.garnorio.notepad.activity.BrushActivity;
import com.garnorio.notepad.view.brush.MyCanvas;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import java.util.LinkedHashMap;
import java.util.Set;
            case 1: {
                app.support.TaskHolder h = (app.support.TaskHolder) target;
                h.state = 2;
                h.activity.finish();
                break;
            }
            case 2: {
                final BrushActivity act = (BrushActivity) target;
                int id = view.getId();
                if (id == R.id.btnDate) {
                    TextView textView = act.btnDate;
                    if (textView == null) {
                        KotlinUtils.throwUninitializedPropertyAccess("btnDate");
                        throw null;
                    }
                    // Splitting here keeps empty pieces, so fewer than three fields or a
                    // non-numeric field throws before any dialog is shown.
                    List dateParts = RegexSupport.splitText(RegexSupport.trimText(textView.getText().toString()).toString(), new String[]{"."});
                    Integer year = Integer.valueOf((String) dateParts.get(0));
                    Integer month = Integer.valueOf((String) dateParts.get(1));
                    Integer day = Integer.valueOf((String) dateParts.get(2));
                    DatePickerListener dateListener = new DatePickerListener(act);
                    // Months on the button are one-based and the picker's are zero-based, hence
                    // the minus one.
                    new DatePickerDialog(act, dateListener, year, month - 1, day).show();
                } else if (id == R.id.btnClear) {
                    MyCanvas myCanvasVar = act.myCanvas;
                    if (myCanvasVar == null) {
                        KotlinUtils.throwUninitializedPropertyAccess("myCanvas");
                        throw null;
                    }
                    myCanvasVar.clear();
                } else if (id == R.id.btnUndo) {
                    MyCanvas myCanvasVar2 = act.myCanvas;
                    if (myCanvasVar2 == null) {
                        KotlinUtils.throwUninitializedPropertyAccess("myCanvas");
                        throw null;
                    }
                    LinkedHashMap<StrokeKey, Stroke> strokeMap = myCanvasVar2.undoStrokes;
                    // An empty undo map only reports "nothing to undo" to the listener and leaves
                    // the canvas as it is.
                    if (strokeMap.keySet().isEmpty()) {
                        CanvasListener canvasListener = myCanvasVar2.changeListener;
                        if (canvasListener != null) {
                            ((CanvasStateNotifier) canvasListener).notifyChanged(false);
                        }
                    } else {
                        // The last key and last value are taken separately; they belong together
                        // only because the map keeps insertion order, so the newest stroke moves
                        // to the redo map.
                        Set<StrokeKey> setKeySet = strokeMap.keySet();
                        KotlinUtils.checkExpressionValueIsNotNull(setKeySet, "<get-keys>(...)");
                        java.lang.Object objLast = ListUtils.last(setKeySet);
                        KotlinUtils.checkExpressionValueIsNotNull(objLast, "last(...)");
                        StrokeKey strokeKey = (StrokeKey) objLast;
                        Collection<Stroke> strokeValues = strokeMap.values();
                        KotlinUtils.checkExpressionValueIsNotNull(strokeValues, "<get-values>(...)");
                        java.lang.Object objLast2 = ListUtils.last(strokeValues);
                        KotlinUtils.checkExpressionValueIsNotNull(objLast2, "last(...)");
                        Stroke stroke = (Stroke) objLast2;
                        myCanvasVar2.redoStrokes.put(strokeKey, stroke);
                        // The snapshot is refreshed while the stroke is still in the undo map and
                        // already in the redo map; keep this order relative to the removal below.
                        myCanvasVar2.updateSnapshot();
                        strokeMap.remove(strokeKey);
                        // After removing the last stroke, the listener is told no more undo is
                        // possible.
                        if (strokeMap.isEmpty()) {
                            CanvasListener canvasListener2 = myCanvasVar2.changeListener;
                            if (canvasListener2 != null) {
                                ((CanvasStateNotifier) canvasListener2).notifyChanged(false);
                            }
                        }
                        myCanvasVar2.invalidate();
                    }
                } else if (id == R.id.btnPenSize) {
                    // Toggles the pen-size panel; updatePanel reads the new flag, so it must run
                    // after the flip.
                    if (act.panelVisible) {
                        act.panelVisible = false;
                    } else {
                        act.panelVisible = true;
                    }
                    act.updatePanel();
                }
                break;
            }
