package app.ui;

import callbacks.FormCallback;

import com.garnorio.notepad.activity.MainActivity;

import helpers.ConsentHelper;

import privacy.ConsentDialog;
import privacy.ConsentState;

public final class ActivityCallback implements FormCallback {
   public final MainActivity activity;

   public ActivityCallback(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onStateChanged(ConsentDialog form) {
      MainActivity activity = this.activity;
      // Caches the loaded form so later requests can show it.
      ConsentHelper.form = form;
      ConsentState state = ConsentHelper.state;
      // Status 2 always shows the form; otherwise it is shown unless the status is 3, including
      // when no state exists yet.
      if(state != null && state.getStatus() == 2) {
         ConsentHelper.showForm(activity);
      } else {
         ConsentState current = ConsentHelper.state;
         if(current == null || current.getStatus() != 3) {
            ConsentHelper.showForm(activity);
         }
      }

      ConsentState latest = ConsentHelper.state;
      if(latest != null) {
         latest.getStatus();
      }

   }
}
