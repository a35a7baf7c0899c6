// Held out of the build until their screens come in: in onClick of app/notes/ToolbarClickListener.java, the start of
// EditTodoListActivity in case 1 (the to-do editor job), after the menu is closed (the binding checks between
// stay). Its import:
import com.garnorio.notepad.activity.EditTodoListActivity;
    // case 1:
                Intent editTodoIntent = new Intent(owner2.requireContext(), EditTodoListActivity.class);
    // case 1, after the second binding check:
                editTodoIntent.putExtra("folder", ((Spinner) binding2.spinnerFolders).getSelectedItemPosition());
                owner2.startActivity(editTodoIntent);
