/*
 * Holds one shared instance and a default value taken from ComposeValue.emptyWrap.
 */
package app.frame;

import composable.ComposeValue;

public final class Defaults {
   public static final Defaults INSTANCE = new Defaults();

   public static final ComposeValue defaultValue;

   static {
      defaultValue = ComposeValue.emptyWrap;
   }
}
