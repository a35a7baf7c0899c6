// Stand-in for Google's User Messaging Platform (UMP) SDK (not served by Maven Central): the error of a consent request or form.
package com.google.android.ump;

public final class FormError {

    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
