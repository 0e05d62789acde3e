/*
 * Mutable counter plus three status flags; reset returns all four to zero or false.
 */
package app.ui;

public class RequestFlags {
    public int count;
    public boolean active;
    public boolean finished;
    public boolean cancelled;

    public void reset() {
        this.count = 0;
        this.cancelled = false;
        this.active = false;
        this.finished = false;
    }
}
