package app.ui;

/**
 * A block of bytes taken from an interleaved byte array, together with the group value
 * it was created for.
 */
public final class Chunk {
    public final int index;
    public final byte[] data;

    public Chunk(int index, byte[] data) {
        this.index = index;
        this.data = data;
    }

    /**
     * Distributes the interleaved input bytes into a set of Chunk objects based on the chunk specification.
     *
     * @param data The interleaved bytes.
     * @param spec The specification for how the data should be split.
     * @return An array of Chunk objects.
     * @throws IllegalArgumentException if the bytes do not fit the chunks exactly.
     */
    public static Chunk[] split(byte[] data, ChunkSpec spec) {
        TreeNode3 tree = spec.getTree();
        IntPair4[] groups = tree.getGroups();
        int totalChunks = 0;
        // Calculate the total number of chunks to be created.
        for (IntPair4 group : groups) {
            totalChunks += group.count();
        }
        Chunk[] chunks = new Chunk[totalChunks];
        int chunkIndex = 0;
        // For each group, create the required number of Chunk instances.
        for (IntPair4 group : groups) {
            for (int i = 0; i < group.count(); i++) {
                int groupValue = group.getValue();
                int capacity = groupValue + tree.getPadding();
                chunks[chunkIndex] = new Chunk(groupValue, new byte[capacity]);
                chunkIndex++;
            }
        }
        int dataSize = chunks[0].data.length - tree.getPadding();
        int lastDataRow = dataSize - 1;
        int position = 0;
        // All rows before the last data row are filled round-robin across the chunks.
        for (int i = 0; i < lastDataRow; i++) {
            for (int k = 0; k < chunkIndex; k++) {
                chunks[k].data[i] = data[position++];
            }
        }
        // With a bit width of 24 only the first eight chunks get a byte in the last data row,
        // and the remaining rows are filled with a shifted chunk order.
        boolean isSpecial = spec.getBitWidth() == 24;
        final int extra = isSpecial ? 8 : chunkIndex;
        int b1 = 0;
        while (b1 < extra) {
            chunks[b1].data[lastDataRow] = data[position++];
            b1 += 1;
        }
        for (int i = dataSize; i < chunks[0].data.length; i++) {
            for (int j = 0; j < chunkIndex; j += 1) {
                int target = isSpecial ? (j + 8) % chunkIndex : j;
                int row = (isSpecial && target > 7) ? (i - 1) : i;
                chunks[target].data[row] = data[position++];
            }
        }
        if (position != data.length)
            throw new IllegalArgumentException();
        return chunks;
    }

    public int getIndex() {
        return index;
    }

    public byte[] getData() {
        return data;
    }
}
