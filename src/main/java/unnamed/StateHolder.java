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

    // PlayerScreens' outlined helpers.
    static String concat(String a, String b, String c) {
        return a + b + c;
    }

    static String concatInt(String text, int number) {
        return text + number;
    }

    static String prefixed(long number, String prefix) {
        return prefix + number;
    }

    static String concat(String text, int number) {
        return text + number;
    }

    /** remember { FocusRequester() }, in the slot the caller found empty. */
    static FocusRequesterHolder rememberFocus(Composer composer) {
        return createFocusHandle(composer);
    }

    static FocusHandle createFocusHandle(Composer composer) {
        FocusHandle handle = new FocusHandle(new androidx.compose.ui.focus.FocusRequester());
        composer.updateRememberedValue(handle);
        return handle;
    }

    /** Updater.set of the key hash, then the node hook. */
    static void updateNode(int hash, Composer composer, NodeSetter setter, Composer composer2, NodeCallback hook) {
        NodeUpdater.setInt(composer, hash, setter);
        NodeUpdater.setFlag(composer2, hook);
    }

    /** Updater.init of the key hash; the node hook after it has no counterpart in this runtime. */
    static void updateKeyHashAndCheck(int hash, Composer composer, NodeSlot setter, Composer composer2, NodeSetter hook) {
        NodeUpdaterCalls.updateKeyHash(composer, hash, setter);
    }
}
