/*
 * Shows one drawing note in the home screen's detail pane and refreshes it each time the pane
 * resumes. onViewCreated finds the views and sends the favourite, add, share and add-alarm buttons
 * to one shared listener. onResume then calls loadDrawing, which reads the note and its reminder
 * from NoteDatabase and fills the views, or removes the pane when the note no longer exists.
 * Because selectedNoteId is static, every instance of the pane reads the same id.
 */
package app.memo.ui;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.notepad.R;

import java.io.File;

import app.base.BaseNotesFragment;
import app.dialog.ClickActionListener;
import app.notepad.NoteDatabase;
import model.Alarm;
import model.NoteRecord;

/**
 * The drawing pane of the two-pane home screen: the picture, title, date, reminder and favourite
 * mark of the drawing note with the static selectedNoteId, which is set before the pane is put in.
 */
public final class NoteEditFragment extends BaseNotesFragment {
    public static int selectedNoteId;

    public TextView titleText;
    public Button dateButton;
    public Button alarmButton;
    public ImageButton favoriteButton;
    public ImageView imageView;
    /**
     * The favourite flag last read from the note: 1 tints the star orange, and any other value
     * tints it grey.
     */
    public int starred;

    /** One listener serves the pane's buttons; 5 selects this pane's actions. */
    public final ClickActionListener clickListener = new ClickActionListener(5, this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_note_edit, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        titleText = view.findViewById(R.id.text_title);
        dateButton = view.findViewById(R.id.button_date);
        alarmButton = view.findViewById(R.id.button_alarm);
        favoriteButton = view.findViewById(R.id.favorite_memo);
        imageView = view.findViewById(R.id.brush_image);
        favoriteButton.setOnClickListener(clickListener);
        view.findViewById(R.id.add_memo).setOnClickListener(clickListener);
        view.findViewById(R.id.share_memo).setOnClickListener(clickListener);
        view.findViewById(R.id.add_alarm).setOnClickListener(clickListener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloading on every resume picks up edits made while the pane was not in front.
        loadDrawing();
    }

    public final void loadDrawing() {
        NoteRecord drawing = NoteDatabase.getInstance(requireContext()).getBrushNote(selectedNoteId);
        // The drawing is gone: the pane leaves.
        if (drawing == null) {
            requireHostActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
            // Without this return, the code below would read fields of a null record.
            return;
        }
        titleText.setText(drawing.title);
        dateButton.setText(drawing.date);
        // The drawing editor keeps the picture in the app's external Pictures folder under path.
        File file = new File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), drawing.path);
        // decodeFile returns null for a missing or unreadable file, which leaves the image view
        // empty instead of throwing.
        imageView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        Alarm alarm = NoteDatabase.getInstance(requireContext()).getAlarm(selectedNoteId);
        // With no reminder the button is GONE and takes no space; otherwise it shows the
        // reminder's alarm text.
        if (alarm == null) {
            alarmButton.setVisibility(View.GONE);
        } else {
            alarmButton.setText(alarm.alarm);
            alarmButton.setVisibility(View.VISIBLE);
        }
        starred = drawing.favorite;
        Drawable drawable = getResources().getDrawable(R.drawable.ic_star, null);
        // For example, favorite 1 gives holo_orange_dark, and favorite 0 or 2 gives darker_gray.
        drawable.setTint(getResources().getColor(starred == 1 ? android.R.color.holo_orange_dark : android.R.color.darker_gray, null));
        favoriteButton.setImageDrawable(drawable);
    }
}
