/*
 * When the consent form loads, this stores it in ConsentHelper and decides, from the stored
 * consent status, whether to show it for the activity.
 */
package app.ui;

import com.google.android.ump.UserMessagingPlatform;

import com.garnorio.notepad.activity.MainActivity;

import helpers.ConsentHelper;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;

public final class ActivityCallback implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
   public final MainActivity activity;

   public ActivityCallback(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onConsentFormLoadSuccess(ConsentForm form) {
      MainActivity activity = this.activity;
      ConsentHelper.form = form;
      ConsentInformation state = ConsentHelper.state;
      // Net effect: the form is shown unless the state exists with status 3. For example, a null
      // state, status 2 or status 1 all show it.
      if(state != null && state.getConsentStatus() == 2) {
         ConsentHelper.showForm(activity);
      } else {
         ConsentInformation current = ConsentHelper.state;
         if(current == null || current.getConsentStatus() != 3) {
            ConsentHelper.showForm(activity);
         }
      }

      ConsentInformation latest = ConsentHelper.state;
      if(latest != null) {
         latest.getConsentStatus();
      }

   }
}
