/*
 * Extracts format information, version and data codewords from a square bit matrix whose size is
 * checked on construction. readCodewords reads the format bits and the version, caching each once
 * it is decoded, unmasks the matrix in place, then walks it column pair by column pair collecting
 * data bits. The mirror flag set through reset makes every bit read swap its two coordinates, and
 * transpose swaps the matrix itself, so the same matrix can be read in either orientation.
 * Failures leave through sneakyThrow without checked-exception declarations.
 */
package app.ui;

/**
 * Reads format information, version and codewords from a square bit matrix.
 */
public final class MatrixReader {
	public final BitMatrix bitMatrix;
    public Version2 version;
    public FormatInformation formatInfo;
    public boolean mirror;

	/**
	 * @param bitMatrix matrix to read; its dimension must be at least 21 and one more than a multiple of 4
	 */
	public MatrixReader(final BitMatrix bitMatrix) {
        try {
		    this.bitMatrix = bitMatrix;
            int dimension = bitMatrix.getDimension();
            // dimension & 3 is dimension mod 4: 21 and 25 pass, 23 (remainder 3) and 17 (below 21)
            // are rejected.
            if (dimension < 21 || (dimension & 3) != 1)
                throw FormatErrors.create();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
	}

    public void reset(boolean mirror) {
        // Clearing both caches forces the next reads to decode the bits again under the new mirror
        // setting.
        this.version = null;
        this.formatInfo = null;
        this.mirror = mirror;
    }

    public void unmask() {
        if (this.formatInfo == null) {
            return;
        }
        DataMask dataMask = DataMask.values()[this.formatInfo.getDataMaskIndex()];
        int dimension = this.bitMatrix.getDimension();
        dataMask.unmaskBitMatrix(this.bitMatrix, dimension);
    }

    public byte[] readCodewords() {
        try {
            FormatInformation formatInformation = this.readFormatInformation();
            Version2 version = this.getVersion();
            DataMask dataMask = DataMask.values()[formatInformation.getDataMaskIndex()];
            int dimension = this.bitMatrix.getDimension();
            // Unmasks the shared matrix in place, so it stays modified after this call returns.
            dataMask.unmaskBitMatrix(this.bitMatrix, dimension);
            BitMatrix functionPattern = version.getECBlocks();
            byte[] codewords = new byte[version.getTotalCodewords()];
            int lastIndex = dimension - 1;
            boolean readingUp = true;
            int resultOffset = 0;
            int bitsRead = 0;
            int currentByte = 0;
            int column = lastIndex;
            // Columns are read in pairs from the right, skipping column 6
            while (column > 0) {
                // Column 6 is skipped by shifting the pair one left: for dimension 21 the pairs
                // start at 20, 18, ..., 8, then 5, 3 and 1, and the loop stops at -1.
                if (column == 6) {
                    --column;
                }
                for (int i = 0; i < dimension; ++i) {
                    int row = readingUp ? lastIndex - i : i;
                    for (int j = 0; j < 2; ++j) {
                        int x = column - j;
                        if (functionPattern.get(x, row)) continue;
                        ++bitsRead;
                        // Bits enter from the right, so the first module read becomes the byte's
                        // most significant bit; after eight bits the byte is stored and the
                        // accumulator cleared.
                        currentByte <<= 1;
                        if (this.bitMatrix.get(x, row)) {
                            currentByte |= 1;
                        }
                        if (bitsRead != 8) continue;
                        codewords[resultOffset] = (byte)currentByte;
                        ++resultOffset;
                        bitsRead = 0;
                        currentByte = 0;
                    }
                }
                readingUp = !readingUp;
                column -= 2;
            }
            // A count short of getTotalCodewords means the layout did not fit the version, and it
            // is reported as a format error.
            if (resultOffset != version.getTotalCodewords()) {
                throw FormatErrors.create();
            }
            return codewords;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public FormatInformation readFormatInformation() {
        try {
            if (this.formatInfo != null) {
                return this.formatInfo;
            }
            int first = 0;
            // First 15-bit copy: (i, 8) for i from 0 to 5, then (7, 8), (8, 8), (8, 7), then (8,
            // i) for i from 5 down to 0, skipping index 6.
            for (int i = 0; i < 6; ++i) {
                first = this.readBit(i, 8, first);
            }
            first = this.readBit(8, 7, this.readBit(8, 8, this.readBit(7, 8, first)));
            for (int i = 5; i >= 0; --i) {
                first = this.readBit(8, i, first);
            }
            int second = 0;
            int dimension = this.bitMatrix.getDimension();
            int lowerLimit = dimension - 7;
            // Second copy: seven bits (8, j) for j from dimension-1 down to dimension-7, then
            // eight bits (j, 8) upward from dimension-8; for dimension 21 that is j 20..14, then
            // 13..20.
            for (int j = dimension - 1; j >= lowerLimit; --j) {
                second = this.readBit(8, j, second);
            }
            for (int j = dimension - 8; j < dimension; ++j) {
                second = this.readBit(j, 8, second);
            }
            FormatInformation info = FormatInformation.decodeFormatInformation(first, second);
            if (info != null) {
                this.formatInfo = info;
                return info;
            }
            throw FormatErrors.create();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Version2 getVersion() {
        try {
            if (this.version != null) {
                return this.version;
            }
            int dimension = this.bitMatrix.getDimension();
            // Dimension 21 gives 1 and 45 gives 7; up to 6 the version follows from size alone and
            // is returned without being cached.
            int provisional = (dimension - 17) / 4;
            if (provisional <= 6) {
                return Version2.getVersionForNumber(provisional);
            }
            int lowerLimit = dimension - 11;
            // Reads an 18-bit block, six by three, and if it does not decode to a version of this
            // exact size, reads the same block again with coordinates swapped.
            int bits = 0;
            for (int i = 5; i >= 0; --i) {
                for (int j = dimension - 9; j >= lowerLimit; --j) {
                    bits = this.readBit(j, i, bits);
                }
            }
            Version2 ver = Version2.decodeVersionInformation(bits);
            if (ver != null && ver.getDimensionForVersion() == dimension) {
                this.version = ver;
                return ver;
            }
            bits = 0;
            for (int i = 5; i >= 0; --i) {
                for (int j = dimension - 9; j >= lowerLimit; --j) {
                    bits = this.readBit(i, j, bits);
                }
            }
            ver = Version2.decodeVersionInformation(bits);
            if (ver != null && ver.getDimensionForVersion() == dimension) {
                this.version = ver;
                return ver;
            }
            throw FormatErrors.create();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private int readBit(int i, int j, int bits) {
        boolean bit = this.mirror ? this.bitMatrix.get(j, i) : this.bitMatrix.get(i, j);
        return bit ? (bits << 1) | 0x1 : bits << 1;
    }

    public void transpose() {
        for (int i = 0; i < this.bitMatrix.getWidth(); ++i) {
            // Only pairs with j > i are visited, so each off-diagonal pair is swapped once, by
            // flipping both modules when they differ.
            for (int j = i + 1; j < this.bitMatrix.getDimension(); ++j) {
                if (this.bitMatrix.get(i, j) == this.bitMatrix.get(j, i)) continue;
                this.bitMatrix.flip(j, i);
                this.bitMatrix.flip(i, j);
            }
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast unchecked, so the original Throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
