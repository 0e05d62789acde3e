/*
 * Holds, in final fields, one chunk's bytes together with its source, its index and a flag marking
 * the final chunk.
 */
package app.ui;

public class EncodedChunk {
    public final ChunkSource source;
    public final int index;
    public final byte[] data;
    public final boolean lastChunk;

    public EncodedChunk(ChunkSource source, int index, byte[] data, boolean lastChunk) {
        this.source = source;
        this.index = index;
        this.data = data;
        this.lastChunk = lastChunk;
    }
}
