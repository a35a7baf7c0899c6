// Held out of the build until their screens come in: in onClick of app/notes/ClickListener.java, the start of
// EditTodoListActivity in case 1 (the to-do editor job), after the menu is closed. Its import:
import com.garnorio.notepad.activity.EditTodoListActivity;
    // case 1:
                    notesFragment.startActivity(new Intent(notesFragment.getActivity(), EditTodoListActivity.class));
