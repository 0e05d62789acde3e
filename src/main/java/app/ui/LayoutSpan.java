/*
 * Mutable record linking a holder to a position, a span value and top and bottom coordinates; the
 * constructor takes span before top.
 */
package app.ui;

public class LayoutSpan {
    public ViewHolder3 holder;
    public int position;
    public int top;
    public int bottom;
    public int span;

    public LayoutSpan(ViewHolder3 holder, int position, int span, int top, int bottom) {
        this.holder = holder;
        this.position = position;
        this.span = span;
        this.top = top;
        this.bottom = bottom;
    }
}
