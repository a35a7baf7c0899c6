/*
 * Restart callback that Compose invokes to re-run HomeFragment.renderItem with the page index,
 * listener and flags captured when the call first ran.
 */
package app.notes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.frame.SeekListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ScreenContentLambda extends Lambda implements Function2 {

    public final int flags;
    public final SeekListener state;
    public final int index;
    public final HomeFragment owner;

    public ScreenContentLambda(HomeFragment homeFragment, int i, SeekListener lambdaAction, int i2) {
        super(2);
        this.owner = homeFragment;
        this.index = i;
        this.state = lambdaAction;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer dateSelectionListener = (Composer) obj;
        ((Number) obj2).intValue();
        // The OR with 1 sets the force bit, and updateChangedFlags converts the saved flags for a
        // restart; for example, flags 6 enter as 7.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SeekListener action = this.state;
        this.owner.renderItem(this.index, action, dateSelectionListener, changedFlags);
        return Unit.INSTANCE;
    }
}
