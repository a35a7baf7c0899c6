// Held out of the build until their screens come in: in onClick of app/dialog/DialogClickListener.java, the read of
// EditTodoListActivity's static field at the head of case 1 (the to-do editor job). Its imports:
import com.garnorio.notepad.activity.EditTodoListActivity;
    // case 1:
                int noId = EditTodoListActivity.NO_ID;
