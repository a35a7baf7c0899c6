// Held out of the build until the AI sheet job (app/ui/NoteDialogFragment.kt) comes in: the x == 4 branch of case 3 of app/frame/SeekListener.java.
package app.frame;

                else if (x == 4) {
                    r1.k sheet = host.sheet;
                    // The sheet can be null, in which case a value of 4 does nothing.
                    if (sheet != null) sheet.d0(host.n(), "ai");
                }
