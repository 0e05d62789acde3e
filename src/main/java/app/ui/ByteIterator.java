/*
 * Walks a ByteString from index 0 up to the size read at construction, one byte per call, and
 * throws NoSuchElementException once the bytes run out.
 */
package app.ui;

import java.util.NoSuchElementException;

public class ByteIterator extends AbstractByteIterator {

    public final ByteString byteString;
    public int lastIndex = 0;
    public final int limit;

    public ByteIterator(ByteString byteString) {
        this.byteString = byteString;
        this.limit = byteString.size();
    }

    @Override
    public boolean hasNext() {
        return this.lastIndex < this.limit;
    }

    @Override
    public byte nextByte() {
        int i = this.lastIndex;
        // lastIndex is the index of the next byte to return, so for a size of 3 the calls return
        // bytes 0, 1 and 2, and the fourth call throws.
        if (i >= this.limit) {
            throw new NoSuchElementException();
        }
        this.lastIndex = i + 1;
        return this.byteString.byteAt(i);
    }
}
