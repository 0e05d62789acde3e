/*
 * Abstract base whose subclasses supply a title string and an integer priority.
 */
package app.ui;

public abstract class Labeled2 {

    public abstract String getTitle();

    public abstract int getPriority();
}
