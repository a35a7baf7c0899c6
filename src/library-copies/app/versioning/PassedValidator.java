/*
 * Holds a value that has passed every check so far. validate runs the given predicate on it and
 * either stays in this state or hands off to FailedValidator with the message, factory and mode,
 * while get returns the value unchanged.
 */
package app.versioning;

import app.functions.Invokable1;

import app.runtime.KotlinUtils;

import app.ocr.UriBuilder;

public final class PassedValidator extends Validator {
    public final Object value;
    public final int verificationMode;
    public final ValidatorFactory factory;

    public PassedValidator(Object obj, int i, ValidatorFactory factory) {
        KotlinUtils.checkParameter(obj, "value");
        UriBuilder.requireMode(i, "verificationMode");
        this.value = obj;
        this.verificationMode = i;
        this.factory = factory;
    }

    @Override
    public final Validator validate(String message, Invokable1 function1) {
        Object obj = this.value;
        // The predicate's result is cast to Boolean, so a predicate returning any other type fails
        // here with ClassCastException.
        if (((Boolean) function1.invoke(obj)).booleanValue()) {
            return this;
        }
        return new FailedValidator(obj, message, this.factory, this.verificationMode);
    }

    @Override
    public final Object get() {
        return this.value;
    }
}
