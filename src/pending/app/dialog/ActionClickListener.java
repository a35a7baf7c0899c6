// Held out of the build until their jobs come in: cases 0 (BrushActivity, the drawing editor) and 1 (OcrCaptureActivity's language) of
// app/dialog/ActionClickListener.java onClick(DialogInterface dialog, int which), switch (this.action).
// Its imports:
import G3.K_2;
import com.garnorio.notepad.activity.BrushActivity;
import com.garnorio.notepad.activity.MainActivity;
import com.garnorio.notepad.activity.OcrCaptureActivity;
import app.ads.AdLoadHandler;
            case 0:
                {
                    // Saves a drawing: with no existing note it inserts a new note and brush row,
                    // otherwise it updates the existing ones.
                    BrushActivity activity = (BrushActivity) this.target;
                    NoteRecord note = activity.note;
                    EditText editText = (EditText) this.argument;
                    if (note == null) {
                        File file = BrushActivity.getImageFile(activity);
                        // Nothing is saved when the image file is missing, but the toast after
                        // this branch is still shown.
                        if (file.isFile()) {
                            NoteDatabase noteDatabase = NoteDatabase.getInstance(activity.getApplicationContext());
                            String title = editText.getText().toString();
                            String name = file.getName();
                            TextView dateView = activity.dateView;
                            if (dateView == null) {
                                util.KotlinUtils.throwUninitializedPropertyAccessException("btnDate");
                                throw null;
                            }
                            String date = dateView.getText().toString();
                            int favorite = activity.favorite;
                            ArrayList folders = activity.folders;
                            if (folders == null) {
                                util.KotlinUtils.throwUninitializedPropertyAccessException("arrayFolder");
                                throw null;
                            }
                            AdapterView folderSpinner = activity.folderSpinner;
                            if (folderSpinner == null) {
                                util.KotlinUtils.throwUninitializedPropertyAccessException("spinner");
                                throw null;
                            }
                            int folderId = ((FolderItem) folders.get(folderSpinner.getSelectedItemPosition())).id;
                            ContentValues values = new ContentValues();
                            if (title != null) {
                                values.put("title", title);
                            }
                            // A folder id of 0 is stored as folder 1.
                            values.put("folder_id", Integer.valueOf(folderId == 0 ? 1 : folderId));
                            // List type 2 marks the new note as a drawing note; the update path
                            // leaves this column untouched.
                            values.put("list", Integer.valueOf(2));
                            values.put("favorite", Integer.valueOf(favorite));
                            values.put("date", date);
                            SQLiteDatabase database = (SQLiteDatabase) noteDatabase.store;
                            database.insert("note", null, values);
                            String[] columns = {"id"};
                            // The newest id is read back by sorting on id DESC with limit 1, which
                            // assumes no other insert happens in between.
                            Cursor cursor = ((SQLiteDatabase) noteDatabase.store)
                                    .query("note", columns, null, null, null, null, "id DESC", "1");
                            // Links the drawing to the note that was just inserted.
                            if (cursor.moveToFirst()) {
                                ContentValues brushValues = new ContentValues();
                                brushValues.put("note_id", Integer.valueOf(cursor.getInt(0)));
                                brushValues.put("path", name);
                                database.insert("brush", null, brushValues);
                            }
                            Intent intent = new Intent();
                            intent.setAction("top_change");
                            ((Context) noteDatabase.holder).sendBroadcast(intent);
                            util.KotlinUtils.checkNotNull(dialog);
                            dialog.dismiss();
                            Toast.makeText(activity.getApplicationContext(), activity.getString(2131689741), 1).show();
                            NoteDatabase adHolder = activity.adHolder;
                            if (adHolder == null) {
                                util.KotlinUtils.throwUninitializedPropertyAccessException("mInterstitialAd");
                                throw null;
                            }
                            // The ad holder reuses NoteDatabase's two fields as the interstitial
                            // ad and its host activity.
                            I3.a_2 interstitialAd = (I3.a_2) adHolder.context;
                            androidx.appcompat.app.AppCompatActivity hostActivity = (androidx.appcompat.app.AppCompatActivity) adHolder.database;
                            if (interstitialAd != null) {
                                // Shows any ad already loaded, then requests the next one before
                                // finishing.
                                interstitialAd.b(hostActivity);
                            }
                            f1.h_2 requestBuilder = new f1.h_2(20);
                            I3.a_2.a(hostActivity, "ca-app-pub-0000000000000000/0000000000", new x3.e_2(requestBuilder), new AdLoadHandler(adHolder));
                            activity.finish();
                        }
                    } else {
                        // The old image is deleted before the new file is checked, so a missing
                        // new file leaves the note pointing at a deleted image.
                        File externalFilesDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                        NoteRecord oldNote = activity.note;
                        util.KotlinUtils.checkNotNull(oldNote);
                        String path = oldNote.path;
                        new File(externalFilesDir, path).delete();
                        File file = BrushActivity.getImageFile(activity);
                        if (file.isFile()) {
                            NoteDatabase noteDatabase = NoteDatabase.getInstance(activity.getApplicationContext());
                            NoteRecord editedNote = activity.note;
                            util.KotlinUtils.checkNotNull(editedNote);
                            String title = editText.getText().toString();
                            String name = file.getName();
                            TextView dateView = activity.dateView;
                            if (dateView == null) {
                                util.KotlinUtils.throwUninitializedPropertyAccessException("btnDate");
                                throw null;
                            }
                            String date = dateView.getText().toString();
                            int favorite = activity.favorite;
                            ArrayList folders = activity.folders;
                            if (folders == null) {
                                util.KotlinUtils.throwUninitializedPropertyAccessException("arrayFolder");
                                throw null;
                            }
                            AdapterView folderSpinner = activity.folderSpinner;
                            if (folderSpinner == null) {
                                util.KotlinUtils.throwUninitializedPropertyAccessException("spinner");
                                throw null;
                            }
                            int folderId = ((FolderItem) folders.get(folderSpinner.getSelectedItemPosition())).id;
                            ContentValues values = new ContentValues();
                            if (title != null) {
                                values.put("title", title);
                            }
                            values.put("folder_id", Integer.valueOf(folderId == 0 ? 1 : folderId));
                            values.put("favorite", Integer.valueOf(favorite));
                            values.put("date", date);
                            String[] brushArgs = new String[1];
                            String[] noteArgs = new String[1];
                            int noteId = editedNote.id;
                            noteArgs[0] = String.valueOf(noteId);
                            SQLiteDatabase database = (SQLiteDatabase) noteDatabase.store;
                            database.update("note", values, "id=?", noteArgs);
                            ContentValues brushValues = new ContentValues();
                            brushValues.put("path", name);
                            brushArgs[0] = String.valueOf(noteId);
                            // The brush row is found by note id, not by its own id.
                            database.update("brush", brushValues, "note_id=?", brushArgs);
                            Intent intent = new Intent();
                            intent.setAction("top_change");
                            ((Context) noteDatabase.holder).sendBroadcast(intent);
                            util.KotlinUtils.checkNotNull(dialog);
                            dialog.dismiss();
                            Toast.makeText(activity.getApplicationContext(), activity.getString(2131689741), 1).show();
                            activity.finish();
                        }
                    }
                    // This toast also runs after the branches above finish, so a successful save
                    // shows the message twice.
                    Toast.makeText(activity.getApplicationContext(), activity.getString(2131689741), 1).show();
                    return;
                }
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
