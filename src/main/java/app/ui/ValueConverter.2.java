/*
 * Generic single-method conversion from a value of type F to one of type T.
 */
package app.ui;

public interface ValueConverter<F, T> {
   T convert(F from);
}
