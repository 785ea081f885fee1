package unnamed;

/**
 * The composition locals of the current group, as the composer hands them to the Java code: the
 * runtime's CompositionLocalMap (ChannelUi's name) and LocalValues (the account page's). The node
 * setters get the map itself.
 */
public final class LocalsMap implements androidx.compose.runtime.CompositionLocalMap, LocalValues {
    public final androidx.compose.runtime.CompositionLocalMap map;

    public LocalsMap(androidx.compose.runtime.CompositionLocalMap map) {
        this.map = map;
    }

    @Override
    public <T> T get(androidx.compose.runtime.CompositionLocal<T> key) {
        return map.get(key);
    }
}
