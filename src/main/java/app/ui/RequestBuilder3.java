package app.ui;

import android.util.Range;

import java.util.concurrent.Executor;

public final class RequestBuilder3 {
    public int index = 0;
    public final CommandQueue queue = Queues.create();
    public Executor executor = null;
    public TaskLauncher defaultPriority;
    public TaskLauncher priority = defaultPriority = Dispatcher20.DEFAULT_PRIORITY;

    public static void applyIndex(int step, VideoConfigBuilder builder) {
        setIndexOn(step, builder);
    }

    public static void applyToken(Token token, VideoConfigBuilder builder) {
        builder.setToken(token);
    }

    public static void applyRange(int value, VideoConfigBuilder builder) {
        setRangeOn(value, builder);
    }

    public static void applyTokenDirect(Token token, VideoConfigBuilder builder) {
        applyToken(token, builder);
    }

    public static void applyDispatchIndex(int step, RangeIterator iterator) {
        applyIndexedOn(step, iterator);
    }

    public static void setIndexOn(int index, VideoConfigBuilder builder) {
        builder.setIndexValue(index);
    }

    public static void setRangeOn(int value, VideoConfigBuilder builder) {
        builder.setRange(new Range<>(Integer.valueOf(value), Integer.valueOf(value)));
    }

    public static void applyIndexedOn(int index, RangeIterator iterator) {
        iterator.applyIndexed(index);
    }

    /**
     * <p>Sets the default launcher passed to the built {@link Dispatcher20}.</p>
     *
     * @param launcher the default launcher
     * @return this builder
     */
    public RequestBuilder3 setDefaultPriority(TaskLauncher launcher) {
        this.defaultPriority = launcher;
        return this;
    }

    /**
     * <p>Sets the launcher passed to the built {@link Dispatcher20}.</p>
     *
     * @param launcher the launcher
     * @return this builder
     */
    public RequestBuilder3 setPriority(TaskLauncher launcher) {
        this.priority = launcher;
        return this;
    }

    /**
     * <p>Sets the executor passed to the built {@link Dispatcher20}.</p>
     *
     * @param executor a non-null executor
     * @return this builder
     */
    public RequestBuilder3 setExecutor(Executor executor) {
        short key = (short) (Seeds.nextSeed() ^ 0xffffcdf5);
        short step = (short) (Seeds.nextSeed() ^ 0xffff9def);
        int[] chars = new int[""
                .length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            GlyphCodec codec = GlyphCodec.forChar(codePoint);
            int decoded = codec.decode(codePoint);
            chars[length] = codec.encode((StringKeys.KEY[length % StringKeys.KEY.length] ^ key + key + length * step) + decoded);
            length++;
        }
        PipelineExecutor.check(executor, new String(chars, 0, length));
        this.executor = executor;
        return this;
    }

    /**
     * <p>Queues an index step.</p>
     *
     * @param index a positive index
     * @return this builder
     * @throws IllegalArgumentException if {@code index} is not positive
     */
    public RequestBuilder3 setIndex(int index) {
        if (index <= 0) {
            short key = (short) (RandomSource2.advanceState() ^ 0x1ffc);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                GlyphCodec codec = GlyphCodec.forChar(codePoint);
                chars[length] = codec.encode(codec.decode(codePoint) - (key ^ length));
                length++;
            }
            String message = TextConcat.join(index, new String(chars, 0, length),
                    TextDecoder.decode("",
                    (short) (Seeds.nextSeed() ^ 0xffffab28)));
            throw new IllegalArgumentException(message);
        }
        queue.add(new DispatchingConsumer(index, 0));
        return this;
    }

    /**
     * <p>Sets the mode passed to the built {@link Dispatcher20}.</p>
     *
     * @param mode either 0 or 1
     * @return this builder
     */
    public RequestBuilder3 setMode(int mode) {
        short key = (short) (SlotStore.nextSlot() ^ 0xf3);
        short offset = (short) (SlotStore.nextSlot() ^ 0x2a49);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            GlyphCodec codec = GlyphCodec.forChar(codePoint);
            chars[length] = codec.encode(key + length + codec.decode(codePoint) + offset);
            length++;
        }
        PipelineExecutor.checkArgument(mode == 0 || mode == 1, new String(chars, 0, length) + mode);
        index = mode;
        return this;
    }

    /**
     * <p>Queues a token step.</p>
     *
     * @param token a non-null token
     * @return this builder
     */
    public RequestBuilder3 setToken(Token token) {
        PipelineExecutor.check(token,
                StringKeys.decode("",
                (short) (SlotStore.nextSlot() ^ 0x716f)));
        queue.add(new TokenCommand(token, 4));
        return this;
    }

    public RequestBuilder3 addRetry(int entry) {
        queue.addFirst(new DispatchingConsumer(entry, 1));
        return this;
    }

    /**
     * <p>Queues a delay step.</p>
     *
     * @param backoff the delay value
     * @return this builder
     */
    public RequestBuilder3 setDelay(int backoff) {
        queue.add(new DispatchingConsumer(backoff, 2));
        return this;
    }

    /**
     * <p>Creates a {@link Dispatcher20} from the current settings and a snapshot of the queued steps.</p>
     *
     * @return a new dispatcher
     */
    public Dispatcher20 build() {
        return new Dispatcher20(executor, queue.snapshot(), index, defaultPriority, priority);
    }
}
