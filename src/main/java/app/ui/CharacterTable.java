/*
 * Holds a raw text view and a hex view of the range from startOffset to endOffset, with layout
 * sizes, an index array and a TreeMap lookup. The array and map are stored by reference, not
 * copied, and only endOffset, height and indexes can be reassigned.
 */
package app.ui;

import java.util.TreeMap;

public class CharacterTable {
    public long endOffset;
    public int height;
    public final String hexView;
    public int[] indexes;
    public final TreeMap<Integer, Integer> lookup;
    public final String rawView;
    public final long startOffset;
    public final int lineWidth;
    public final int width;

    public CharacterTable(String rawView, String hexView, long startOffset, long endOffset, int height, int lineWidth, int width, int[] indexes, TreeMap<Integer, Integer> lookup) {
        this.rawView = rawView;
        this.hexView = hexView;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.height = height;
        this.lineWidth = lineWidth;
        this.width = width;
        this.indexes = indexes;
        this.lookup = lookup;
    }
}
