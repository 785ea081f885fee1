/*
 * Collects lazy-list item intervals into one IntervalList. The constructor runs the given builder
 * with this object, so the builder's add calls fill content before construction finishes. The
 * field initializer has already created content by then. getIntervals hands out that same list.
 */
package unnamed;

public final class ListContentBuilder extends ComposeSupport {

    public final IntervalList content = new IntervalList((byte) 5);

    public ListContentBuilder(Action builder) {
        builder.invoke(this);
    }

    /**
     * Default-argument entry: bit 1 of mask discards the key. Adds a single item whose key, when
     * given, is a constant; without a key, null is passed.
     */
    public static void addItemWithKey$default(ListContentBuilder listContentBuilder, String key, ComposableLambda composableLambda, int mask) {
        if ((mask & 1) != 0) {
            key = null;
        }
        IntervalList content = listContentBuilder.content;
        ConstantKey keyFactory = key != null ? new ConstantKey(key, (byte) 21) : null;
        ContentTypeLambda contentType = new ContentTypeLambda((byte) 18);
        ItemContentLambda itemContent = new ItemContentLambda(composableLambda, (byte) 1);
        ComposableLambda wrapped = new ComposableLambda(-857469575, true, itemContent);
        content.add(1, new ItemInterval(keyFactory, contentType, wrapped));
    }

    /**
     * Bit 2 of mask clears the key; the content type is always the shared null-content-type
     * lambda.
     */
    public static void addItem$default(ListContentBuilder listContentBuilder, int count, Action keyArg, ComposableLambda composableLambda, int mask) {
        Action key;
        if ((mask & 2) != 0) {
            key = null;
        } else {
            key = keyArg;
        }
        listContentBuilder.addItem(count, key, DefaultLambdas.nullContentType, composableLambda);
    }

    /**
     * Passes count straight to content.add along with the new interval.
     */
    public final void addItem(int count,
                         Action key,
                         Action contentType,
                         ComposableLambda content
    ) {
        ItemInterval interval = new ItemInterval(
                key,
                contentType,
                content);

        this.content.add(
                count,
                interval);
    }

    @Override
    public final IntervalList getIntervals() {
        return this.content;
    }
}
