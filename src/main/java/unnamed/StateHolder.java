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

    static String prefixed(long number, String prefix) {
        return prefix + number;
    }

    static String concat(String text, int number) {
        return text + number;
    }

    /** remember { FocusRequester() }, in the slot the caller found empty. */
    static FocusHandle createFocusHandle(Composer composer) {
        FocusHandle handle = new FocusHandle(new androidx.compose.ui.focus.FocusRequester());
        composer.updateRememberedValue(handle);
        return handle;
    }

    /** Updater.init of the key hash; the node hook after it has no counterpart in this runtime. */
    static void updateKeyHashAndCheck(int hash, Composer composer, NodeSlot setter, Composer composer2, NodeSetter hook) {
        Painter.updateKeyHash(composer, hash, setter);
    }
}
