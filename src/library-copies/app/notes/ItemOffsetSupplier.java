// The library kind of app/notes/ItemOffsetSupplier.java (kind 1, Compose foundation: a packed offset read from a list state), which nothing in the app reaches.
package app.notes;

import app.core.UnitValue;
import app.frame.ComputedState;
import app.frame.LambdaAction;
import app.frame.ValueState;
import app.function.NoArgFunction;
import app.geometry.OffsetUtils;
import app.lang.LambdaBase;

import java.util.List;

            default:
                // A non-empty list must hold at least index + 1 entries, or get throws.
                ValueState state = (ComputedState) this.target;
                // fallback packed offset when the list is empty
                return new OffsetUtils(!((List) state.getValue()).isEmpty() ? ((OffsetUtils) ((List) state.getValue()).get(this.index)).packed : 9205357640488583168L);
    public ItemOffsetSupplier(int i, ComputedState computedState) {
        this.kind = 1;
        this.index = i;
        this.target = computedState;
        super(0);
    }
}
