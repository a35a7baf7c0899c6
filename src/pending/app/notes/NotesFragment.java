// Held out of the build until MainActivity binds AlarmService (the start job; it has no serviceConnection yet, and
// AlarmService a listener field, no setListener): the end of onViewCreated of app/notes/NotesFragment.java, which
// hands the service a MultiActionListener kind 3 (whose onAction branch for NotesFragment is lost). Its imports:
import com.garnorio.notepad.activity.MainActivity;
import com.garnorio.notepad.service.AlarmService;
import app.dialog.MultiActionListener;
    // onViewCreated, after the fab images
      MainActivity activity = (MainActivity)this.getContext();
      // The listener is attached only if the alarm service is already bound; the host context must
      // be a MainActivity or the cast throws.
      if ((AlarmService)activity.serviceConnection.service != null) {
         // From here the bound service holds a kind 3 MultiActionListener that references this
         // fragment. The fragment stays reachable from the service for as long as that listener is
         // set.
         activity = (MainActivity)this.getContext();
         ((AlarmService)activity.serviceConnection.service).setListener(new MultiActionListener(3, this));
      }
