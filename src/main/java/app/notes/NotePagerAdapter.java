/*
 * Creates the five fragments of the home screen's ViewPager2 on demand, one per position. Each
 * page except settings gets the foldable flag given at construction.
 */
package app.notes;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.settings.SettingsFragment;

/**
 * The home screen's pages: 0 notes by date, 1 calendar, 2 favourites, 3 folders, 4 settings (the
 * order of PageChangeListener's titles). The list pages get the "foldable" argument.
 */
public final class NotePagerAdapter extends FragmentStateAdapter {
    public final boolean foldable;

    public NotePagerAdapter(FragmentActivity activity, boolean foldable) {
        super(activity);
        this.foldable = foldable;
    }

    @Override
    public Fragment createFragment(int position) {
        // Settings is returned before the argument bundle is built, so it is the only page without
        // a foldable argument.
        if (position == 4) {
            return new SettingsFragment();
        }
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = new NotesFragment();
                break;
            case 1:
                fragment = new CalendarFragment();
                break;
            case 2:
                fragment = new FavoritesFragment();
                break;
            case 3:
                fragment = new NoteListFragment();
                break;
            default:
                // Unreachable while getItemCount stays at 5; the plain Fragment keeps the switch
                // total.
                fragment = new Fragment();
                break;
        }
        Bundle args = new Bundle();
        args.putBoolean("foldable", this.foldable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemCount() {
        // Fixed at five. Raising it needs a new case above, or the extra positions show an empty
        // Fragment.
        return 5;
    }
}
