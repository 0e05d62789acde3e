/*
 * Declares an empty public class with no state or behavior of its own.
 */
package app.ui;

public class EmptyHolder35 {}
