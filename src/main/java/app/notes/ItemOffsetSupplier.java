package app.notes;

import app.core.UnitValue;
import app.frame.ComputedState;
import app.frame.LambdaAction;
import app.frame.ValueState;
import app.function.NoArgFunction;
import app.geometry.OffsetUtils;
import app.lang.LambdaBase;

import java.util.List;

/**
 * The constructor picks the role. Kind 0 calls the action with the stored index. Kind 1 reads the
 * packed offset at that index from the list state.
 */
public final class ItemOffsetSupplier extends LambdaBase implements NoArgFunction {
    public final int kind;
    public final int index;
    public final Object target;

    public ItemOffsetSupplier(LambdaAction lambdaAction, int i) {
        this.kind = 0;
        this.target = lambdaAction;
        this.index = i;
        super(0);
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((LambdaAction) this.target).invoke(Integer.valueOf(this.index));
                return UnitValue.INSTANCE;
            default:
                // A non-empty list must hold at least index + 1 entries, or get throws.
                ValueState state = (ComputedState) this.target;
                // fallback packed offset when the list is empty
                return new OffsetUtils(!((List) state.getValue()).isEmpty() ? ((OffsetUtils) ((List) state.getValue()).get(this.index)).packed : 9205357640488583168L);
        }
    }

    public ItemOffsetSupplier(int i, ComputedState computedState) {
        this.kind = 1;
        this.index = i;
        this.target = computedState;
        super(0);
    }
}
