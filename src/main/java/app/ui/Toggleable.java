/*
 * Lets an object report whether it is currently checked.
 */
package app.ui;

public interface Toggleable {
  boolean isChecked();
}
