/*
 * Looks up the PDF screen's views once, by id, from the activity it is given.
 */
package layout;

import android.app.Activity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.garnorio.notepad.R;
import com.garnorio.notepad.ui.PinchZoomRecyclerView;
import com.jsibbold.zoomage.ZoomageView;

/** Views of PDFActivity's layout activity_pdf that the activity and its page loader set. */
public final class PdfBinding {
    public final ProgressBar progressBar;
    public final Button button;
    public final ZoomageView imageView;
    public final PinchZoomRecyclerView recyclerView;
    public final FrameLayout container;

    /**
     * This must be built after setContentView(R.layout.activity_pdf); before that, each lookup
     * returns null and the fields stay null.
     */
    public PdfBinding(Activity activity) {
        progressBar = activity.findViewById(R.id.progress_bar);
        button = activity.findViewById(R.id.button);
        imageView = activity.findViewById(R.id.image_view);
        recyclerView = activity.findViewById(R.id.recycler_view);
        container = activity.findViewById(R.id.container);
    }
}
