/*
 * Wraps a ValueType so that two holders are equal when their wrapped values are equal. Loading the
 * class creates a ValueFactory, initializes its value and registers with the Registry.
 */
package unnamed;

public final class ValueHolder {

    public final ValueType value;

    public ValueHolder(ValueType value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ValueHolder)) {
            return false;
        }
        ValueHolder holder = (ValueHolder) o;
        // A null wrapped value throws NullPointerException here, because equals is called on it.
        return value.equals(holder.value);
    }

    @Override
    public final int hashCode() {
        // The hash comes from the wrapped value's data field, not from the value's own hashCode.
        return value.data.hashCode();
    }

    static {
        ValueFactory factory = new ValueFactory();
        factory.value.init();
        Registry.register(0);
    }
}
