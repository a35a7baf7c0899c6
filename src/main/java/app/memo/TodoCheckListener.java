package app.memo;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.view.View;

import java.util.ArrayList;

import app.notepad.NoteDatabase;
import model.Memo;
import kotlin.jvm.internal.Intrinsics;
import com.garnorio.notepad.R;

public final class TodoCheckListener implements View.OnClickListener {

	public final Memo memo;
	public final MemoAdapter adapter;
	public final int position;

	public TodoCheckListener(Memo memo, MemoAdapter adapter, int position) {
		this.memo = memo;
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		Memo item = this.memo;
		MemoAdapter adapter = this.adapter;
		Intrinsics.checkNotNullParameter(adapter, "this$0");
		// flip the todo state of the clicked memo
		int todoCheck;
		if (item.todoCheck == 0) {
			todoCheck = 1;
		} else {
			todoCheck = 0;
		}
		Context context = (Context) adapter.context;
		NoteDatabase instance = NoteDatabase.getInstance(context);
		instance.getClass();
		ContentValues updateValues = new ContentValues();
		updateValues.put("todocheck", Integer.valueOf(todoCheck));
		final String condition = String.valueOf(item.id);
		((SQLiteDatabase) instance.store).update("memo", updateValues, "memo_id=?", new String[]{condition});
		Memo item2 = new Memo(item.id, item.noteId, todoCheck, item.text);
		final ArrayList<Memo> arrayList = adapter.items;
		Intrinsics.checkNotNull(arrayList);
		arrayList.set(this.position, item2);
		// reload the group's memos in the stored sort order
		final NoteDatabase instance2 = NoteDatabase.getInstance(context);
		final String prefsName = PreferenceManager.getDefaultSharedPreferencesName(context);
		final SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
		Intrinsics.checkNotNullExpressionValue(prefs, "getDefaultSharedPreferences(...)");
		// The sort order comes from the sort preference and defaults to memo_id ascending when
		// unset.
		adapter.items = instance2.getMemos(item.noteId, prefs.getString(context.getString(R.string.pref_key_sort), "memo_id asc"));
		// The reload may reorder the rows, so every row is redrawn.
		adapter.notifyDataSetChanged();
		Intent intent = new Intent();
		intent.setAction("change");
		context.sendBroadcast(intent);
	}
}
