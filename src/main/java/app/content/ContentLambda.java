package app.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.frame.SeekListener;
import app.notes.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Composable content picked by kind. Kind 2 is the home screen's bottom bar: it draws
 * HomeFragment.renderItem for the page held in the state, with a click handler (SeekListener
 * type 3) that is remembered per fragment.
 */
public final class ContentLambda extends Lambda implements Function2 {
    public final int kind;
    public final Object owner;
    public final Object state;

    public ContentLambda(Object owner, int kind, Object state) {
        super(2);
        this.owner = owner;
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // When (changed & 11) is 2, no input changed, so a skipping composer keeps its last
        // output.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        HomeFragment fragment = (HomeFragment) this.owner;
        // state must hold a Number; its value is the page that gets rendered.
        int page = ((Number) ((MutableState) this.state).getValue()).intValue();
        // The group key must stay fixed, so the remembered listener is found again in later
        // compositions.
        composer.startReplaceableGroup(-1522309386);
        boolean fragmentChanged = composer.changed(fragment);
        Object remembered = composer.rememberedValue();
        // A new SeekListener is made on first composition or when the fragment changes. Otherwise
        // the same instance is reused, so renderItem gets a stable handler.
        if (fragmentChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new SeekListener(3, fragment);
            composer.updateRememberedValue(remembered);
        }
        composer.endReplaceableGroup();
        fragment.renderItem(page, (SeekListener) remembered, composer, 0);
        return Unit.INSTANCE;
    }
}
