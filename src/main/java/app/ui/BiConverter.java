package app.ui;

/**
 * A bidirectional converter that allows conversion between two types.
 *
 * @param <A> The first type to convert
 * @param <B> The second type to convert
 */
public interface BiConverter<A, B> {

    /**
     * Converts an object of type B to type A.
     *
     * @param value The value of type B
     * @return The corresponding value of type A
     */
    A toA(B value);

    /**
     * Converts an object of type A to type B.
     *
     * @param value The value of type A
     * @return The corresponding value of type B
     */
    B toB(A value);

}
