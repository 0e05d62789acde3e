/*
 * Handles the outcome of a fetch that yields a BufferChannel. On success it wires the channel to
 * the service context and starts it. On failure it reports the throwable to the context along with
 * text built from code points.
 */
package app.ui;

public class FetchCallback
implements FutureCallback2<BufferChannel> {

    public final ServiceContext context;

    public FetchCallback(ServiceContext context) {
        this.context = context;
    }

    @Override
    public void onFailure(Throwable t) {
        // Decodes the error message one code point at a time.
        short offset = (short) (SlotStore.nextValue() ^ 0x55f3);
        short shift = (short) (SlotStore.nextValue() ^ 0x2b64);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            codes[i] = codec.toChar(offset + i + codec.toCode(codePoint) - shift);
            i++;
        }
        // Reports with code 0 and the text built above, and passes the original throwable along.
        context.reportError(0, new String(codes, 0, i), t);
    }

    @Override
    public void onSuccess(BufferChannel c) {
        // The handler is set, and the channel is enabled and flushed, before startAsync, so the
        // channel is configured by the time it starts.
        c.setHandler(context.getHandler());
        c.setEnabled(true);
        c.flush();
        // The outcome of the start future goes to a CodecErrorCallback built with this callback,
        // and it runs on the context's executor.
        FutureCallbacks.addCallback(c.startAsync(), new CodecErrorCallback(this), context.executor);
    }
}
