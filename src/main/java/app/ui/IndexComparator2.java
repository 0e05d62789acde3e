/*
 * Orders Integer keys by passing each pair, with the buffer given at construction, to the
 * decoder's compareWithBuffer, whose sign decides the order.
 */
package app.ui;

import java.nio.ByteBuffer;
import java.util.Comparator;

public class IndexComparator2 implements Comparator<Integer> {
    public final ByteDecoder decoder;
    public final ByteBuffer buffer;

    public IndexComparator2(ByteDecoder decoder, ByteBuffer buffer) {
        this.decoder = decoder;
        this.buffer = buffer;
    }

    @Override
    public int compare(Integer first, Integer second) {
        return this.decoder.compareWithBuffer(first, second, this.buffer);
    }
}
