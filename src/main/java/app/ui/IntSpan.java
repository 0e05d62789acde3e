/*
 * Holds mutable start, end and flag values for a span. A new span starts at zero to zero, and each
 * setter returns the same instance so calls chain.
 */
package app.ui;

public final class IntSpan {
    public int end;
    public int flags;
    public int start;

    public IntSpan(int flags) {
        super();
        this.start = 0;
        this.end = 0;
        this.flags = flags;
    }

    public int getEnd() {
        return this.end;
    }

    public int getFlags() {
        return this.flags;
    }

    public int getStart() {
        return this.start;
    }

    public IntSpan setEnd(int value) {
        this.end = value;
        return this;
    }

    public IntSpan setStart(int value) {
        this.start = value;
        return this;
    }
}
