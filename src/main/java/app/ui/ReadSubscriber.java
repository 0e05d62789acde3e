/*
 * Receives read events on behalf of a Dispatcher20 and routes each buffer depending on the
 * dispatcher's state. With a processor set, the buffer is processed and closed; otherwise, outside
 * debug mode, it is queued in the sink as a ReadResult and a message is logged, with the fallback
 * item dispatched when mExtra is set. A buffer arriving after the dispatcher is CLOSED is closed
 * and an AssertionError is thrown. Errors reach the consumer only while the dispatcher has none
 * recorded, and cancelling clears the cancel signal.
 */
package app.ui;

public class ReadSubscriber implements Subscriber2 {
    public final Dispatcher20 mDispatcher;
    public final SettableSignal mCancelHandler;
    public final Consumer2 mConsumer;
    public final ItemInfo2 mFallback;

    public ReadSubscriber(final Dispatcher20 provider,
            final SettableSignal canceler,
            final Consumer2 consumer, final ItemInfo2 fallback) {
        mDispatcher = provider;
        mCancelHandler = canceler;
        mConsumer = consumer;
        mFallback = fallback;
    }

    @Override
    public void onSubscribe(FormatProvider formatProvider) {
        // Stores the provider on the dispatcher for its later processing.
        mDispatcher.mFormatProvider = formatProvider;
    }

    @Override
    public void onCancel() {
        // Cancellation is signalled by setting the handler to null.
        mCancelHandler.set(null);
    }

    @Override
    public void onNext(final EncodedBuffer buf) {
        // Any state other than CLOSED accepts the buffer; CLOSED is handled in the else branch.
        if (mDispatcher.mState != ReadState.CLOSED) {
            if (mDispatcher.mProcessor != null) {
                // Try-with-resources closes the buffer even if process throws, and the return
                // skips the close below so it is not closed twice.
                try (EncodedBuffer buffer = buf) {
                    mDispatcher.process(buffer, mFallback);
                    return;
                }
            }

            final String EMPTY_STRING = StringDecoder2.decodeString(
                    "", (short) (SeedSource.next() ^ 0xffffe2fe),
                    (short) (SeedSource.next() ^ 0xffffb092));

            if (!mDispatcher.mDebug) {
                // Outside debug mode the buffer goes to the sink wrapped in a ReadResult.
                mDispatcher.mSink.offer(new ReadResult(buf));

                if (mDispatcher.mExtra != null) {
                    short seed = (short) (SeededRandom.next() ^ 0xfffff6a6);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.next();
                        CharCodec codec = CharCodec.forChar(ch);
                        codes[count] = codec.fromCode(codec.toCode(ch) - (seed + seed + count));
                        count++;
                    }
                    TaggedLogger.log(EMPTY_STRING, new String(codes, 0, count));
                    // The fallback item is dispatched only when the dispatcher has extra data.
                    mDispatcher.dispatchItem(mFallback);
                } else {
                    short seed = (short) (Seeds.next() ^ 0xffffeb3a);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.next();
                        CharCodec codec = CharCodec.forChar(ch);
                        codes[count] = codec.fromCode(codec.toCode(ch) - (seed ^ count));
                        count++;
                    }
                    TaggedLogger.log(EMPTY_STRING, new String(codes, 0, count));
                }
            } else {
                short seed = (short) (FlagsSeed.next() ^ 0x17dc);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    codes[count] = codec.fromCode(seed + seed + count + codec.toCode(ch));
                    count++;
                }
                TaggedLogger.log(EMPTY_STRING, new String(codes, 0, count));
            }

            // Closes the buffer on every path that did not use the processor.
            buf.close();
        } else {
            // Released before the error so a late buffer is not left open.
            buf.close();
            short seed = (short) (Seeds.next() ^ 0xffffc72f);
            short offset = (short) (Seeds.next() ^ 0xffffac7c);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes[count] = codec.fromCode(seed + count + codec.toCode(ch) + offset);
                count++;
            }
            throw new AssertionError(new String(codes, 0, count));
        }
    }

    @Override
    public void onError(TypedException ex) {
        // Only the first error reaches the consumer while the dispatcher has not recorded one.
        if (mDispatcher.mError == null) {
            mConsumer.accept(ex);
        }
    }

    @Override
    public void onComplete() {
    }
}
