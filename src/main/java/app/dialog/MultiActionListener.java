package app.dialog;


import android.app.Activity;


import com.garnorio.notepad.activity.EditTodoListActivity;
import com.garnorio.notepad.activity.TodoListActivity;


import app.ui.ActionListener;

/**
 * Listener for several unrelated callbacks; target's type depends on which interface method or
 * action is used.
 */
public final class MultiActionListener implements ActionListener {
    // Selects which callback this listener serves.
    public final int action;
    public final Object target;

    public MultiActionListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onAction() {
        Object target = this.target;
        switch (action) {
            case 0:
                {
                    int noId = EditTodoListActivity.NO_ID;
                    Activity activity = (EditTodoListActivity) target;
                    util.KotlinUtils.checkNotNullParameter(activity, "this$0");
                    activity.finish();
                    return;
                }
            default:
                {
                    int noId = TodoListActivity.DEFAULT_VALUE;
                    Activity activity = (TodoListActivity) target;
                    util.KotlinUtils.checkNotNullParameter(activity, "this$0");
                    activity.finish();
                    return;
                }
        }
    }
}
