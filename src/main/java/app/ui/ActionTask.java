/*
 * Abstract unit of work whose subclasses define what perform() does.
 */
package app.ui;

public abstract class ActionTask {
    public abstract void perform();
}
