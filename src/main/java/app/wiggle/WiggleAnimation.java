/*
 * Coroutine body that derives WiggleButtonParams from the current size, phase and reverse states
 * and writes them into a produceState scope. create copies the captured states into a new instance
 * bound to the scope, and invoke builds one and runs it at once. invokeSuspend then does all the
 * work in a single pass with no suspension point, replacing the scope's value with a new params
 * object.
 */
package app.wiggle;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProduceStateScope;
import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class WiggleAnimation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the ProduceStateScope; invokeSuspend both reads and writes through it.
     */
    public Object scope;
    public final State sizeState;
    public final float strength;
    public final State phaseState;
    public final MutableState reverseState;

    public WiggleAnimation(State sizeState, float strength, State phaseState, MutableState reverseState, Continuation continuationCallback) {
        super(2, continuationCallback);
        this.sizeState = sizeState;
        this.strength = strength;
        this.phaseState = phaseState;
        this.reverseState = reverseState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuationCallback) {
        WiggleAnimation sparkleDonutAnimation = new WiggleAnimation(this.sizeState, this.strength, this.phaseState, this.reverseState, continuationCallback);
        sparkleDonutAnimation.scope = obj;
        return sparkleDonutAnimation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WiggleAnimation sparkleDonutAnimation = (WiggleAnimation) create((ProduceStateScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        sparkleDonutAnimation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        ProduceStateScope scope = (ProduceStateScope) this.scope;
        WiggleButtonParams wiggleButtonParams = (WiggleButtonParams) scope.getValue();
        float floatValue = ((Number) this.sizeState.getValue()).floatValue();
        float f = 1;
        // f holds 1 here and is reused below as the wave value, so scale must be computed first.
        // Example: size 1 gives scale 1.2, and size 0 gives 1.0.
        float scale = floatValue * 0.2f + f;
        float floatValue2 = ((Number) this.sizeState.getValue()).floatValue();
        // Example: size 1 gives alpha 0.99, and size 0 gives 0.49.
        float alpha = floatValue2 / (float) 2 + 0.5f - 0.01f;
        float radius;
        if ((Boolean) this.reverseState.getValue()) {
            float f3 = ((Number) this.phaseState.getValue()).floatValue();
            float floatValue3 = this.strength;
            float radius2 = 0.55f * floatValue3;
            // The span above the base is 0.25 * strength, so the radius moves between 0.55 and 0.8
            // times strength.
            float f5 = 0.8f * floatValue3 - radius2;
            // Triangle wave over the phase: rises to 1 at 0.5, then falls back.
            if (f3 < 0.5f) {
                f = f3 * 2;
            } else {
                f = (1 - f3) * 2;
            }
            // Example: strength 10 and phase 0.25 give a wave of 0.5 and a radius of 5.5 + 2.5 *
            // 0.5 = 6.75; phase 0.5 gives the peak of 8.0.
            radius = radius2 + (f5 * f);
        } else {
            // Without reverse, the radius stays at the wave's low end, 0.55 * strength.
            radius = 0.55f * this.strength;
        }
        // getClass on the current value throws NullPointerException if the scope holds null, so an
        // initial params object must already be present.
        wiggleButtonParams.getClass();
        scope.setValue(new WiggleButtonParams(scale, alpha, radius));
        return Unit.INSTANCE;
    }
}
