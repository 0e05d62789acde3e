/*
 * Feeds a stream of EncodedBuffer items into a shared Dispatcher20 and settles a ResolvableFuture
 * when the stream ends. onSubscribe stores the subscription on the dispatcher, onError fails the
 * future, and onComplete resolves it with null. While dispatcher.terminal is null, onNext handles
 * each buffer itself: it drops buffers once the dispatcher is finished, closes and clears any held
 * current buffer, keeps an end-of-stream buffer as the new current, and otherwise requests another
 * item upstream. Once terminal is set, each buffer goes to dispatcher.process and is closed
 * afterwards.
 */
package app.ui;

public class StreamSubscriber implements Subscriber2 {

    public final Dispatcher20 dispatcher;

    public final ResolvableFuture future;

    public final ItemInfo2 scheduler;

    public StreamSubscriber(Dispatcher20 dispatcher, ResolvableFuture future, ItemInfo2 scheduler) {
        this.dispatcher = dispatcher;
        this.future = future;
        this.scheduler = scheduler;
    }

    @Override
    public void onSubscribe(FormatProvider provider) {
        dispatcher.subscription = provider;
    }

    @Override
    public void onNext(EncodedBuffer next) {
        // A null terminal selects the handling path. Every branch inside it returns before process
        // is reached.
        if (dispatcher.terminal == null) {
            String tag = app.ui.CacheUtils.decodeString("", (short) (SeedGenerator2.value() ^ 0x4404));
            // After the dispatcher has finished, incoming buffers are only logged and closed,
            // never stored.
            if (dispatcher.finished) {
                short key = (short) (SeedSource.value() ^ 0xffff8e1a);
                int[] buf = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int idx = 0;
                // decode the obfuscated log message
                while (cursor.hasNext()) {
                    int cp = cursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.lookup(cp);
                    buf[idx] = decoder.decode(decoder.code(cp) - (key + key + key + idx));
                    idx++;
                }
                TaggedLogger.info(tag, new String(buf, 0, idx));
                next.close();
                return;
            }
            // old records the replaced buffer only to choose which message is logged below. That
            // buffer has already been closed by then.
            EncodedBuffer old = null;
            if (dispatcher.current != null) {
                old = dispatcher.current;
                dispatcher.current.close();
                dispatcher.current = null;
            }
            // An end-of-stream buffer is kept open as dispatcher.current rather than closed here.
            if (next.isEndOfStream()) {
                dispatcher.current = next;
                // When the dispatcher is active with nothing queued, the buffer is only stored and
                // the call returns without draining.
                if (dispatcher.isActive() && dispatcher.queue.isEmpty()) {
                    if (old != null) {
                        short base = (short) (RandomSource2.value() ^ 0xffffb939);
                        short step = (short) (RandomSource2.value() ^ 0xffff81ed);
                        int[] buf = new int[""
                                .length()];
                        StringCursor cursor = new StringCursor("");
                        int idx = 0;
                        // decode the obfuscated log message
                        while (cursor.hasNext()) {
                            int cp = cursor.nextCodePoint();
                            CharDecoder decoder = CharDecoder.lookup(cp);
                            // The per-character offset is KEY[idx mod KEY length] XOR (idx*step +
                            // base), because * and + bind tighter than ^.
                            buf[idx] = decoder.decode(decoder.code(cp)
                                    - (StringCrypt.KEY[idx % StringCrypt.KEY.length] ^ idx * step + base));
                            idx++;
                        }
                        TaggedLogger.info(tag, new String(buf, 0, idx));
                    } else {
                        TaggedLogger.info(tag, StringObfuscation.decode("", (short) (SeedGenerator2.value() ^ 0x4b9b)));
                    }
                    return;
                }
                short base = (short) (RandomSource2.value() ^ 0xffffd1b5);
                short step = (short) (RandomSource2.value() ^ 0xffffb635);
                int[] buf = new int[""
                        .length()];
                StringCursor cursor = new StringCursor("");
                int idx = 0;
                // decode the obfuscated log message
                while (cursor.hasNext()) {
                    int cp = cursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.lookup(cp);
                    // Here the offset (idx*step XOR base) is added to the code instead of
                    // subtracted.
                    buf[idx] = decoder.decode((idx * step ^ base) + decoder.code(cp));
                    idx++;
                }
                TaggedLogger.info(tag, new String(buf, 0, idx));
                // When the dispatcher is inactive or has queued work, it drains through scheduler
                // after the new current buffer is stored.
                dispatcher.drain(scheduler);
            } else {
                // A buffer that is not end-of-stream is never kept. After logging, one more item
                // is requested upstream and this buffer is closed.
                if (old != null) {
                    TaggedLogger.info(tag, StringObfuscation.decodeKeyed("", (short) (SeedProvider.value() ^ 0x10aa), (short) (SeedProvider.value() ^ 0x6094)));
                }
                short key = (short) (SlotStore.value() ^ 0x476c);
                int[] buf = new int[""
                        .length()];
                StringCursor cursor = new StringCursor("");
                int idx = 0;
                // decode the obfuscated log message
                while (cursor.hasNext()) {
                    int cp = cursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.lookup(cp);
                    buf[idx] = decoder.decode(key + idx + decoder.code(cp));
                    idx++;
                }
                TaggedLogger.info(tag, new String(buf, 0, idx));
                dispatcher.upstream.requestNext();
                next.close();
            }
            return;
        }
        // try-with-resources closes the buffer whether process returns or throws, so process must
        // not hold on to it after the call.
        try (EncodedBuffer buffer = next) {
            dispatcher.process(buffer, scheduler);
        }
    }

    @Override
    public void onError(TypedException error) {
        // The error goes straight to the future, and dispatcher state is left as it is.
        future.setException(error);
    }

    @Override
    public void onComplete() {
        // Completion resolves the future with null, so waiters get no value, only the signal.
        future.set(null);
    }

    /**
     * Disposal does nothing here, so buffers held by the dispatcher stay as they are.
     */
    @Override
    public void onDispose() {
    }
}
