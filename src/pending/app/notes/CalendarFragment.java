// Held out of the build until the to-do editor (EditTodoListActivity, issue 12) comes in: the to-do branch of
// app/notes/CalendarFragment.java onOptionsItemSelected, between the note branch (id 2131230779) and the sort
// branches; it passes the date in the padded form, as the note branch does. Its import:
import com.garnorio.notepad.activity.EditTodoListActivity;
        } else if (id == 2131230822) {
            Intent intent2 = new Intent(appContext(), EditTodoListActivity.class);
            CalendarDay selected = selectedDate;
            Intrinsics.checkNotNull(selected);
            CalendarDay monthSource = selectedDate;
            Intrinsics.checkNotNull(monthSource);
            int month = monthSource.getMonth() + 1;
            CalendarDay daySource = selectedDate;
            Intrinsics.checkNotNull(daySource);
            int day = daySource.getDay();
            intent2.putExtra("date", String.format("%04d.%02d.%02d", selected.getYear(), month, day));
            startIntent(intent2);
