// Held out of the build until its screen comes in: in onClick of app/notes/ToolbarClickListener.java, the start of
// BrushActivity in case 3 (the drawing job), after the menu is closed (the binding checks between them stay). Its import:
import com.garnorio.notepad.activity.BrushActivity;
    // case 3:
                Intent brushIntent = new Intent(owner4.requireContext(), BrushActivity.class);
    // case 3, after the second binding check:
                owner4.startActivity(brushIntent.putExtra("folder", ((Spinner) binding2.spinnerFolders).getSelectedItemPosition()));
