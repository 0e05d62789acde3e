/*
 * Abstract base for a value that may be missing. of passes its argument through Checks2.check and
 * wraps the result in Present, absent delegates to AbsentOptional.absent, and ofNullable chooses
 * between the two. Subclasses supply presence, retrieval, the fallbacks and equality.
 */
package app.ui;

import java.io.Serializable;

public abstract class OptionalValue<T> implements Serializable {
	public abstract boolean isPresent();
	public abstract T get();
	
	public abstract T or(T defaultValue);
	public abstract T orNull();
	public abstract OptionalValue<T> orOptional(OptionalValue<? extends T> alternate);
	public abstract T orGet(ValueProvider10<? extends T> supplier);

    @Override
    public abstract boolean equals(Object obj);
    @Override
    public abstract int hashCode();
    @Override
    public abstract String toString();
    
    public static <T> OptionalValue<T> of(T reference) {
      return new Present<T>(Checks2.check(reference));
    }
    
    public static <T> OptionalValue<T> absent() {
        return AbsentOptional.absent();
    }
    
    /**
     * A null argument yields absent(); anything else is wrapped directly, without the
     * Checks2.check call that of makes.
     */
    public static <T> OptionalValue<T> ofNullable(T nullableReference) {
      return (nullableReference == null)
          ? OptionalValue.<T>absent()
          : new Present<T>(nullableReference);
    }
    
    public static final long serialVersionUID = 0L;
}
