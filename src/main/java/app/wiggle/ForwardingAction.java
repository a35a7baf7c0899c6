package app.wiggle;

import app.core.UnitValue;

import app.functions.Invokable0;

import app.runtime.LambdaBase;

public final class ForwardingAction extends LambdaBase implements Invokable0 {
    public final int kind;
    public final Invokable0 action;

    public ForwardingAction(Invokable0 action, int kind) {
        super(0);
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Both kinds run the same action and return Unit, so kind does not change what happens
        // here.
        switch (this.kind) {
            case 0: {
                this.action.invoke();
                return UnitValue.INSTANCE;
            }
            default: {
                this.action.invoke();
                return UnitValue.INSTANCE;
            }
        }
    }
}
