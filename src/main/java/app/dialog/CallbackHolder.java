package app.dialog;

import androidx.activity.OnBackPressedCallback;

import com.garnorio.notepad.activity.MainActivity;

/**
 * MainActivity's back handling: the notes fragment sits on the back stack, so back finishes the
 * activity instead of popping it to an empty screen.
 */
public final class CallbackHolder extends OnBackPressedCallback {
    // 0 when owned by MainActivity, 1 when owned by a fragment manager.
    public int state;
    public Object host;

    public CallbackHolder(MainActivity activity) {
        super(true);
        state = 0;
        host = activity;
    }

    @Override
    public void handleOnBackPressed() {
        ((MainActivity) host).finish();
    }
}
