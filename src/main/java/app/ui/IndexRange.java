/*
 * Mutable holder for a start and end index plus a reversed flag; nothing here ties start to end.
 */
package app.ui;

public class IndexRange {

    public int start;
    public int end;
    public boolean reversed;
    public IndexRange(int start, int end, boolean reversed) {
        this.start =  start;
        this.end = end;
        this.reversed = reversed;
    }

}
