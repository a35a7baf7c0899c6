// Moved from app/dialog/SeekListener.java: the default branches (androidx preference's SeekBarPreference listener, a
// library internal that the app reaches through the library) of onProgressChanged, onStartTrackingTouch and
// onStopTrackingTouch, switch (this.mode). Its import:
import androidx.preference.SeekBarPreference;
    // onProgressChanged
            default: {
                // target must be the SeekBarPreference; other types throw ClassCastException.
                SeekBarPreference preference = (SeekBarPreference) this.target;
                // A user change is applied right away when o0 is set, or when tracking has not
                // started. During a drag with o0 unset, only the label is updated, and the value
                // is applied on stop.
                if (fromUser && (preference.o0 || !preference.j0)) {
                    // Bar progress is offset by g0. For example, progress 3 with g0 10 gives 13.
                    int progress = seekBar.getProgress() + preference.g0;
                    // An unchanged value skips the z call.
                    if (progress != preference.f0) {
                        // After z the method returns, so the label is not touched on this path.
                        preference.z(progress, false);
                        return;
                    }
                    return;
                }
                // Text is set only when the label view exists.
                int shownValue = position + preference.g0;
                TextView valueView = preference.l0;
                if (valueView != null) {
                    valueView.setText(String.valueOf(shownValue));
                    return;
                }
            }
    // onStartTrackingTouch
            default: {
                ((SeekBarPreference) this.target).j0 = true;
                return;
            }
    // onStopTrackingTouch
            default: {
                // Here the preference is read from obj, not this.target.
                SeekBarPreference preference = (SeekBarPreference) obj;
                // Cleared before the final value is applied, so onProgressChanged stops deferring.
                preference.j0 = false;
                // The final position is applied only if it differs from f0, the same offset
                // comparison as during the drag.
                if (seekBar.getProgress() + preference.g0 != preference.f0) {
                    int progress = seekBar.getProgress() + preference.g0;
                    if (progress != preference.f0) {
                        preference.z(progress, false);
                        return;
                    }
                    return;
                }
            }
