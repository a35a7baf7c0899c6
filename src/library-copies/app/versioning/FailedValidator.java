/*
 * Represents a validation chain that has already failed. It keeps the rejected value, the failing
 * message and the verification mode, and it builds a ValidationException when it is constructed.
 * From then on, validate returns the same object, so later checks are skipped and the first
 * failure's message is the one reported. get uses the mode to decide whether to throw that
 * prepared exception, log the message and yield null, or yield null silently.
 */
package app.versioning;

import app.errors.DecodeException;

import app.collections.ArrayUtils;
import app.collections.EmptyCollection;
import app.collections.PathSplitter;

import app.ocr.UriBuilder;
import app.packet.ValidationException;

import app.layout.IntUtils;

import app.runtime.KotlinUtils;

import app.functions.Invokable1;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;

public final class FailedValidator extends Validator {
    public final Object value;
    public final String message;
    /**
     * A mode code that requireMode checks in the constructor; get maps it through modeIndex to
     * choose between throwing, logging or a silent null.
     */
    public final int verificationMode;
    /**
     * Built once in the constructor, so its stack trace points at where the failure was recorded,
     * not at where get is later called.
     */
    public final ValidationException error;

    public FailedValidator(Object obj, String message, ValidatorFactory factory, int verificationMode) {
        KotlinUtils.checkParameter(obj, "value");
        UriBuilder.requireMode(verificationMode, "verificationMode");
        this.value = obj;
        this.message = message;
        this.verificationMode = verificationMode;
        String message2 = Validator.composeMessage(obj, message);
        KotlinUtils.checkParameter(message2, "message");
        ValidationException error = new ValidationException(message2);
        StackTraceElement[] stackTrace = error.getStackTrace();
        KotlinUtils.checkValue(stackTrace, "stackTrace");
        // Drop the two innermost frames so the trace starts at the caller.
        int length = stackTrace.length - 2;
        if (length < 0) {
            length = 0;
        }
        if (length < 0) {
            throw new IllegalArgumentException(UriBuilder.buildCountMessage(length, "Requested element count ", " is less than zero.").toString());
        }
        Collection list;
        // A trace of two frames or fewer leaves the exception with an empty stack trace.
        if (length == 0) {
            list = EmptyCollection.INSTANCE;
        } else {
            int length2 = stackTrace.length;
            if (length >= length2) {
                list = ArrayUtils.asList(stackTrace);
            } else if (length == 1) {
                list = PathSplitter.singletonList(stackTrace[length2 - 1]);
            } else {
                ArrayList arrayList = new ArrayList(length);
                // Copies the last length frames, starting at index length2 - length; for example,
                // a 10-frame trace gives length 8 and copies indices 2 through 9.
                for (int i2 = length2 - length; i2 < length2; i2++) {
                    arrayList.add(stackTrace[i2]);
                }
                list = arrayList;
            }
        }
        error.setStackTrace((StackTraceElement[]) list.toArray(new StackTraceElement[0]));
        this.error = error;
    }

    @Override
    public final Validator validate(String message, Invokable1 function1) {
        return this;
    }

    @Override
    public final Object get() {
        int modeIndex = IntUtils.modeIndex(this.verificationMode);
        if (modeIndex != 0) {
            if (modeIndex == 1) {
                String composeMessage = Validator.composeMessage(this.value, this.message);
                KotlinUtils.checkParameter(composeMessage, "message");
                // Logs at debug level under tag f, with the message rebuilt from value and message
                // so it matches the exception text.
                Log.d("f", composeMessage);
                return null;
            } else if (modeIndex != 2) {
                throw new DecodeException();
            } else {
                return null;
            }
        }
        // Mode index 0 throws the exception built in the constructor; sneakyThrow never returns,
        // and its RuntimeException return type only lets this line use throw.
        throw sneakyThrow(this.error);
    }

    // Throws the stored exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable, checked or not, propagates without
        // a throws clause.
        throw (T) thrown;
    }
}
