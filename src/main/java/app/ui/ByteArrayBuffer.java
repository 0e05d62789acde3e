/*
 * A fixed-size byte array with a write cursor for runs of booleans, plus a method that stretches
 * each byte into a repeated block.
 */
package app.ui;

public final class ByteArrayBuffer {
    public final byte[] data;
    public int position;

    public ByteArrayBuffer(int i) {
        this.data = new byte[i];
        this.position = 0;
    }

    private void writeBool(int i, boolean z) {
        this.data[i] = (byte) (z ? 1 : 0);
    }

    public void setByte(int i, byte b) {
        this.data[i] = b;
    }

    /**
     * Each source byte fills i consecutive slots: data [a,b] with i=3 gives [a,a,a,b,b,b]. An i of
     * zero gives an empty array, and a negative i with non-empty data throws
     * NegativeArraySizeException.
     */
    public byte[] repeat(int i) {
        final byte[] array = new byte[this.data.length * i];
        for (int i2 = 0; i2 < array.length; ++i2) {
            array[i2] = this.data[i2 / i];
        }
        return array;
    }

    /**
     * Writes n copies of the flag from the cursor onward and moves the cursor past them. Running
     * past the end throws ArrayIndexOutOfBoundsException, with position already incremented.
     */
    public void writeBools(boolean b, int n) {
        for (int i = 0; i < n; ++i) {
            this.writeBool(this.position++, b);
        }
    }
}
