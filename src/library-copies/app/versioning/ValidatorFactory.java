/*
 * Entry point of the check chain: create checks the value and the mode, then starts a
 * PassedValidator that carries the single shared factory instance through every later step.
 */
package app.versioning;

import app.runtime.KotlinUtils;

import app.ocr.UriBuilder;

public final class ValidatorFactory {
    public static final ValidatorFactory instance = new ValidatorFactory();

    public static PassedValidator create(int verificationMode, Object value) {
        ValidatorFactory factory = instance;
        KotlinUtils.checkParameter(value, "<this>");
        UriBuilder.requireMode(verificationMode, "verificationMode");
        return new PassedValidator(value, verificationMode, factory);
    }
}
