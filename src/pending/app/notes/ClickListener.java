// Held out of the build until their screens come in: in onClick of app/notes/ClickListener.java, the start of
// EditTodoListActivity in case 1 (the to-do editor job) and of BrushActivity in case 3 (the drawing job), each after
// the menu is closed. Their imports:
import com.garnorio.notepad.activity.BrushActivity;
import com.garnorio.notepad.activity.EditTodoListActivity;
    // case 1:
                    notesFragment.startActivity(new Intent(notesFragment.getActivity(), EditTodoListActivity.class));
    // case 3:
                    notesFragment.startActivity(new Intent(notesFragment.getActivity(), BrushActivity.class));
