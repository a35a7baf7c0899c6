/*
 * Wraps a no-argument Kotlin function so it can be handed on as another Function0. Whatever kind
 * holds, invoke runs the wrapped action exactly once and returns Unit, discarding the action's own
 * result.
 */
package app.wiggle;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ForwardingAction extends Lambda implements Function0 {
    public final int kind;
    public final Function0 action;

    public ForwardingAction(Function0 action, int kind) {
        super(0);
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
