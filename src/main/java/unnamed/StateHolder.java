package unnamed;

/**
 * Outlined StringBuilder steps of the models' toString.
 */
public interface StateHolder {
    static StringBuilder builderOf(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    static String finish(StringBuilder builder, String value, String end) {
        return builder.append(value).append(end).toString();
    }

    /** new StringBuilder(prefix).append(first).append(separator).append(second).append(end). */
    static StringBuilder joinToBuilder(int first, int second, String prefix, String separator, String end) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(end);
    }
}
