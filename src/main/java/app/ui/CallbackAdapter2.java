/*
 * Connects a callback with success and failure paths to a single consumer. onSuccess passes the
 * value straight to the consumer. onFailure builds a tag and a message from StringSeed-derived
 * keys and logs them with the throwable through TaggedLogger, without calling the consumer. TAG is
 * filled once, when the class loads, from StringSeed and MaskSeed values.
 */
package app.ui;

public class CallbackAdapter2<T> implements Callback3<T> {
    public static final String TAG;

    public final Consumer2<T> consumer;

    public CallbackAdapter2(Consumer2<T> consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onFailure(Throwable th) {
        String tag = MessageDecoder.decode("", (short) (StringSeed.get() ^ 0xffffc021));
        short key = (short) (StringSeed.get() ^ 0xfffffc1e);
        // Decodes the obfuscated text code point by code point.
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // Each position shifts by key XOR count, so the same input code point gives different
            // output at different positions.
            codes[count] = mapper.fromCode(mapper.toCode(codePoint) - (key ^ count));
            count++;
        }
        TaggedLogger.errorWithThrowable(tag, new String(codes, 0, count), th);
    }

    @Override
    public void onSuccess(T t) {
        this.consumer.accept(t);
    }

    static {
        // This runs at class load, so StringSeed and MaskSeed must already return usable values
        // before anything touches CallbackAdapter2.
        int mask = ~873397871 & 0x6b99920f | ~1805226511 & 0x340efe6f;
        int maskSeed = MaskSeed.get();
        int keyBase = 0x60a27fba ^ 0x545a75a5;
        // The pattern ~a & b | ~b & a is the XOR of keyBase and maskSeed. The argument below uses
        // the same pattern with stringSeed.
        int secondKey = ~keyBase & maskSeed | ~maskSeed & keyBase;
        short firstKey = (short) (StringSeed.get() ^ (mask | 0xa068f3f9) & (~mask | ~-1603734535));
        int stringSeed = StringSeed.get();
        TAG = TagDecoder.decode("", firstKey,
                (short) (~secondKey & stringSeed | ~stringSeed & secondKey));
    }
}
