/*
 * Adapts progress callbacks onto a Dispatcher20. Progress is written straight to its field, and
 * active changes update its flag and refresh it. Failures are logged, and a ConfigException3 is
 * also forwarded to a consumer.
 */
package app.ui;

public class StateUpdater3 implements ProgressCallback2 {
    public final Dispatcher20 owner;
    public final Consumer2 errorSink;

    public StateUpdater3(Dispatcher20 dispatcher20, Consumer2 consumer) {
        this.owner = dispatcher20;
        this.errorSink = consumer;
    }

    @Override
    public void setProgress(double progress) {
        this.owner.progress = progress;
    }

    @Override
    public void onActiveChanged(boolean active) {
        // refresh runs only on a real change. Reporting the current state again logs a warning
        // instead, and its message ends with the reported value.
        if (this.owner.active != active) {
            this.owner.active = active;
            this.owner.refresh();
        } else {
            String message = new StringBuilder(CryptoUtils.decode("", (short) (SeededRandom.nextSeed() ^ 0xFFFFB6B4))).append(active).toString();
            short base = (short) (SeededRandom.nextSeed() ^ 0xFFFF9367);
            short shift = (short) (SeededRandom.nextSeed() ^ 0xFFFFB33A);
            // Decode the protected string one code point at a time.
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasMore()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                // Each character's code is offset by base plus its position minus shift, with both
                // shorts drawn from SeededRandom.nextSeed() on every call.
                codes[i] = codec.charOf(base + i + codec.codeOf(codePoint) - shift);
                i++;
            }
            TaggedLogger.warn(new String(codes, 0, i), message);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        // The tag and the message prefix are rebuilt from seeded values on each failure, before
        // the throwable is logged with them.
        String tag = StringCrypt.decodeText("", (short) (SeedGenerator2.nextSeed() ^ 0x6BCD));
        short base = (short) (RandomSource2.nextSeed() ^ 0x4DB1);
        // Decode the protected string one code point at a time.
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasMore()) {
            int codePoint = reader.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            codes[i] = codec.charOf((base ^ i) + codec.codeOf(codePoint));
            i++;
        }
        TaggedLogger.errorWithThrowable(tag, new String(codes, 0, i), throwable);
        // instanceof also matches subclasses; every other throwable is only logged and never
        // reaches errorSink.
        if (throwable instanceof ConfigException3) {
            this.errorSink.accept(throwable);
        }
    }
}
