// Held out of the build until their screens come in: the app parts of app/dialog/MultiActionListener.java that serve
// the OCR screen's result callback (c) and EditTodoListActivity (case 0 of onAction, switch (action)). Their imports:
import android.content.Intent;
import com.garnorio.notepad.activity.EditTodoListActivity;
import com.garnorio.notepad.activity.OcrCaptureActivity;
    @Override
    public void c(Object result) {
        int noId = OcrCaptureActivity.NO_ID;
        ((B1.b_2) target).invoke(result);
    }

            case 0:
                {
                    int noId = EditTodoListActivity.NO_ID;
                    Activity activity = (EditTodoListActivity) target;
                    util.KotlinUtils.checkNotNullParameter(activity, "this$0");
                    activity.finish();
                    return;
                }
