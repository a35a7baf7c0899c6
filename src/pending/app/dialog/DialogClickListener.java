// Held out of the build until its screen comes in: in onClick of app/dialog/DialogClickListener.java, the read of
// BrushActivity's static field at the head of case 0 (the drawing job). Its import:
import com.garnorio.notepad.activity.BrushActivity;
    // case 0:
                int textColor = BrushActivity.textColor;
