/*
 * Runs the home screen: a ViewPager2 of note pages, a toolbar whose title follows the page,
 * Compose content bound to the same page index, and an ad frame. onCreate reads the parent's
 * two-pane flag before onViewCreated hands it to the pager adapter. A PageChangeListener writes
 * each selected page into a MutableState that is shared with the Compose content, and it also sets
 * the toolbar title. renderItem draws the animated ball indicator, and ScreenContentLambda re-runs
 * it when Compose recomposes. onViewCreated finally forwards a launch intent that carries a note
 * id or shared text to the matching editor activity.
 */
package app.notes;

import app.ads.AdViewHelper;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import app.ballanim.BallIndicatorKt;
import app.base.ScreenFragment;
import app.content.ContentLambda;
import app.effects.ListenerFactory;
import app.frame.ComposeLambda;
import app.frame.SeekListener;
import app.graphics.SpecUtils;
import kotlin.jvm.internal.Intrinsics;
import model.Note;
import app.modifier.Modifiers;
import app.notepad.NoteDatabase;
import app.shape.CornerShape;
import app.shape.IndicatorSpec;
import app.support.TypedAdapter;
import app.ui.NoteDialogFragment;
import app.units.CornerSizes;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewpager2.widget.ViewPager2;

import com.garnorio.notepad.R;
import com.garnorio.notepad.activity.MainActivity;
import com.garnorio.notepad.activity.NoteActivity;
import com.garnorio.notepad.activity.TodoListActivity;

import java.util.ArrayList;

public class HomeFragment extends ScreenFragment {
    public Context context;
    /**
     * Copied from the parent fragment in onCreate and read here only when the pager adapter is
     * built, so the parent's later changes do not reach the adapter.
     */
    public boolean flag;
    public Toolbar toolbar;
    public ViewPager2 viewPager;
    public NoteDialogFragment viewModel;

    public HomeFragment() {
        super(R.layout.fragment_home);
    }

    /**
     * Composable body. i is the selected page passed on to ballIndicator, and i2 holds the
     * caller's change flags, with the bits for i in the lowest parameter slot.
     */
    public final void renderItem(int i, SeekListener lambdaAction, Composer dateSelectionListener, int i2) {
        dateSelectionListener.startRestartGroup(-487220407);
        Modifier modifier = Modifiers.height(Modifiers.padding(Modifier.Companion, 15, 0, 15, 5), 70);
        long color = SpecUtils.colorFromArgb(getResources().getColor(2131034894, null));
        dateSelectionListener.startReplaceableGroup(-799721732);
        // Four equal 25-unit corners, built inside a replaceable group so that Compose can swap
        // the block as a unit between compositions.
        CornerShape shape = new CornerShape(CornerSizes.cornerSize(25.0f, dateSelectionListener), CornerSizes.cornerSize(25.0f, dateSelectionListener), CornerSizes.cornerSize(25.0f, dateSelectionListener), CornerSizes.cornerSize(25.0f, dateSelectionListener));
        dateSelectionListener.endReplaceableGroup();
        // The shift moves the caller's change bits for i into the slot of ballIndicator's second
        // parameter; for example, i2 = 6 gives (6 << 3) & 112 = 48. The constant is ORed in as
        // fixed flags for the remaining arguments.
        BallIndicatorKt.ballIndicator(modifier, i, 0L, color, shape, new TypedAdapter(23, AnimationSpecKt.tween(500, 0, EasingKt.getFastOutSlowInEasing())), new IndicatorSpec(AnimationSpecKt.tween(1000, 0, new ListenerFactory(2)), 56, 15), (Function2) ComposableLambdaKt.composableLambda(dateSelectionListener, 1274023731, true, new ComposeLambda(this, i, lambdaAction)), dateSelectionListener, ((i2 << 3) & 112) | 12582912);
        // A null scope means Compose needs no way to re-run this call. Otherwise
        // ScreenContentLambda re-invokes renderItem with the same page, listener and flags.
        ScopeUpdateScope scope = dateSelectionListener.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenContentLambda(this, i, lambdaAction, i2));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        View adView = view.findViewById(R.id.adView);
        Intrinsics.checkNotNullExpressionValue(adView, "findViewById(...)");
        FrameLayout frameLayout = (FrameLayout) adView;
        // The toolbar is stored before the pager callback is registered, because that callback
        // sets its title.
        this.toolbar = (Toolbar) view.findViewById(R.id.toolbar2);
        ((MainActivity) requireActivity()).setSupportActionBar(this.toolbar);
        new AdViewHelper((MainActivity) requireActivity(), frameLayout);
        View pagerView = view.findViewById(R.id.viewPager);
        Intrinsics.checkNotNullExpressionValue(pagerView, "findViewById(...)");
        this.viewPager = (ViewPager2) pagerView;
        ComposeView composeView = (ComposeView) view.findViewById(R.id.composeView);
        // Page index shared between the pager callback, which writes it, and the Compose content,
        // which gets it. It starts at page 0.
        MutableState pageState = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
        ViewPager2 pager = getViewPager();
        PageChangeListener pageChangeListener = new PageChangeListener(this, pageState);
        // adds the listener straight to the pager's callback list
        pager.registerOnPageChangeCallback(pageChangeListener);
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1376913035, true, new ContentLambda(this, 2, pageState)));
        // The flag was set in onCreate, which runs before this method.
        getViewPager().setAdapter(new NotePagerAdapter(requireActivity(), this.flag));
        getViewPager().setPageTransformer(new ListenerFactory(1));
        // An id of 0 counts as absent, so a launch without a note id falls through to the
        // shared-text check, and a launch with one never reaches it.
        int intExtra = requireActivity().getIntent().getIntExtra("id", 0);
        if (intExtra != 0) {
            // A note deleted since the launch (an old notification) opens nothing.
            ArrayList launched = NoteDatabase.getInstance(requireContext()).getNotes("id = " + intExtra, "date desc");
            if (launched.isEmpty()) {
                return;
            }
            // A list value of 0 opens the note editor, and any other value opens the to-do list
            // screen; both receive the same id.
            if (((Note) launched.get(0)).list == 0) {
                Intent intent = new Intent(requireContext(), NoteActivity.class);
                intent.putExtra("id", intExtra);
                startActivity(intent);
                return;
            }
            Intent intent2 = new Intent(requireContext(), TodoListActivity.class);
            intent2.putExtra("id", intExtra);
            startActivity(intent2);
            return;
        }
        String stringExtra = requireActivity().getIntent().getStringExtra("send");
        // Null or empty shared text means a plain launch with nothing to forward.
        if (stringExtra == null || stringExtra.equals("")) {
            return;
        }
        Intent intent3 = new Intent(requireContext(), NoteActivity.class);
        intent3.putExtra("send", stringExtra);
        startActivity(intent3);
    }

    /**
     * Throws if called before onViewCreated has assigned the pager.
     */
    public final ViewPager2 getViewPager() {
        ViewPager2 viewPager2 = this.viewPager;
        if (viewPager2 != null) {
            return viewPager2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewPager");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        enableOptionsMenu();
        this.context = requireContext();
        // Created once per fragment instance and kept in a field; nothing here shows or configures
        // it.
        this.viewModel = new NoteDialogFragment();
        // The pages open a tapped item in the detail pane when the parent shows the two-pane layout.
        this.flag = ((FoldableNotesFragment) requireParentFragment()).foldable;
    }
}
