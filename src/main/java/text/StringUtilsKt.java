package text;

import kotlin.text.StringsKt;

/**
 * The Kotlin text helpers that the compiled Kotlin code calls (kotlin.text.StringsKt).
 */
public final class StringUtilsKt {
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static void requireNonNegativeLimit(int limit) {
        if (limit < 0) {
            throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
        }
    }
}
