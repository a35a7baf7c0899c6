package app.ocr;

/** The string joins that compiled Kotlin string templates call (kotlin's StringBuilder helpers). */
public final class UriBuilder {
    private UriBuilder() {
    }

    /** a + b + c. */
    public static String build(String a, String b, String c) {
        return a + b + c;
    }

    /** a + b + c. */
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /** a + b + c. */
    public static String wrap(String a, String b, String c) {
        return a + b + c;
    }

    /** Appends value and suffix to sb and returns its text. */
    public static String buildCondition(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** Appends value and the closing character to sb and returns its text. */
    public static String finishParams(StringBuilder sb, float value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
