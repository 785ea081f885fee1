/*
 * Holds a collector object, which is a fresh Object unless one is supplied; evaluate only checks
 * its request and returns the shared EvaluationResult.
 */
package unnamed;

import java.util.HashMap;

public final class ResourceHolder {
    public Object collector;

    public ResourceHolder() {
        this.collector = new Object();
    }

    public static Resolution resolve(ResolveRequest request) {
        new Placeholder((byte) 2);
        request.getClass();
        new HashMap<>();
        throw null;
    }

    public EvaluationResult evaluate(EvaluationRequest request) {
        // getClass throws NullPointerException if the request or its value is null.
        request.value.getClass();
        request.value.getClass();
        return EvaluationResult.INSTANCE;
    }

    public ResourceHolder(Object collector) {
        this.collector = collector;
    }
}
