/*
 * Abstract source whose subclasses supply a long value on each call to read.
 */
package app.ui;

public abstract class TimedSource {
    public abstract long read();
}
