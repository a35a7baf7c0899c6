// Held out of the build until their jobs come in: case 1 (OcrCaptureActivity's language) of
// app/dialog/ActionClickListener.java onClick(DialogInterface dialog, int which), switch (this.action).
// Its imports:
import G3.K_2;
import com.garnorio.notepad.activity.MainActivity;
import com.garnorio.notepad.activity.OcrCaptureActivity;
import app.ads.AdLoadHandler;
            case 1:
                {
                    // The chosen language is kept on the activity and in preferences so it
                    // survives a restart, then applied right away.
                    int language = ((Y6.o_2) this.argument).t;
                    OcrCaptureActivity activity = (OcrCaptureActivity) this.target;
                    activity.language = language;
                    activity.getSharedPreferences(z1.w_2.a(activity), 0).edit().putInt("language", language).apply();
                    activity.applyLanguage();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
