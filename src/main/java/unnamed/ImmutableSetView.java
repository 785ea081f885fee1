package unnamed;

import java.util.Set;

/** PersistentSet. */
public interface ImmutableSetView extends Set {
}
