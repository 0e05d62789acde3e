/*
 * A mutable holder that pairs a URLSpan with its text and start and end offsets.
 */
package app.ui;

import android.text.style.URLSpan;

public class LinkInfo {
    public int end;
    public URLSpan span;
    public int start;
    public String text;
}
