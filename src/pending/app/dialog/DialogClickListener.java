// Held out of the build until their screens come in: in onClick of app/dialog/DialogClickListener.java, the reads of
// BrushActivity's and EditTodoListActivity's static fields at the head of cases 0 and 1 (the drawing and to-do editor
// jobs). Their imports:
import com.garnorio.notepad.activity.BrushActivity;
import com.garnorio.notepad.activity.EditTodoListActivity;
    // case 0:
                int textColor = BrushActivity.textColor;
    // case 1:
                int noId = EditTodoListActivity.NO_ID;
