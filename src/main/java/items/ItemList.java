package items;

import com.garnorio.notepad.R;

import java.util.Arrays;
import java.util.List;

/**
 * The home screen's bottom bar items in order: the four pager pages, then the AI sheet.
 */
public final class ItemList {
    /**
     * The order is the index: 0 to 3 match the pager pages, and 4 is the AI sheet. The list is
     * fixed-size, so add and remove throw.
     */
    public static final List<ItemEntry> items = Arrays.asList(
            new ItemEntry(R.drawable.bar_ic_notes, R.drawable.bar_bg_notes, R.string.bar_notes),
            new ItemEntry(R.drawable.bar_ic_calendar, R.drawable.bar_bg_calendar, R.string.bar_calendar),
            new ItemEntry(R.drawable.bar_ic_favorites, R.drawable.bar_bg_favorites, R.string.bar_favorites),
            new ItemEntry(R.drawable.bar_ic_folders, R.drawable.bar_bg_folders, R.string.bar_folders),
            new ItemEntry(R.drawable.bar_ic_ai, R.drawable.bar_bg_ai, R.string.bar_ai));

    private ItemList() {
    }
}
