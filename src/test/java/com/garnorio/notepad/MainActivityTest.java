/*
 * Checks the main screen's wiring: the Compose bottom bar drives the ViewPager2 and the toolbar
 * title, back finishes the activity, a window fold switches the notes fragment to a two-pane
 * layout only in landscape, and launch extras route to the right editor. Compose bar items are not
 * Android views, so barClicks gathers their click actions from the semantics tree in tree order
 * and the tests invoke them directly. Each test launches through StartApp and calls
 * StartApp.settle after an action so page changes and fragment transactions finish before the
 * assertions.
 */
package com.garnorio.notepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import androidx.window.layout.DisplayFeature;
import androidx.window.layout.WindowLayoutInfo;

import android.content.Intent;
import android.graphics.Rect;

import app.notepad.NoteDatabase;
import com.garnorio.notepad.activity.NoteActivity;
import com.garnorio.notepad.activity.TodoListActivity;
import model.Memo;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.notes.FoldableNotesFragment;
import app.notes.HomeFragment;
import com.garnorio.notepad.activity.MainActivity;
import com.garnorio.notepad.service.AlarmService;

import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The bar items' own click actions, in the order the bar shows them. */
    static List<AccessibilityAction> barClicks(ComposeView bar) {
        // The ComposeView's first child is the Compose root, which exposes its semantics owner;
        // the unmerged tree keeps each item's own click instead of folding children into their
        // parents.
        List<AccessibilityAction> clicks = new ArrayList<>();
        collect(((ViewRootForTest) bar.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode(), clicks);
        return clicks;
    }

    private static void collect(SemanticsNode node, List<AccessibilityAction> clicks) {
        // Depth-first, parent before children, so the list follows tree order; a node without an
        // OnClick action adds nothing, but its children are still visited.
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            clicks.add(node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()));
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, clicks);
        }
    }

    @Test
    public void barItemSwitchesPageAndTitle() throws Exception {
        Activity activity = StartApp.launch();
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        Toolbar toolbar = activity.findViewById(R.id.toolbar2);
        // The first page shows at launch, and titles are checked against the app's string
        // resources.
        assertEquals(0, pager.getCurrentItem());
        assertEquals(activity.getString(2131689728), toolbar.getTitle().toString());
        // the reminders' service is bound while the home screen is in front
        assertTrue(((MainActivity) activity).database.holder instanceof AlarmService);

        List<AccessibilityAction> clicks = barClicks(activity.findViewById(R.id.composeView));
        // The bar offers five clickable items: the third selects page 2, and the fifth opens a
        // sheet instead of a page.
        assertEquals(5, clicks.size());
        ((Function0<?>) clicks.get(2).getAction()).invoke();
        StartApp.settle();

        assertEquals(2, pager.getCurrentItem());
        assertEquals(activity.getString(2131689584), toolbar.getTitle().toString());
        // the settings page, past the bar's pages, has the last title
        pager.setCurrentItem(4, false);
        StartApp.settle();
        assertEquals(activity.getString(2131689511), toolbar.getTitle().toString());
    }

    @Test
    public void lastBarItemOpensTheAiSheet() throws Exception {
        AppCompatActivity activity = (AppCompatActivity) StartApp.launch();
        ((Function0<?>) barClicks(activity.findViewById(R.id.composeView)).get(4).getAction()).invoke();
        StartApp.settle();

        // The sheet lives two fragment levels down: in the home fragment's child manager, where
        // the home fragment is the first child of notesFragment.
        HomeFragment home = (HomeFragment) ((MainActivity) activity).notesFragment.getChildFragmentManager().getFragments().get(0);
        Fragment sheet = home.getChildFragmentManager().findFragmentByTag("ai");
        assertNotNull(sheet);
        assertTrue(sheet.isAdded());
        // Opening the sheet leaves the pager on page 0.
        assertEquals(0, ((ViewPager2) activity.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void backLeavesTheAppInsteadOfEmptyingIt() throws Exception {
        Activity activity = StartApp.launch();
        ((AppCompatActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        // A single back press finishes the activity.
        assertTrue(activity.isFinishing());
    }

    /**
     * A display feature with fixed bounds, passed in a window layout to stand for a fold.
     */
    private static final DisplayFeature FOLD = () -> new Rect(0, 0, 10, 10);

    @Test
    @Config(qualifiers = "land")
    public void foldInLandscapeShowsTheTwoPaneLayout() throws Exception {
        MainActivity activity = (MainActivity) StartApp.launch();
        FoldableNotesFragment first = activity.notesFragment;
        assertFalse(first.foldable);
        // Feeding a layout with the feature to the activity's consumer acts as the window manager
        // reporting a fold.
        activity.layoutConsumer.accept(new WindowLayoutInfo(Collections.singletonList(FOLD)));
        StartApp.settle();
        assertTrue(activity.foldable);
        assertTrue(activity.notesFragment.foldable);
        // In landscape the fold replaces the notes fragment with a new foldable one, and the
        // detail pane appears.
        assertFalse(first.isAdded());
        assertNotNull(activity.findViewById(R.id.detail));
    }

    @Test
    public void foldInPortraitKeepsOnePane() throws Exception {
        MainActivity activity = (MainActivity) StartApp.launch();
        activity.layoutConsumer.accept(new WindowLayoutInfo(Collections.singletonList(FOLD)));
        StartApp.settle();
        // In portrait the same fold leaves foldable off and adds no detail pane.
        assertFalse(activity.foldable);
        assertEquals(null, activity.findViewById(R.id.detail));
    }

    @Test
    public void launchExtrasOpenTheirNote() throws Exception {
        // A new database instance, so the ids read below are this test's notes.
        NoteDatabase.instance = null;
        NoteDatabase db = NoteDatabase.getInstance(RuntimeEnvironment.getApplication());
        ArrayList<Memo> items = new ArrayList<>();
        items.add(new Memo(0, 0, 0, "milk"));
        db.insertNote("Shopping", items, "2026.01.05", 1, 0, 0, null);
        // Each id is read right after its insert as the highest id.
        int todo = db.getNotes(null, "id desc").get(0).id;
        db.insertNote("Diary", items, "2026.01.06", 0, 0, 0, null);
        int text = db.getNotes(null, "id desc").get(0).id;

        Intent started = Shadows.shadowOf(StartApp.launch(new Intent().putExtra("id", todo))).getNextStartedActivity();
        assertEquals(TodoListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(todo, started.getIntExtra("id", 0));
        started = Shadows.shadowOf(StartApp.launch(new Intent().putExtra("id", text))).getNextStartedActivity();
        assertEquals(NoteActivity.class.getName(), started.getComponent().getClassName());
        // A send extra is passed on to NoteActivity unchanged, and a launch with no extras starts
        // nothing.
        started = Shadows.shadowOf(StartApp.launch(new Intent().putExtra("send", "shared text"))).getNextStartedActivity();
        assertEquals(NoteActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("shared text", started.getStringExtra("send"));
        assertEquals(null, Shadows.shadowOf(StartApp.launch()).getNextStartedActivity());
        // an old notification's id of a note deleted since opens nothing, and the home screen shows
        db.deleteNote(text);
        Activity home = StartApp.launch(new Intent().putExtra("id", text));
        assertEquals(null, Shadows.shadowOf(home).getNextStartedActivity());
        // The pager being shown confirms the main screen stays in front.
        assertTrue(home.findViewById(R.id.viewPager).isShown());
    }
}
