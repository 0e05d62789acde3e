/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package app.ui;

public class Sentinel3 {}
