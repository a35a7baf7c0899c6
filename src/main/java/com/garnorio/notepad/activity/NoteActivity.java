/*
 * Hosts the note editor. It loads a note and its first memo into a rich-text editor and lets the
 * user attach a recording, a reminder, a phone number, a folder and a favorite mark. When saved,
 * it writes everything back through NoteDatabase. onCreate builds the view binding, wires one
 * shared click dispatcher to the toolbar buttons and fills the fields from intent extras or the
 * database. onCreateOptionsMenu reads those same fields to set menu titles, icons and visibility,
 * and menu actions change them in memory. saveNote persists them, sets saved and finishes, so
 * onDestroy can delete a recording that was never stored.
 */
package com.garnorio.notepad.activity;

import app.notepad.NoteDatabase;

import alert.AlertDialogBuilder;
import app.task.DeleteNoteDialog;

import app.ads.AdViewHelper;

import app.click.ClickDispatcher;

import app.dialog.AudioPlayerClickListener;
import app.dialog.TaskRunnable;
import app.dialog.RecordingDismissListener;
import app.dialog.RecordToggleListener;
import app.dialog.BackgroundLoader;
import app.dialog.ServiceBoundActivity;
import app.dialog.DialogDismissListener;
import app.dialog.DialogActionListener;
import app.dialog.PhoneInputListener;
import app.dialog.DateSetListener;
import app.dialog.SeekListener;
import app.dialog.PlayButtonListener;
import app.dialog.PlayerDismissListener;

import app.memo.SimpleSpinnerAdapter;

import support.RecordTimer;
import app.support.TypedAdapter;

import kotlin.collections.CollectionsKt;

import model.FolderItem;
import model.PhoneInfo;
import model.Alarm;
import model.Memo;
import model.Note;

import org.jsoup.Jsoup;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import callbacks.AdListener;
import com.google.android.gms.ads.AdRequest;
import task.BackgroundStep;

import kotlin.jvm.internal.Intrinsics;

import binding.ActivityBinding;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import kotlin.text.StringsKt;

import date.DateHolder;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ocr.ImagePicker;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garnorio.notepad.service.AlarmService;

import androidx.appcompat.app.AlertDialog;
import alert.AlertDialogParams;
import android.app.Activity;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.wasabeef.richeditor.RichEditor;

import androidx.appcompat.app.ActionBar;
import util.NoteShareUtil;

import androidx.viewbinding.ViewBindings;
import task.BackgroundTask;

/**
 * The fields are mutable state shared by the lifecycle callbacks, the menu handlers and the
 * listener objects that are handed this activity. The binding is null until onCreate assigns it.
 * Every access therefore checks it first and throws an uninitialized-property error when it is
 * missing, instead of failing later with a plain NullPointerException.
 */
public final class NoteActivity extends ServiceBoundActivity {
    /**
     * Assigned once in onCreate, only after every required child view has been found. Other
     * methods read the field again each time rather than keeping a local copy, so each read
     * repeats the null check.
     */
    public ActivityBinding binding;
    /**
     * Base for the font size label. onCreate shows fontSizeBase + 6 on the font size button, so
     * the default of 10 appears as 16. Changing this default changes that first label by the same
     * amount.
     */
    public int fontSizeBase = 10;
    /**
     * Last text color chosen through applyColor. As an Android color int, -1 is 0xFFFFFFFF, which
     * is opaque white.
     */
    public int textColor = -1;
    /**
     * Folders returned by NoteDatabase.getFolders, loaded in onCreate. The same list is given to
     * the spinner adapter, so a spinner position is also an index into this list. saveNote relies
     * on that when it turns the selected position into a folder id.
     */
    public ArrayList<FolderItem> folderList;
    /**
     * Used here as a two-slot holder for ads rather than as a database handle. saveNote reads its
     * holder slot as the InterstitialAd and its store slot as the Activity to show that ad on, and
     * passes the holder to the ad load listener.
     */
    public NoteDatabase interstitialAd;
    /**
     * Selects what applyColor changes. False sends the color to the text; true sends it to the
     * text background (highlight).
     */
    public boolean isBackgroundColorMode;
    public int textBackgroundColor;
    /**
     * Reminder text, or null when the note has no reminder. onCreate uses it to show or hide the
     * reminder button, and onCreateOptionsMenu picks the reminder item title from it. saveNote
     * runs the background reminder task when it is set and makes the AlarmService call when it is
     * null.
     */
    public String reminderTime;
    /**
     * Number attached to the note, or null when there is none. onCreate fills it from the stored
     * phone row, and the phone menu item sets or clears it. saveNote deletes or writes the stored
     * number according to this value.
     */
    public String phoneNumber;
    /**
     * The recording dialog that startRecording creates and shows, kept after it is shown.
     */
    public AlertDialog currentDialog;
    /**
     * A single dispatcher instance is set as the click listener on every button onCreate wires. It
     * must therefore tell those views apart itself, and it holds a reference to this activity.
     */
    public final ClickDispatcher clickListener = new ClickDispatcher(3, this);
    /**
     * Saved at the end of onCreateOptionsMenu, after all item titles, icons and visibility have
     * been set.
     */
    public Menu optionsMenu;
    /**
     * Id of the first memo of an existing note, set in onCreate and passed to updateNote so the
     * same memo row is rewritten. It stays 0 for a new note, whose insert path does not read it.
     */
    public int memoId;
    /**
     * 1 marks a favorite. The menu toggle sets 0 when the value is 1 and sets 1 for any other
     * value, so an unexpected stored value such as 2 becomes 1 on the first toggle.
     */
    public int favorite;
    /**
     * Date label text. It comes from the 'date' extra, from today's date when that extra is
     * absent, or from the stored note. onCreate copies it onto the date button.
     */
    public String dateText;
    /**
     * Spinner position. For a new note it is the 'folder' extra. For an existing note it becomes
     * the position of the entry whose id matches the note's folderId, when such an entry exists.
     */
    public int folderPosition;
    /**
     * 0 means a new note that has no row yet, and decides between insert and update in saveNote.
     * Any other value is the row id taken from the 'id' extra.
     */
    public int noteId;
    /**
     * The menu item whose selection starts recording, as onOptionsItemSelected handles it. It is
     * null until onCreateOptionsMenu runs, which is why updateAudioBar checks it before changing
     * visibility.
     */
    public MenuItem audioMenuItem;
    /**
     * Path of the attached recording file, or null when there is none. onCreate turns an empty
     * stored path into null, and updateAudioBar drops a path that no longer names an existing
     * file. This keeps null as the single "no recording" value that every method tests.
     */
    public String audioPath;
    /**
     * Set only by saveNote, just before it calls finish. onDestroy reads it to decide whether a
     * recording that was never stored should be deleted.
     */
    public boolean saved;
    /**
     * Picker created by the image menu item. onActivityResult reads its imagePath when an image
     * result carries no Uri, and clears the field after every result.
     */
    public ImagePicker pendingAttachment;
    public static final int NO_VALUE = 0;

    /**
     * Declared static so listener classes can pass the activity in. The color is remembered in the
     * field that matches isBackgroundColorMode and applied to the editor at once with the matching
     * RichEditor setter. The other remembered color is left untouched, so switching modes does not
     * reset it.
     */
    public static final void applyColor(NoteActivity activity, int color) {
        if (!activity.isBackgroundColorMode) {
            activity.textColor = color;
            ActivityBinding activityBinding = activity.binding;
            if (activityBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                return;
            }
            ((RichEditor) activityBinding.editor).setTextColor(color);
        } else {
            activity.textBackgroundColor = color;
            ActivityBinding activityBinding = activity.binding;
            if (activityBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                return;
            }
            ((RichEditor) activityBinding.editor).setTextBackgroundColor(color);
        }
    }

    /**
     * Plays audioPath in a dialog with a seek bar. Playback starts before the dialog is built. If
     * preparing the file throws an IOException, the error is shown and no dialog opens.
     */
    public final void showAudioPlayer() {
        // String.valueOf keeps a null path from reaching the File constructor; the permission
        // result only calls this method while audioPath is set. The same File supplies both the
        // data source path and the dialog title.
        File file = new File(String.valueOf(audioPath));
        // A new player is created on every call. This one instance is passed to the seek,
        // play-button, runnable and dismiss listeners below, so all of them act on the same
        // playback.
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(file.getPath());
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            Toast.makeText(this, "error : " + e.getMessage(), 0).show();
            return;
        }
        // Inflates the player layout without a parent. Going by their later use, the views found
        // in it are the elapsed-time label, the duration label and the seek bar.
        View inflate = LayoutInflater.from(this).inflate(2131427397, null);
        TextView currentTimeText = (TextView) inflate.findViewById(2131231379);
        TextView durationText = (TextView) inflate.findViewById(2131231371);
        SeekBar seekBar = (SeekBar) inflate.findViewById(2131231290);
        // The seek listener is built around the same player instance that is already playing.
        seekBar.setOnSeekBarChangeListener(new SeekListener(0, mediaPlayer));
        // MediaPlayer.getDuration is in milliseconds, so the bar's range is the clip length in
        // milliseconds, and the duration label formats that same maximum with
        // NoteShareUtil.formatTime.
        seekBar.setMax(mediaPlayer.getDuration());
        durationText.setText(NoteShareUtil.formatTime(seekBar.getMax()));
        ImageButton imageButton = (ImageButton) inflate.findViewById(2131230902);
        // The runnable shares the elapsed-time label, player, seek bar and play button. The same
        // instance is posted on the label and also passed to the play-button and dismiss
        // listeners, so all three refer to one repeating task rather than separate copies.
        TaskRunnable taskRunnable = new TaskRunnable(currentTimeText, mediaPlayer, seekBar, imageButton, 0);
        // Playback was started above, so this branch is the normal one. The button shows the
        // playing-state icon and the first tick is posted with zero delay. If the player has
        // already stopped, only the other icon is set and no tick is posted.
        if (mediaPlayer.isPlaying()) {
            imageButton.setImageResource(2131165430);
            currentTimeText.postDelayed(taskRunnable, 0L);
        } else {
            imageButton.setImageResource(2131165432);
        }
        // The play button listener receives the player, the label, the shared runnable and the
        // button itself, so it can change playback, the ticking task and its own icon together.
        imageButton.setOnClickListener(new PlayButtonListener(mediaPlayer, currentTimeText, taskRunnable, imageButton));
        // The builder's params object is written directly for the title and the custom view
        // instead of through setters. The title is the file name only, without the directory.
        AlertDialogBuilder instance = new AlertDialogBuilder(this);
        String name = file.getName();
        AlertDialogParams params = (AlertDialogParams) instance.params;
        params.title = name;
        params.view = inflate;
        // The positive button gets a DialogDismissListener constructed with 3; its behavior lives
        // in that class.
        instance.setPositiveButton(getString(2131689530), new DialogDismissListener(3));
        // The dismiss listener is given the same player, label and runnable. It is therefore the
        // one place that sees the dialog close however it was closed, whether by a button or by
        // dismissing the dialog.
        params.onDismissListener = new PlayerDismissListener(mediaPlayer, currentTimeText, taskRunnable);
        // The negative button's listener is built with this activity, so its action can reach the
        // activity's state and methods.
        instance.setNegativeButton(getString(2131689868), new AudioPlayerClickListener(0, this));
        instance.show();
    }

    public final void startRecording() {
        // The file name is a timestamp made of year, month and day, a hyphen, then hour, minute
        // and second, each zero-padded. Names therefore sort in time order and differ for
        // recordings started in different seconds.
        String str = new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date());
        // Recordings go under the app's external pictures directory. getExternalFilesDir can
        // return null when that storage is unavailable, and the ternary avoids calling getPath on
        // null.
        File externalFilesDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        String outputPath = (externalFilesDir != null ? externalFilesDir.getPath() : null) + "/" + str + ".mp3";
        // Single-element arrays hold the recording flag and the elapsed seconds. The toggle
        // listener, dismiss listener and timer can then read and change the same values, which
        // plain locals would not allow once captured.
        boolean[] isRecording = {false};
        // The recorder is configured with audio source, output format, output file and encoder
        // here, in the order MediaRecorder requires before prepare. Nothing in this method starts
        // it; the toggle listener receives the recorder along with the output path.
        MediaRecorder mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(1);
        mediaRecorder.setOutputFormat(1);
        mediaRecorder.setOutputFile(outputPath);
        mediaRecorder.setAudioEncoder(1);
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
        View viewInflate = LayoutInflater.from(this).inflate(2131427398, null);
        TextView textView = (TextView) viewInflate.findViewById(2131231379);
        FloatingActionButton recordButton = (FloatingActionButton) viewInflate.findViewById(2131230904);
        // The record icon drawable is tinted with -1, opaque white, before it is placed on the
        // floating button.
        Drawable drawable = getResources().getDrawable(2131165386, null);
        drawable.setTint(-1);
        recordButton.setImageDrawable(drawable);
        int[] elapsedSeconds = {0};
        // The timer shares the elapsedSeconds array and the label, so the toggle and dismiss
        // listeners that also receive it work with the same count.
        RecordTimer timer = new RecordTimer(elapsedSeconds, 4, textView);
        String title = this.getString(2131689904);
        AlertDialogParams params = (AlertDialogParams) alertDialogBuilder.params;
        params.title = title;
        params.view = viewInflate;
        // The dismiss listener gets the flag, recorder, activity, label and timer. When the dialog
        // closes by any route, it can see whether recording is still running through the shared
        // flag.
        params.onDismissListener = new RecordingDismissListener(isRecording, mediaRecorder, this, textView, timer);
        alertDialogBuilder.setPositiveButton(getString(2131689530), new DialogDismissListener(4));
        // The toggle listener receives every shared piece plus outputPath, because it is the
        // component that starts and stops the recorder and knows which file was written.
        RecordToggleListener toggleListener = new RecordToggleListener(isRecording, mediaRecorder, this, recordButton, elapsedSeconds, textView, timer, outputPath);
        recordButton.setOnClickListener(toggleListener);
        (this.currentDialog = alertDialogBuilder.create()).show();
    }

    /**
     * Syncs the audio bar and the record menu item with audioPath. With no recording, the bar is
     * hidden and the record item shown. With a recording, the bar is shown with the file name and
     * the record item hidden, so a note holds at most one recording through the menu.
     */
    public final void updateAudioBar() {
        String audioPath = this.audioPath;
        String fallbackName = null;
        // A path whose file is gone is cleared first. Because of this, deleteAudio only has to
        // delete the file and call this method: the missing file turns audioPath into null and
        // hides the bar.
        if (audioPath != null && !new File(String.valueOf(this.audioPath)).isFile()) {
            this.audioPath = null;
        }
        CharSequence path = this.audioPath;
        if (path == null) {
            ActivityBinding activityBinding = this.binding;
            if (activityBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                return;
            }
            ((ConstraintLayout) activityBinding.audioBar).setVisibility(8);
            // audioMenuItem is still null when onCreate calls this method before the menu exists.
            // onCreateOptionsMenu later applies the same visibility rule itself, so the menu still
            // ends up consistent.
            MenuItem menuItem = this.audioMenuItem;
            if (menuItem != null) {
                menuItem.setVisible(true);
            }
        } else {
            // Splits the path on '/' by hand and keeps empty pieces. For /storage/x/clip.mp3 the
            // pieces are "", "storage", "x" and "clip.mp3"; the leading empty piece comes from the
            // first slash.
            Pattern patternCompile = Pattern.compile("/");
            Intrinsics.checkNotNullExpressionValue(patternCompile, "compile(...)");
            Matcher matcher = patternCompile.matcher(path);
            List list;
            // A path with no slash at all yields a single piece, the whole path.
            if (!matcher.find()) {
                list = CollectionsKt.listOf(path.toString());
            } else {
                ArrayList arrayList = new ArrayList<>(10);
                int i = 0;
                do {
                    // Each piece is the text between the end of the previous match, or index 0,
                    // and the start of the current match.
                    arrayList.add(path.subSequence(i, matcher.start()).toString());
                    i = matcher.end();
                } while (matcher.find());
                // The text after the last slash is always added, even when it is empty, so a path
                // ending in a slash produces a final empty piece for the step below to remove.
                arrayList.add(path.subSequence(i, path.length()).toString());
                list = arrayList;
            }
            // drops trailing empty segments
            Collection segments;
            trimmed: {
                if (!list.isEmpty()) {
                    // Walks back from the end to the last non-empty piece and keeps everything up
                    // to it. For dir/sub/ the pieces "dir", "sub", "" become "dir", "sub", so the
                    // shown name is "sub".
                    ListIterator listIterator = list.listIterator(list.size());
                    while (listIterator.hasPrevious()) {
                        if (((String) listIterator.previous()).length() != 0) {
                            segments = CollectionsKt.take(list, listIterator.nextIndex() + 1);
                            break trimmed;
                        }
                    }
                }
                // Reached only when the list is empty or every piece in it is empty.
                segments = CollectionsKt.emptyList();
            }
            String[] strArr = (String[]) segments.toArray(new String[0]);
            ActivityBinding activityBinding2 = this.binding;
            if (activityBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                return;
            }
            ((ConstraintLayout) activityBinding2.audioBar).setVisibility(0);
            ActivityBinding activityBinding3 = this.binding;
            if (activityBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                return;
            }
            // The last remaining piece is the name shown on the bar. For /storage/x/clip.mp3 it is
            // clip.mp3.
            String fileName = strArr != null ? strArr[strArr.length - 1] : fallbackName;
            ((TextView) activityBinding3.audioNameText).setText(fileName);
            MenuItem menuItem2 = this.audioMenuItem;
            if (menuItem2 != null) {
                menuItem2.setVisible(false);
            }
        }
    }

    /**
     * Persists the editor content and its attached data, then finishes the activity and shows an
     * ad. The title may be null: it comes from the stored note or from the title dialog, and for a
     * new note with the dialog turned off it is null.
     */
    public final void saveNote(String title) {
        ActivityBinding activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return;
        }
        String html = ((RichEditor) activityBinding.editor).getHtml();
        Intrinsics.checkNotNullExpressionValue(html, "getHtml(...)");
        // When the editor HTML is blank after trimming, nothing at all happens. No row is written,
        // saved stays false, no toast appears and the activity stays open.
        if (!StringsKt.trim(html).toString().equals("")) {
            // noteId 0 means a new note, so a row is inserted with a single memo that holds the
            // editor HTML.
            if (this.noteId == 0) {
                ArrayList<Memo> memoArrayList = new ArrayList<>();
                ActivityBinding activityBinding2 = this.binding;
                if (activityBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    return;
                }
                String content = ((RichEditor) activityBinding2.editor).getHtml().toString();
                // The memo carries only the content; its three numeric arguments are passed as 0.
                memoArrayList.add(new Memo(0, 0, 0, content));
                NoteDatabase noteDatabaseInstance = NoteDatabase.getInstance(this.getApplicationContext());
                ActivityBinding activityBinding3 = this.binding;
                if (activityBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    return;
                }
                // The stored date is the date button's current text, which onCreate set from
                // dateText, rather than the dateText field itself.
                String date = ((Button) activityBinding3.dateButton).getText().toString();
                int favorite = this.favorite;
                ArrayList<FolderItem> arrayList = this.folderList;
                if (arrayList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mArrayFolder");
                    return;
                }
                ActivityBinding activityBinding4 = this.binding;
                if (activityBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    return;
                }
                // The folder id comes from looking up the spinner's selected position in
                // folderList. That works only because the spinner adapter was built from this same
                // list. The fourth argument is passed as 0, and the favorite flag and recording
                // path set in memory are stored with the row.
                noteDatabaseInstance.insertNote(title, memoArrayList, date, 0, favorite, ((FolderItem) arrayList.get(((Spinner) activityBinding4.folderSpinner).getSelectedItemPosition())).id, this.audioPath);
            } else {
                // For an existing note, updateNote rewrites the row and the memo identified by
                // memoId, which onCreate took from the first memo. Any other memos of the note are
                // not touched here.
                NoteDatabase noteDatabaseInstance2 = NoteDatabase.getInstance(this.getApplicationContext());
                int i = this.noteId;
                int i2 = this.memoId;
                ActivityBinding activityBinding5 = this.binding;
                if (activityBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    return;
                }
                String content = ((RichEditor) activityBinding5.editor).getHtml().toString();
                ActivityBinding activityBinding6 = this.binding;
                if (activityBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    return;
                }
                String date = ((Button) activityBinding6.dateButton).getText().toString();
                ArrayList<FolderItem> arrayList2 = this.folderList;
                if (arrayList2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mArrayFolder");
                    return;
                }
                ActivityBinding activityBinding7 = this.binding;
                if (activityBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    return;
                }
                noteDatabaseInstance2.updateNote(i, i2, title, content, date, ((FolderItem) arrayList2.get(((Spinner) activityBinding7.folderSpinner).getSelectedItemPosition())).id, this.audioPath);
                // When no reminder is set, whether it was never set or was cleared in the menu,
                // the same AlarmService call the reminder item makes on clearing is issued for
                // this note id.
                if (this.reminderTime == null) {
                    ((AlarmService) database.holder).startAlarmTask(this.noteId);
                }
                // On an existing note, a cleared phone number removes the stored one. A number that
                // is set is written again by the shared step below.
                if (this.phoneNumber == null) {
                    NoteDatabase.getInstance(this.getApplicationContext()).deletePhones(this.noteId);
                }
            }
            // A set reminder is handed to a BackgroundLoader built on this activity. The order is
            // init, then a BackgroundStep wrapping the task as its callback, then show. This step
            // runs for both new and existing notes.
            if (this.reminderTime != null) {
                BackgroundTask reminderBuilder = new BackgroundLoader(this);
                reminderBuilder.init();
                reminderBuilder.callback = new BackgroundStep(reminderBuilder);
                reminderBuilder.show();
            }
            // Runs for new and existing notes alike and is keyed by the current noteId field.
            if (this.phoneNumber != null) {
                NoteDatabase.getInstance(this.getApplicationContext()).insertPhone(this.noteId, this.phoneNumber);
            }
            // Toast duration 0 is the short length.
            Toast.makeText(this.getApplicationContext(), this.getString(2131689741), 0).show();
            // saved must be true before finish, so that onDestroy keeps the recording that was
            // just stored instead of deleting it.
            this.saved = true;
            // finish only schedules the end of the activity, so the ad code below still runs in
            // this call.
            this.finish();
            NoteDatabase adHolder = this.interstitialAd;
            if (adHolder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
                return;
            }
            // The holder's two slots are read back as the loaded ad and the activity to show it
            // on. When no ad has loaded yet, showing is skipped.
            InterstitialAd ad = (InterstitialAd) adHolder.holder;
            Activity host = (Activity) adHolder.store;
            if (ad != null) {
                ad.show(host);
            }
            // A new interstitial request is started on every save, whether or not an ad was shown.
            // Its listener is built on the same holder.
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            InterstitialAd.load(host, "ca-app-pub-0000000000000000/0000000000", requestBuilder.build(), new AdListener(adHolder));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Result code -1 is RESULT_OK. Request code 1999 carries the text from OcrCaptureActivity,
        // which this method itself launches with that code in the image branch below.
        if (resultCode == -1 && requestCode == 1999) {
            CharSequence ocrExtra;
            String ocrText;
            // A missing intent or a missing 'ocr' extra leaves the text empty, and the editor is
            // still updated below with that empty text.
            if (intent != null && (ocrExtra = intent.getStringExtra("ocr")) != null) {
                // strips characters up to and including spaces from both ends
                int end = ocrExtra.length() - 1;
                int start = 0;
                boolean startFound = false;
                while (start <= end) {
                    // Trace for "  ab ": start moves 0, 1, 2 past the two spaces, then end moves
                    // from 4 to 3, and subSequence(2, 4) gives "ab". An all-blank string pushes
                    // start past end, so the result is "".
                    boolean isBlank = Intrinsics.compare(ocrExtra.charAt(!startFound ? start : end), 32) <= 0;
                    if (!startFound) {
                        if (!isBlank) {
                            startFound = true;
                            continue;
                        }
                        start++;
                        continue;
                    }
                    if (!isBlank) {
                        break;
                    }
                    end--;
                }
                ocrText = ocrExtra.subSequence(start, end + 1).toString();
            } else {
                ocrText = "";
            }
            ActivityBinding activityBinding = this.binding;
            if (activityBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                return;
            }
            // The editor HTML is trimmed the same way only to test whether it is empty; the
            // trimmed copy is never written back.
            CharSequence currentHtml = ((RichEditor) activityBinding.editor).getHtml().toString();
            int end = currentHtml.length() - 1;
            int start = 0;
            boolean startFound = false;
            while (start <= end) {
                boolean isBlank = Intrinsics.compare(currentHtml.charAt(!startFound ? start : end), 32) <= 0;
                if (!startFound) {
                    if (!isBlank) {
                        startFound = true;
                        continue;
                    }
                    start++;
                    continue;
                }
                if (!isBlank) {
                    break;
                }
                end--;
            }
            // An empty editor is replaced by the OCR text outright. A non-empty one gets the text
            // appended after a newline. If the intent carried no "ocr" extra, the text is empty.
            if (Intrinsics.areEqual(currentHtml.subSequence(start, end + 1).toString(), "")) {
                ActivityBinding activityBinding2 = this.binding;
                if (activityBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    return;
                }
                ((RichEditor) activityBinding2.editor).setHtml(ocrText);
            } else {
                ActivityBinding activityBinding2 = this.binding;
                if (activityBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    return;
                }
                if (activityBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    return;
                }
                RichEditor editor = (RichEditor) activityBinding2.editor;
                // The append uses the untrimmed HTML, so any whitespace already in the editor
                // stays in front of the newline and the OCR text.
                editor.setHtml(editor.getHtml() + "\n" + ocrText);
            }
        } else if (requestCode == 2000 && resultCode == -1) {
            Uri data;
            if (intent != null) {
                data = intent.getData();
            } else {
                data = null;
            }
            String imagePath;
            // With no Uri in the result, the path comes from pendingAttachment, or stays null when
            // there is no picker either.
            if (data == null) {
                ImagePicker attachment = this.pendingAttachment;
                if (attachment != null) {
                    imagePath = attachment.imagePath;
                } else {
                    imagePath = null;
                }
            } else {
                // Queries the _data column of the returned content Uri to get a file path.
                // checkNotNull throws when the resolver returns no cursor.
                Cursor cursor = this.getContentResolver().query(data, new String[]{"_data"}, null, null, null);
                Intrinsics.checkNotNull(cursor);
                // An empty cursor leaves the path null, and that null is still passed on to the
                // OCR activity.
                if (cursor.moveToFirst()) {
                    imagePath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                } else {
                    imagePath = null;
                }
                cursor.close();
            }
            // In both cases the path goes to OcrCaptureActivity with a flag naming this caller.
            // Its result comes back through this method under code 1999.
            Intent ocrIntent = new Intent(this, OcrCaptureActivity.class);
            ocrIntent.putExtra("path", imagePath);
            ocrIntent.putExtra("noteActivity", true);
            this.startActivityForResult(ocrIntent, 1999);
        }
        // Cleared after every result, including cancelled ones and other request codes, so a
        // picker from an earlier attempt is never reused.
        this.pendingAttachment = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout without attaching it, then looks up each required child before
        // building the binding. Any child that is absent makes onCreate throw instead of
        // continuing.
        View view = getLayoutInflater().inflate(2131427358, null, false);
        // missingId always holds the id of the lookup in progress. If a lookup returns null, the
        // nested ifs fall through to the throw after them, and the message names exactly that
        // view. If the first view is found but the second is not, missingId holds the second id
        // when the exception is built.
        int missingId = 2131230826;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131230826);
        if (adContainer != null) {
            missingId = 2131230845;
            // Some views are only checked for presence and are not kept. The binding receives the
            // kept views in the order they were found.
            if ((AppBarLayout) ViewBindings.findChildViewById(view, 2131230845) != null) {
                missingId = 2131230876;
                Button firstTextButton = (Button) ViewBindings.findChildViewById(view, 2131230876);
                if (firstTextButton != null) {
                    missingId = 2131230887;
                    ImageButton firstImageButton = (ImageButton) ViewBindings.findChildViewById(view, 2131230887);
                    if (firstImageButton != null) {
                        missingId = 2131230891;
                        ImageButton secondImageButton = (ImageButton) ViewBindings.findChildViewById(view, 2131230891);
                        if (secondImageButton != null) {
                            missingId = 2131230878;
                            Button secondTextButton = (Button) ViewBindings.findChildViewById(view, 2131230878);
                            if (secondTextButton != null) {
                                missingId = 2131230892;
                                ImageButton thirdImageButton = (ImageButton) ViewBindings.findChildViewById(view, 2131230892);
                                if (thirdImageButton != null) {
                                    missingId = 2131230899;
                                    ImageButton fourthImageButton = (ImageButton) ViewBindings.findChildViewById(view, 2131230899);
                                    if (fourthImageButton != null) {
                                        missingId = 2131230882;
                                        Button thirdTextButton = (Button) ViewBindings.findChildViewById(view, 2131230882);
                                        if (thirdTextButton != null) {
                                            missingId = 2131230905;
                                            ImageButton fifthImageButton = (ImageButton) ViewBindings.findChildViewById(view, 2131230905);
                                            if (fifthImageButton != null) {
                                                missingId = 2131230909;
                                                ImageButton sixthImageButton = (ImageButton) ViewBindings.findChildViewById(view, 2131230909);
                                                if (sixthImageButton != null) {
                                                    missingId = 2131230910;
                                                    Button fourthTextButton = (Button) ViewBindings.findChildViewById(view, 2131230910);
                                                    if (fourthTextButton != null) {
                                                        missingId = 2131230913;
                                                        ImageButton seventhImageButton = (ImageButton) ViewBindings.findChildViewById(view, 2131230913);
                                                        if (seventhImageButton != null) {
                                                            missingId = 2131231018;
                                                            if ((CardView) ViewBindings.findChildViewById(view, 2131231018) != null) {
                                                                missingId = 2131231019;
                                                                if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131231019) != null) {
                                                                    missingId = 2131231078;
                                                                    RichEditor editor = (RichEditor) ViewBindings.findChildViewById(view, 2131231078);
                                                                    if (editor != null) {
                                                                        missingId = 2131231086;
                                                                        if ((ImageView) ViewBindings.findChildViewById(view, 2131231086) != null) {
                                                                            missingId = 2131231147;
                                                                            if ((HorizontalScrollView) ViewBindings.findChildViewById(view, 2131231147) != null) {
                                                                                missingId = 2131231254;
                                                                                ConstraintLayout audioBar = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131231254);
                                                                                if (audioBar != null) {
                                                                                    missingId = 2131231314;
                                                                                    Spinner folderSpinner = (Spinner) ViewBindings.findChildViewById(view, 2131231314);
                                                                                    if (folderSpinner != null) {
                                                                                        missingId = 2131231378;
                                                                                        TextView audioNameText = (TextView) ViewBindings.findChildViewById(view, 2131231378);
                                                                                        if (audioNameText != null) {
                                                                                            missingId = 2131231395;
                                                                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131231395);
                                                                                            if (toolbar != null) {
                                                                                                // Every lookup succeeded. The inflated root is cast
                                                                                                // to ConstraintLayout and becomes the content view.
                                                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                                                this.binding = new ActivityBinding(root, adContainer, firstTextButton, firstImageButton,
                                                                                                        secondImageButton, secondTextButton, thirdImageButton, fourthImageButton,
                                                                                                        thirdTextButton, fifthImageButton, sixthImageButton, fourthTextButton,
                                                                                                        seventhImageButton, editor, audioBar, folderSpinner,
                                                                                                        audioNameText, toolbar);
                                                                                                setContentView(root);
                                                                                                // The ad holder is created right after
                                                                                                // setContentView, long before saveNote reads it.
                                                                                                this.interstitialAd = new NoteDatabase(this);
                                                                                                ActivityBinding activityBinding = this.binding;
                                                                                                if (activityBinding == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    return;
                                                                                                }
                                                                                                FrameLayout flAdContainer = (FrameLayout) activityBinding.adContainer;
                                                                                                // AdViewHelper is given the activity and the ad
                                                                                                // container; the instance is not kept in a field.
                                                                                                new AdViewHelper(this, flAdContainer);
                                                                                                ActivityBinding activityBinding2 = this.binding;
                                                                                                if (activityBinding2 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    return;
                                                                                                }
                                                                                                // The toolbar becomes the action bar before the menu
                                                                                                // is created. Its title is hidden and the up arrow
                                                                                                // shown, and onOptionsItemSelected answers the up
                                                                                                // arrow with finish.
                                                                                                setSupportActionBar((Toolbar) activityBinding2.toolbar);
                                                                                                ActionBar actionBar = this.getSupportActionBar();
                                                                                                if (actionBar != null) {
                                                                                                    actionBar.setDisplayShowTitleEnabled(false);
                                                                                                }
                                                                                                ActionBar actionBar2 = this.getSupportActionBar();
                                                                                                if (actionBar2 != null) {
                                                                                                    actionBar2.setDisplayHomeAsUpEnabled(true);
                                                                                                }
                                                                                                // An 'id' extra of 0, or no extra, means a new note.
                                                                                                this.noteId = getIntent().getIntExtra("id", 0);
                                                                                                // Without a 'date' extra, today's date is formatted
                                                                                                // as %04d.%02d.%02d. Months from DateHolder are
                                                                                                // zero-based here, so 1 is added and month index 2
                                                                                                // is written as 03. DateHolder.now() is read once
                                                                                                // for each part.
                                                                                                if ((this.dateText = getIntent().getStringExtra("date")) == null) {
                                                                                                    this.dateText = String.format("%04d.%02d.%02d",
                                                                                                            Arrays.copyOf(new Object[]{Integer.valueOf(DateHolder.now().year),
                                                                                                            Integer.valueOf(DateHolder.now().month + 1),
                                                                                                            Integer.valueOf(DateHolder.now().day)}, 3));
                                                                                                }
                                                                                                // For a new note this is the spinner position
                                                                                                // selected further down. An existing note overwrites
                                                                                                // it when its stored folder is found in the list.
                                                                                                this.folderPosition = getIntent().getIntExtra("folder", 0);
                                                                                                // Folders are read before the spinner adapter is
                                                                                                // built from them, so positions in the adapter and
                                                                                                // in folderList match.
                                                                                                this.folderList = NoteDatabase.getInstance(this).getFolders();
                                                                                                Context applicationContext = this.getApplicationContext();
                                                                                                ArrayList<FolderItem> arrayList = this.folderList;
                                                                                                if (arrayList == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("mArrayFolder");
                                                                                                    return;
                                                                                                }
                                                                                                SimpleSpinnerAdapter adapter = new SimpleSpinnerAdapter(applicationContext, arrayList);
                                                                                                ActivityBinding activityBinding3 = this.binding;
                                                                                                if (activityBinding3 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    return;
                                                                                                }
                                                                                                ((Spinner) activityBinding3.folderSpinner).setAdapter(adapter);
                                                                                                ActivityBinding activityBinding4 = this.binding;
                                                                                                if (activityBinding4 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    return;
                                                                                                }
                                                                                                // Each button, the audio bar and the delete-audio
                                                                                                // button below get the same ClickDispatcher
                                                                                                // instance.
                                                                                                View reminderView = (Button) activityBinding4.reminderButton;
                                                                                                ClickDispatcher listener = this.clickListener;
                                                                                                reminderView.setOnClickListener(listener);
                                                                                                ActivityBinding activityBinding5 = this.binding;
                                                                                                if (activityBinding5 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    return;
                                                                                                }
                                                                                                ((Button) activityBinding5.dateButton).setOnClickListener(listener);
                                                                                                ActivityBinding activityBinding6 = this.binding;
                                                                                                if (activityBinding6 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    return;
                                                                                                }
                                                                                                ((Button) activityBinding6.phoneButton).setOnClickListener(listener);
                                                                                                ActivityBinding activityBinding7 = this.binding;
                                                                                                if (activityBinding7 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    return;
                                                                                                }
                                                                                                ((ImageButton) activityBinding7.deleteAudioButton).setOnClickListener(listener);
                                                                                                ActivityBinding activityBinding8 = this.binding;
                                                                                                if (activityBinding8 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    return;
                                                                                                }
                                                                                                ((ConstraintLayout) activityBinding8.audioBar).setOnClickListener(listener);
                                                                                                ActivityBinding activityBinding9 = this.binding;
                                                                                                if (activityBinding9 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    return;
                                                                                                }
                                                                                                ((ImageButton) activityBinding9.formatButton).setOnClickListener(listener);
                                                                                                ActivityBinding activityBinding10 = this.binding;
                                                                                                if (activityBinding10 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    return;
                                                                                                }
                                                                                                ((ImageButton) activityBinding10.textColorButton).setOnClickListener(listener);
                                                                                                ActivityBinding activityBinding11 = this.binding;
                                                                                                if (activityBinding11 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    return;
                                                                                                }
                                                                                                ((ImageButton) activityBinding11.highlightButton).setOnClickListener(listener);
                                                                                                ActivityBinding activityBinding12 = this.binding;
                                                                                                if (activityBinding12 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    return;
                                                                                                }
                                                                                                ((ImageButton) activityBinding12.undoButton).setOnClickListener(listener);
                                                                                                ActivityBinding activityBinding13 = this.binding;
                                                                                                if (activityBinding13 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    return;
                                                                                                }
                                                                                                ((ImageButton) activityBinding13.redoButton).setOnClickListener(listener);
                                                                                                ActivityBinding activityBinding14 = this.binding;
                                                                                                if (activityBinding14 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    return;
                                                                                                }
                                                                                                ((Button) activityBinding14.fontSizeButton).setOnClickListener(listener);
                                                                                                ActivityBinding activityBinding15 = this.binding;
                                                                                                if (activityBinding15 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    return;
                                                                                                }
                                                                                                ((ImageButton) activityBinding15.codeButton).setOnClickListener(listener);
                                                                                                // Text from the 'send' extra, or empty text, is
                                                                                                // loaded first. For an existing note with memos, the
                                                                                                // first memo then replaces it.
                                                                                                String sharedText = getIntent().getStringExtra("send") == null ? ""
                                                                                                        : getIntent().getStringExtra("send");
                                                                                                ActivityBinding activityBinding16 = this.binding;
                                                                                                if (activityBinding16 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    return;
                                                                                                }
                                                                                                ((RichEditor) activityBinding16.editor).setHtml(sharedText);
                                                                                                // The note row and its memo list are loaded
                                                                                                // separately. Only the first memo is shown. If there
                                                                                                // are no memos, none of the stored fields are
                                                                                                // applied, including date, audio, reminder, phone
                                                                                                // and folder.
                                                                                                if (this.noteId != 0) {
                                                                                                    ArrayList notes = NoteDatabase.getInstance(this.getApplicationContext())
                                                                                                            .getNotes("id=" + this.noteId, null);
                                                                                                    ArrayList memoList = NoteDatabase.getInstance(this.getApplicationContext())
                                                                                                            .getMemos(this.noteId, null);
                                                                                                    if (memoList.size() != 0) {
                                                                                                        // memoId is kept so that saveNote updates this same
                                                                                                        // memo row.
                                                                                                        this.memoId = ((Memo) memoList.get(0)).id;
                                                                                                        this.dateText = ((Note) notes.get(0)).date;
                                                                                                        ActivityBinding activityBinding17 = this.binding;
                                                                                                        if (activityBinding17 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                            return;
                                                                                                        }
                                                                                                        String content = ((Memo) memoList.get(0)).text;
                                                                                                        ((RichEditor) activityBinding17.editor).setHtml(content);
                                                                                                        this.favorite = ((Note) notes.get(0)).favorite;
                                                                                                        // The stored recording path. An empty string is
                                                                                                        // turned into null just below, before updateAudioBar
                                                                                                        // checks the path.
                                                                                                        this.audioPath = ((Note) notes.get(0)).recorder;
                                                                                                        ActivityBinding activityBinding18 = this.binding;
                                                                                                        if (activityBinding18 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                            return;
                                                                                                        }
                                                                                                        ((Button) activityBinding18.dateButton).setText(this.dateText);
                                                                                                        String audioPath = this.audioPath;
                                                                                                        if (audioPath == null || audioPath.equals("")) {
                                                                                                            this.audioPath = null;
                                                                                                        }
                                                                                                        this.updateAudioBar();
                                                                                                        // When an alarm row exists it fills reminderTime.
                                                                                                        // The reminder button then shows that text; without
                                                                                                        // a row the button is hidden.
                                                                                                        Alarm alarm = NoteDatabase.getInstance(this.getApplicationContext())
                                                                                                                .getAlarm(this.noteId);
                                                                                                        if (alarm != null) {
                                                                                                            this.reminderTime = alarm.alarm;
                                                                                                        }
                                                                                                        String reminder = this.reminderTime;
                                                                                                        if (reminder == null) {
                                                                                                            ActivityBinding activityBinding19 = this.binding;
                                                                                                            if (activityBinding19 == null) {
                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                return;
                                                                                                            }
                                                                                                            ((Button) activityBinding19.reminderButton).setVisibility(8);
                                                                                                        } else {
                                                                                                            ActivityBinding activityBinding19 = this.binding;
                                                                                                            if (activityBinding19 == null) {
                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                return;
                                                                                                            }
                                                                                                            ((Button) activityBinding19.reminderButton).setText(reminder);
                                                                                                            ActivityBinding activityBinding20 = this.binding;
                                                                                                            if (activityBinding20 == null) {
                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                return;
                                                                                                            }
                                                                                                            ((Button) activityBinding20.reminderButton).setVisibility(0);
                                                                                                        }
                                                                                                        // A phone row sets phoneNumber and the phone button
                                                                                                        // text and makes the button visible. Without a row
                                                                                                        // the button is hidden and phoneNumber stays null.
                                                                                                        PhoneInfo passwordInfo = NoteDatabase.getInstance(this.getApplicationContext())
                                                                                                                .getPhone(this.noteId);
                                                                                                        if (passwordInfo == null) {
                                                                                                            ActivityBinding activityBinding19 = this.binding;
                                                                                                            if (activityBinding19 == null) {
                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                return;
                                                                                                            }
                                                                                                            ((Button) activityBinding19.phoneButton).setVisibility(8);
                                                                                                        } else {
                                                                                                            String password = this.phoneNumber = passwordInfo.number;
                                                                                                            ActivityBinding activityBinding19 = this.binding;
                                                                                                            if (activityBinding19 == null) {
                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                return;
                                                                                                            }
                                                                                                            ((Button) activityBinding19.phoneButton).setText(password);
                                                                                                            ActivityBinding activityBinding20 = this.binding;
                                                                                                            if (activityBinding20 == null) {
                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                return;
                                                                                                            }
                                                                                                            ((Button) activityBinding20.phoneButton).setVisibility(0);
                                                                                                        }
                                                                                                        ArrayList<FolderItem> folders = this.folderList;
                                                                                                        if (folders == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mArrayFolder");
                                                                                                            return;
                                                                                                        }
                                                                                                        // Finds the first position whose folder id equals
                                                                                                        // the note's folderId, selects it and stops. With no
                                                                                                        // match, the spinner keeps its current selection and
                                                                                                        // folderPosition keeps the extra's value.
                                                                                                        int size = folders.size();
                                                                                                        for (int position = 0; position < size; position++) {
                                                                                                            ArrayList<FolderItem> currentFolders = this.folderList;
                                                                                                            if (currentFolders == null) {
                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("mArrayFolder");
                                                                                                                return;
                                                                                                            }
                                                                                                            if (((FolderItem) currentFolders.get(position)).id
                                                                                                                    == ((Note) notes.get(0)).folderId) {
                                                                                                                this.folderPosition = position;
                                                                                                                ActivityBinding activityBinding19 = this.binding;
                                                                                                                if (activityBinding19 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                    return;
                                                                                                                }
                                                                                                                ((Spinner) activityBinding19.folderSpinner).setSelection(position);
                                                                                                                break;
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                } else {
                                                                                                    // A new note selects the extra's folder position,
                                                                                                    // shows dateText, hides the phone and reminder
                                                                                                    // buttons and syncs the audio bar, which is hidden
                                                                                                    // because audioPath is still null.
                                                                                                    ActivityBinding activityBinding17 = this.binding;
                                                                                                    if (activityBinding17 == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        return;
                                                                                                    }
                                                                                                    ((Spinner) activityBinding17.folderSpinner).setSelection(this.folderPosition);
                                                                                                    ActivityBinding activityBinding18 = this.binding;
                                                                                                    if (activityBinding18 == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        return;
                                                                                                    }
                                                                                                    ((Button) activityBinding18.dateButton).setText(this.dateText);
                                                                                                    ActivityBinding activityBinding19 = this.binding;
                                                                                                    if (activityBinding19 == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        return;
                                                                                                    }
                                                                                                    ((Button) activityBinding19.phoneButton).setVisibility(8);
                                                                                                    ActivityBinding activityBinding20 = this.binding;
                                                                                                    if (activityBinding20 == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        return;
                                                                                                    }
                                                                                                    ((Button) activityBinding20.reminderButton).setVisibility(8);
                                                                                                    this.updateAudioBar();
                                                                                                }
                                                                                                ActivityBinding activityBinding21 = this.binding;
                                                                                                if (activityBinding21 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    return;
                                                                                                }
                                                                                                ((RichEditor) activityBinding21.editor).setPadding(15, 15, 15, 5);
                                                                                                ActivityBinding activityBinding22 = this.binding;
                                                                                                if (activityBinding22 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    return;
                                                                                                }
                                                                                                // The label is fontSizeBase + 6, so the default base
                                                                                                // of 10 shows "16".
                                                                                                String fontSizeText = String.valueOf(this.fontSizeBase + 6);
                                                                                                ((Button) activityBinding22.fontSizeButton).setText(fontSizeText);
                                                                                                // Returning here skips the throw, which is reached
                                                                                                // only when some required view was not found.
                                                                                                return;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer id into its full resource name, so the message
        // identifies the missing view.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // The item ids used here match those handled in onOptionsItemSelected, which is what tells
        // each item's role.
        this.getMenuInflater().inflate(2131558406, menu);
        MenuItem menuItem = menu.findItem(2131230816);
        this.audioMenuItem = menuItem;
        // A new note hides the delete item and leaves the record item as inflated. An existing
        // note shows the record item only when no recording is attached, the same rule
        // updateAudioBar applies when the recording changes.
        if (this.noteId == 0) {
            menu.findItem(2131230796).setVisible(false);
        } else if (this.audioPath == null) {
            if (menuItem != null) {
                menuItem.setVisible(true);
            }
        } else if (menuItem != null) {
            menuItem.setVisible(false);
        }
        // The favorite icon is tinted dark orange for favorite 1 and dark gray for anything else,
        // matching the toggle in onOptionsItemSelected.
        Drawable drawable = this.getDrawable(2131165384);
        if (this.favorite == 1) {
            if (drawable != null) {
                drawable.setTint(this.getResources().getColor(android.R.color.holo_orange_dark, null));
            }
        } else if (drawable != null) {
            drawable.setTint(this.getResources().getColor(android.R.color.darker_gray, null));
        }
        // The image item's icon is tinted black (-16777216, opaque black) before it is set.
        Drawable drawable2 = this.getDrawable(2131165400);
        if (drawable2 != null) {
            drawable2.setTint(-16777216);
        }
        menu.findItem(2131230790).setIcon(drawable2);
        menu.findItem(2131230799).setIcon(drawable);
        String string;
        // The reminder item title depends on whether a reminder is set, and the reminder branch in
        // onOptionsItemSelected switches it back when a reminder is cleared.
        if (this.reminderTime == null) {
            string = this.getString(2131689507);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        } else {
            string = this.getString(2131689506);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        }
        menu.findItem(2131230780).setTitle(string);
        String string2;
        // The phone item title likewise depends on whether a number is set.
        if (this.phoneNumber == null) {
            string2 = this.getString(2131689503);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        } else {
            string2 = this.getString(2131689566);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        }
        menu.findItem(2131230815).setTitle(string2);
        // On API 28 and above, the phone item is always hidden.
        if (Build.VERSION.SDK_INT >= 28) {
            menu.findItem(2131230815).setVisible(false);
        }
        // Kept so the menu stays reachable after creation.
        this.optionsMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleanup runs only when the note was not saved, for example after the up arrow, back, or
        // deletion.
        if (!this.saved) {
            // A new note never stored its recording, so any recorded file is deleted.
            if (this.noteId == 0) {
                if (this.audioPath != null) {
                    new File(String.valueOf(this.audioPath)).delete();
                }
            } else if (this.audioPath != null) {
                // A deleted note has no row any more, and its recording no owner.
                ArrayList notes = NoteDatabase.getInstance(this.getApplicationContext()).getNotes("id=" + this.noteId, null);
                // For an existing note the file is kept only when the stored row still points at
                // this same path. A clip recorded on this screen for a note that already stores
                // another path is deleted, and the stored file is left alone.
                if (notes.isEmpty() || !Intrinsics.areEqual(this.audioPath, ((Note) notes.get(0)).recorder)) {
                    new File(String.valueOf(this.audioPath)).delete();
                }
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        // Up finishes without saving, after which onDestroy removes an unsaved recording.
        if (itemId == android.R.id.home) {
            this.finish();
        } else if (itemId == 2131230817) {
            String noteTitle;
            // An existing note offers its current stored title as the default; a new note has
            // none.
            if (this.noteId > 0) {
                noteTitle = ((Note) NoteDatabase.getInstance(this.getApplicationContext()).getNotes("id=" + this.noteId, null).get(0)).title;
            } else {
                noteTitle = null;
            }
            // A preference that defaults to true decides whether to ask for a title first. When it
            // is off, saveNote runs at once with the stored title, or null for a new note.
            if (this.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), 0).getBoolean(this.getString(2131689627), true)) {
                AlertDialogBuilder titleDialog = new AlertDialogBuilder(this);
                String dialogTitle = this.getString(2131689859);
                AlertDialogParams params = (AlertDialogParams) titleDialog.params;
                params.title = dialogTitle;
                EditText titleInput = new EditText(this);
                titleInput.setHint(this.getString(2131689894));
                titleInput.setText(noteTitle);
                params.view = titleInput;
                titleDialog.setNegativeButton(this.getString(2131689530), null);
                // The positive action is given the activity and the input field. The negative
                // button has no listener of its own.
                titleDialog.setPositiveButton(this.getString(2131689859), new DialogActionListener(this, 0, titleInput));
                titleDialog.show();
            } else {
                this.saveNote(noteTitle);
            }
        } else if (itemId == 2131230796) {
            // Deletion is handed to DeleteNoteDialog with an empty string and the note id. The
            // adapter passed to start wraps this activity.
            new DeleteNoteDialog(this, "", this.noteId).start(new TypedAdapter(6, this));
        } else {
            if (itemId == 2131230820) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                ActivityBinding activityBinding = this.binding;
                if (activityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    return false;
                }
                String html = ((RichEditor) activityBinding.editor).getHtml();
                // parses the editor HTML and shares its plain text
                intent.putExtra("android.intent.extra.TEXT", Jsoup.parse(html).text().trim());
                // Only plain text is shared. This branch returns at once rather than falling
                // through to the common return.
                intent.setType("text/plain");
                this.startActivity(intent);
                return super.onOptionsItemSelected(item);
            }
            // For a new note only the field changes, and insertNote reads it later. For an
            // existing note the value is also written at once with updateFavorite, so the mark
            // persists even when the note is not saved.
            if (itemId == 2131230799) {
                Drawable drawable = getDrawable(2131165384);
                if (noteId == 0) {
                    if (favorite == 1) {
                        favorite = 0;
                        if (drawable != null) {
                            drawable.setTint(this.getResources().getColor(android.R.color.darker_gray, null));
                        }
                    } else {
                        favorite = 1;
                        if (drawable != null) {
                            drawable.setTint(this.getResources().getColor(android.R.color.holo_orange_dark, null));
                        }
                    }
                } else {
                    if (favorite == 1) {
                        favorite = 0;
                        if (drawable != null) {
                            drawable.setTint(this.getResources().getColor(android.R.color.darker_gray, null));
                        }
                    } else {
                        favorite = 1;
                        if (drawable != null) {
                            drawable.setTint(this.getResources().getColor(android.R.color.holo_orange_dark, null));
                        }
                    }
                    NoteDatabase.getInstance(this.getApplicationContext()).updateFavorite(noteId, favorite);
                }
                // The tinted drawable is set on the selected item, so the icon reflects the new
                // value at once.
                item.setIcon(drawable);
            } else if (itemId == 2131230780) {
                // With no reminder and notification permission granted (0), a date picker opens at
                // today's date from DateHolder. The DateSetListener receives this activity, a
                // fresh Calendar and this menu item.
                if (reminderTime == null) {
                    if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0) {
                        Calendar calendarInstance = Calendar.getInstance();
                        new DatePickerDialog(this, new DateSetListener(this, calendarInstance, item), DateHolder.now().year, DateHolder.now().month,
                                DateHolder.now().day).show();
                    } else {
                        // Without notification permission, the app's notification settings screen
                        // is opened for this package instead, and no picker appears.
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.addFlags(268435456);
                        intent.putExtra("android.provider.extra.APP_PACKAGE", this.getPackageName());
                        startActivity(intent);
                    }
                } else {
                    ((AlarmService) database.holder).startAlarmTask(this.noteId);
                    // Clearing a reminder makes the AlarmService call first, then resets the field
                    // and the item title and hides the reminder button.
                    this.reminderTime = null;
                    item.setTitle(this.getString(2131689507));
                    ActivityBinding activityBinding3 = this.binding;
                    if (activityBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        return false;
                    }
                    ((Button) activityBinding3.reminderButton).setVisibility(8);
                }
            } else if (itemId == 2131230815) {
                if (this.phoneNumber == null) {
                    EditText passwordEditText = new EditText(this.getApplicationContext());
                    // The phone field text is white when that preference is on, and black
                    // otherwise. A set number is cleared in memory only here; saveNote removes
                    // the stored copy.
                    if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean(this.getString(2131689612), false)) {
                        passwordEditText.setTextColor(-1);
                    } else {
                        passwordEditText.setTextColor(-16777216);
                    }
                    passwordEditText.setHint("ex) 123456789");
                    AlertDialogBuilder passwordDialog = new AlertDialogBuilder(this);
                    AlertDialogParams params = (AlertDialogParams) passwordDialog.params;
                    params.view = passwordEditText;
                    params.title = this.getString(2131689503);
                    passwordDialog.setNegativeButton(this.getString(2131689530), new DialogDismissListener(2));
                    // The positive button's listener receives the menu item, the activity and the
                    // input field.
                    passwordDialog.setPositiveButton(this.getString(2131689849), new PhoneInputListener(item, this, passwordEditText));
                    passwordDialog.show();
                } else {
                    item.setTitle(this.getString(2131689503));
                    this.phoneNumber = null;
                    ActivityBinding activityBinding2 = this.binding;
                    if (activityBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        return false;
                    }
                    ((Button) activityBinding2.phoneButton).setText("");
                    ActivityBinding activityBinding3 = this.binding;
                    if (activityBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        return false;
                    }
                    ((Button) activityBinding3.phoneButton).setVisibility(8);
                }
            } else if (itemId == 2131230816) {
                // Recording needs RECORD_AUDIO. Without it, the request is made with code 1000,
                // and onRequestPermissionsResult starts recording once the permission is granted.
                if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") != 0) {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.RECORD_AUDIO"}, 1000);
                } else {
                    startRecording();
                }
            } else if (itemId == 2131230790) {
                // The picker is kept so that onActivityResult can fall back to its imagePath for
                // request code 2000.
                this.pendingAttachment = new ImagePicker(null, this);
            }
        }
        // The other branches fall through to the superclass result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each request code acts only when the first result is granted (0). An empty grant array
        // does nothing.
        if (requestCode == 1000 && grantResults.length > 0 && grantResults[0] == 0) {
            startRecording();
        }
        if (requestCode == 1001 && grantResults.length > 0 && grantResults[0] == 0) {
            deleteAudio();
        }
        // The player also requires a set audioPath, since showAudioPlayer opens that path.
        if (requestCode == 1002 && grantResults.length > 0 && grantResults[0] == 0 && this.audioPath != null) {
            showAudioPlayer();
        }
    }

    /**
     * The toast appears only when File.delete returns true. updateAudioBar runs either way, and it
     * clears audioPath and hides the bar only if the file is really gone.
     */
    public final void deleteAudio() {
        if (this.audioPath != null) {
            if (new File(String.valueOf(this.audioPath)).delete()) {
                Toast.makeText(this.getApplicationContext(), this.getString(2131689733), 0).show();
            }
            this.updateAudioBar();
        }
    }
}
