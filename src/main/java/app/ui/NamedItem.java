/*
 * Contract for objects that report their name as a String.
 */
package app.ui;

public interface NamedItem {

    String getName();
}
