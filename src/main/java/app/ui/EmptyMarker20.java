/*
 * Declares a class with no members; it carries no state or behaviour.
 */
package app.ui;

public class EmptyMarker20 {}
