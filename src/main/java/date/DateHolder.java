package date;

import java.util.Calendar;

/**
 * Today's date: year, month counted from 0 as in Calendar (month and monthValue), and day of month.
 */
public final class DateHolder {
    public final int year;
    public final int month;
    public final int monthValue;
    public final int day;

    public DateHolder(Calendar calendar) {
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH);
        // The same 0-based value as month. Example: March gives 2 for both.
        this.monthValue = this.month;
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static DateHolder now() {
        return new DateHolder(Calendar.getInstance());
    }

    /**
     * Same as now(): each call reads the clock afresh.
     */
    public static DateHolder current() {
        return now();
    }
}
