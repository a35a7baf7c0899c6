/*
 * Wraps a zero-argument call that passes a fixed index to a SeekListener, so a caller can bind an
 * item position now and fire it later. kind is always 0 from the one constructor.
 */
package app.notes;

import app.frame.SeekListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemOffsetSupplier extends Lambda implements Function0 {
    public final int kind;
    public final int index;
    public final Object target;

    public ItemOffsetSupplier(SeekListener lambdaAction, int i) {
        super(0);
        this.kind = 0;
        this.target = lambdaAction;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((SeekListener) this.target).invoke(Integer.valueOf(this.index));
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
