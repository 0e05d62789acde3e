package app.ui;

import java.nio.ByteBuffer;

public final class ByteStrings {

    public static ByteString fromBytes(byte[] bytes) {
        return ByteString.of(bytes);
    }

    public static void attach(ByteString byteString, ByteSink supplier) {
        byteString.attach(supplier);
    }

    public static ByteString fromBytesRange(byte[] typeUrl, int start, int length) {
        return ByteString.ofRange(typeUrl, start, length);
    }

    public static ByteString fromBuffer(ByteBuffer buffer) {
        return ByteString.copyOf(buffer);
    }
}
