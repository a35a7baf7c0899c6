package app.notes;

import app.core.UnitValue;
import app.frame.ComposeRuntime;
import app.frame.DateSelectionListener;
import app.frame.LambdaAction;
import app.function.TwoArgFunction;
import app.lang.LambdaBase;

/**
 * Restart block for renderItem. It runs renderItem again with the same index, action and flags
 * when Compose restarts the scope.
 */
public final class ScreenContentLambda extends LambdaBase implements TwoArgFunction {

    public final int flags;
    public final LambdaAction state;
    public final int index;
    public final HomeFragment owner;

    public ScreenContentLambda(HomeFragment homeFragment, int i, LambdaAction lambdaAction, int i2) {
        super(2);
        this.owner = homeFragment;
        this.index = i;
        this.state = lambdaAction;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DateSelectionListener dateSelectionListener = (DateSelectionListener) obj;
        ((Number) obj2).intValue();
        // The low bit is forced on before the saved flags are recomputed for the new run.
        int changedFlags = ComposeRuntime.updateChangedFlags(this.flags | 1);
        LambdaAction action = this.state;
        this.owner.renderItem(this.index, action, dateSelectionListener, changedFlags);
        return UnitValue.INSTANCE;
    }
}
