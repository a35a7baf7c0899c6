// Held out of the build until their screens come in: in onClick of app/notes/ToolbarClickListener.java, the start of
// EditTodoListActivity in case 1 (the to-do editor job) and of BrushActivity in case 3 (the drawing job), each after
// the menu is closed (the binding checks between them stay). Their imports:
import com.garnorio.notepad.activity.BrushActivity;
import com.garnorio.notepad.activity.EditTodoListActivity;
    // case 1:
                Intent editTodoIntent = new Intent(owner2.requireContext(), EditTodoListActivity.class);
    // case 1, after the second binding check:
                editTodoIntent.putExtra("folder", ((Spinner) binding2.spinnerFolders).getSelectedItemPosition());
                owner2.startActivity(editTodoIntent);
    // case 3:
                Intent brushIntent = new Intent(owner4.requireContext(), BrushActivity.class);
    // case 3, after the second binding check:
                owner4.startActivity(brushIntent.putExtra("folder", ((Spinner) binding2.spinnerFolders).getSelectedItemPosition()));
