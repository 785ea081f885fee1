package unnamed;

import kotlin.collections.AbstractSet;

/** kotlin's AbstractSet (raw, as the copies implement Set). */
public abstract class AbstractSetBase extends AbstractSet {
}
