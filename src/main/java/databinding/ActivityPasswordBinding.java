package databinding;

import android.app.Activity;
import android.widget.TextView;

import com.garnorio.notepad.R;

/** Views of PasswordActivity's layout activity_password that its keypad listener sets. */
public final class ActivityPasswordBinding {
    public final TextView display;

    public ActivityPasswordBinding(Activity activity) {
        // Call after setContentView(activity_password), or display is null.
        display = activity.findViewById(R.id.display);
    }
}
