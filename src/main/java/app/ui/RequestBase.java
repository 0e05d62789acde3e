/*
 * Subclasses FragmentHost without adding members, inheriting all its behavior.
 */
package app.ui;

public class RequestBase extends FragmentHost {
}
