// Held out of the build until its screen comes in: in onClick of app/notes/ClickListener.java, the start of
// BrushActivity in case 3 (the drawing job), after the menu is closed. Its import:
import com.garnorio.notepad.activity.BrushActivity;
    // case 3:
                    notesFragment.startActivity(new Intent(notesFragment.getActivity(), BrushActivity.class));
