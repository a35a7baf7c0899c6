// Held out of the build until its job comes in: kind 1 (TaskHolder) of app/click/ClickDispatcher.java onClick(View view), switch (kind);
// kind 2 (BrushActivity) came back with the drawing editor, kind 4 (NoteViewHolder) with the row's menu sheet.
// The imports ClickDispatcher.java had for them and for its library kinds:
import app.dialog.ActionClickListener;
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
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
            /**
             * Kind 1: target must be a TaskHolder, or the cast throws.
             */
            case 1: {
                app.support.TaskHolder h = (app.support.TaskHolder) target;
                // Set before finish, so the state is already 2 when the activity's closing
                // callbacks run.
                h.state = 2;
                h.activity.finish();
                break;
            }
