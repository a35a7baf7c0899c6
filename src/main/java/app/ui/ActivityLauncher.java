/*
 * Holds a MainActivity and, when launch is called, asks ConsentHelper to request consent for it.
 */
package app.ui;

import com.garnorio.notepad.activity.MainActivity;

import helpers.ConsentHelper;

public final class ActivityLauncher {
   public final MainActivity activity;

   public ActivityLauncher(MainActivity activity) {
      this.activity = activity;
   }

   public final void launch() {
      ConsentHelper.request(this.activity);
   }
}
