// Held out of the build until their screens come in: the app parts of app/dialog/MultiActionListener.java that serve
// PasswordSettingsFragment (b, the preference click listener of interface x4.d_2 / z1.l_2 in its implements list),
// and the OCR screen's result callback (c). Their imports:
import android.content.Intent;
import android.content.SharedPreferences;
import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;
import com.garnorio.notepad.activity.OcrCaptureActivity;
import com.garnorio.notepad.activity.PasswordActivity;
import app.settings.PasswordSettingsFragment;
    @Override
    public boolean b(Preference preference) {
        PasswordSettingsFragment fragment = (PasswordSettingsFragment) this.target;
        util.KotlinUtils.checkNotNullParameter(fragment, "this$0");
        String s = fragment.p(2131689620);
        String key = preference.D;
        if (util.KotlinUtils.areEqual(s, key)) {
            Intent intent = new Intent(fragment.g(), PasswordActivity.class);
            intent.putExtra("settings", fragment.p(2131689834));
            fragment.Y(intent);
        }
        if (util.KotlinUtils.areEqual(fragment.p(2131689618), key)) {
            Intent intent = new Intent(fragment.g(), PasswordActivity.class);
            intent.putExtra("settings", fragment.p(2131689832));
            fragment.Y(intent);
        }
        if (util.KotlinUtils.areEqual(fragment.p(2131689619), key)) {
            SharedPreferences preferences = fragment.q0.c();
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                if (editor != null) {
                    SharedPreferences.Editor editor1 = editor.remove(fragment.p(2131689617));
                    if (editor1 != null) {
                        editor1.apply();
                    }
                }
            }
            SharedPreferences preferences1 = fragment.q0.c();
            // An empty or missing password disables the two change options and the lock switch and
            // enables the set option; a non-empty one does the reverse.
            if (util.KotlinUtils.areEqual(preferences1 != null ? preferences1.getString(fragment.p(2131689617), "") : null, "")) {
                Preference preference1 = fragment.prefPW1;
                if (preference1 != null) {
                    preference1.t(false);
                }
                Preference preference2 = fragment.prefPW2;
                if (preference2 != null) {
                    preference2.t(false);
                }
                Preference preference3 = fragment.prefPW3;
                if (preference3 != null) {
                    preference3.t(true);
                }
                TwoStatePreference lockSwitch = fragment.prefLockSwitch;
                if (lockSwitch != null) {
                    // The lock switch is turned off before being disabled so it cannot stay on
                    // with no password.
                    lockSwitch.z(false);
                }
                Preference lockSwitch1 = fragment.prefLockSwitch;
                if (lockSwitch1 != null) {
                    lockSwitch1.t(false);
                }
            } else {
                Preference preference1 = fragment.prefPW1;
                if (preference1 != null) {
                    preference1.t(true);
                }
                Preference preference2 = fragment.prefPW2;
                if (preference2 != null) {
                    preference2.t(true);
                }
                Preference preference3 = fragment.prefPW3;
                if (preference3 != null) {
                    preference3.t(false);
                }
                Preference lockSwitch = fragment.prefLockSwitch;
                if (lockSwitch != null) {
                    lockSwitch.t(true);
                }
            }
        }
        return fragment.c0(preference);
    }

    @Override
    public void c(Object result) {
        int noId = OcrCaptureActivity.NO_ID;
        ((B1.b_2) target).invoke(result);
    }

