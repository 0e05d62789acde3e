package app.ui;

public interface Codec2 {

    void reset() throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException;

    int getBlockSize();

    int encode(final byte[] input, final int inputSize, final byte[] output, final int outputSize) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    int decode(final byte[] input, final int inputSize, final byte[] output, final int outputSize) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

}
