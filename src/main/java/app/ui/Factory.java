/*
 * Supplies new PropertyMerger instances of a fixed subtype through create().
 */
package app.ui;

public interface Factory<C extends PropertyMerger> {
    C create();
}
