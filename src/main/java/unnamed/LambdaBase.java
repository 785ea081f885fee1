package unnamed;

import kotlin.jvm.internal.Lambda;

/** kotlin's Lambda, the base of a compiled lambda class. */
public abstract class LambdaBase extends Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
