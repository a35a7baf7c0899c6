package helpers;

import app.ui.ActivityCallback;

import com.garnorio.notepad.activity.MainActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * The consent flow of the launcher activity: it updates the consent information, loads the
 * consent form when one is available, and shows it (see ActivityCallback).
 */
public final class ConsentHelper {

    /** The last consent form loaded, kept so later requests can show it. */
    public static ConsentForm form;

    /** The consent information, set by the first request. */
    public static ConsentInformation state;

    private ConsentHelper() {
    }

    /** Requests an update of the consent information; when a form is available, loads it. */
    public static void request(final MainActivity activity) {
        // Requests are not tagged as under the age of consent.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
        final ConsentInformation information = UserMessagingPlatform.getConsentInformation(activity);
        // Set before the update answers, so state exists even when the request fails.
        state = information;
        information.requestConsentInfoUpdate(activity, params, () -> {
            if (information.isConsentFormAvailable()) {
                loadForm(activity);
            }
        }, error -> {
        });
    }

    /** Loads the consent form; ActivityCallback keeps it and decides whether to show it. */
    public static void loadForm(MainActivity activity) {
        UserMessagingPlatform.loadConsentForm(activity, new ActivityCallback(activity), error -> {
        });
    }

    /** Shows the loaded form; once dismissed, the next form is loaded. */
    public static void showForm(final MainActivity activity) {
        // form is null until a form has loaded. Once this one is dismissed, a new form is loaded
        // for the next call.
        form.show(activity, error -> loadForm(activity));
    }
}
