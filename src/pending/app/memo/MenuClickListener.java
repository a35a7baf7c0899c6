// Held out of the build until the calendar page (CalendarFragment) comes in: the else branch of
// app/memo/MenuClickListener.java onClick (any type but 0: the calendar's date picker). Its imports:
import android.app.DatePickerDialog;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import app.notes.DateSetListener;
import app.notes.CalendarFragment;
import calendar.DateHolder;
import androidx.fragment.app.FragmentActivity;
        } else {
            CalendarFragment fragment = (CalendarFragment) owner;
            MaterialCalendarView materialCalendarView2 = (MaterialCalendarView) target;

            KotlinUtils.checkNotNullParameter(fragment, "this$0");
            FragmentActivity activity = fragment.requireActivity();
            DateSetListener datePickedListener = new DateSetListener(fragment, materialCalendarView2);
            DateHolder dateHolder = fragment.date;
            // The date must already be set; each read is checked before use.
            KotlinUtils.checkNotNull(dateHolder);
            DateHolder date1 = fragment.date;
            KotlinUtils.checkNotNull(date1);
            DateHolder date2 = fragment.date;
            KotlinUtils.checkNotNull(date2);
            // The picker opens at the fragment's stored year, month and day, and the listener
            // receives the chosen date.
            new DatePickerDialog(activity, datePickedListener, dateHolder.year, date1.month, date2.day).show();
