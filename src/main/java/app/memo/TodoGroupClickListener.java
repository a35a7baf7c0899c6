package app.memo;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garnorio.notepad.activity.TodoListActivity;

import app.memo.ui.DayMemoFragment;
import app.notepad.NoteDatabase;
import app.ui.ItemFragment;
import model.NoteDetail;

public final class TodoGroupClickListener implements View.OnClickListener {
    public final NoteDetail group;
    public final MainAdapter owner;
    public final int type;

    public TodoGroupClickListener(MainAdapter owner, NoteDetail group, int type) {
        this.type = type;
        this.owner = owner;
        this.group = group;
    }

    @Override
    public final void onClick(View view) {
        if (type == 0) {
            if (this.owner.listener == null) {
                Intent intent = new Intent(this.owner.activity, TodoListActivity.class);
                intent.putExtra("id", this.group.id);
                this.owner.activity.startActivity(intent);
            } else {
                FragmentManager fragmentStore = this.owner.listener.requireActivity().getSupportFragmentManager();
                // getClass() throws NullPointerException here if the fragment manager is null,
                // before any transaction starts.
                fragmentStore.getClass();
                FragmentTransaction fragmentTransactionBuilder = fragmentStore.beginTransaction();
                int i = this.owner.containerId;
                // The group id is stored in the static selectedNoteId before the fragment is
                // created, which is how the fragment receives it.
                DayMemoFragment.selectedNoteId = this.group.id;
                // replace drops whatever fragment is in the container and adds the new one under
                // the tag "memo"; commit schedules the change instead of running it at once.
                fragmentTransactionBuilder.replace(i, new DayMemoFragment(), "memo");
                fragmentTransactionBuilder.commit();
            }
        } else if (type == 1) {
            ItemFragment itemFragment = new ItemFragment(this.group, this.owner);
            itemFragment.show(this.owner.activity.getSupportFragmentManager(), "note");
        } else {
            NoteDatabase.getInstance(this.owner.activity).deleteNote(this.group.id);
        }
    }
}
