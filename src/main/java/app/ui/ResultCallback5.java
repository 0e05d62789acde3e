/*
 * Logs a warning when the watched Void future completes, whether it succeeds or fails. Both paths
 * build a format string from encoded text, format it with the menu handler's hash code as the only
 * argument, and pass it with a tag to TaggedLogger.warn.
 */
package app.ui;

public class ResultCallback5 implements FutureCallback2<Void> {

    public final Dispatcher20 dispatcher;
    /**
     * Only its hashCode is used, as the format argument in both callbacks.
     */
    public final MenuActionHandler menuHandler;

    public ResultCallback5(Dispatcher20 dispatcher, MenuActionHandler menuHandler) {
        this.dispatcher = dispatcher;
        this.menuHandler = menuHandler;
    }

    @Override
    public void onFailure(Throwable t) {
        Object[] args = {menuHandler.hashCode()};
        // Each code point is shifted by its index times a RandomSource1 step, XORed with a
        // RandomSource1 key.
        short key = (short) (RandomSource1.nextInt() ^ 0xffffc5d5);
        short step = (short) (RandomSource1.nextInt() ^ 0xffffccf3);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int n = 0;
        while (reader.hasNext()) {
            int cp = reader.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(cp);
            codes[n] = codec.fromValue((n * step ^ key) + codec.toValue(cp));
            n++;
        }
        String message = String.format(new String(codes, 0, n), args);
        TaggedLogger.warn(StringCodec.decode("", (short) (RandomSource3.nextInt() ^ 0xffff9f65),
                (short) (RandomSource3.nextInt() ^ 0xffffb37b)), message);
    }

    @Override
    public void onSuccess(Void buffer) {
        Object[] args = {menuHandler.hashCode()};
        // Here the shift is the key plus the index; the tag below is shifted back by a
        // RandomSource4 key taken three times plus the index.
        short key = (short) (RandomSource1.nextInt() ^ 0xffffca61);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int n = 0;
        while (reader.hasNext()) {
            int cp = reader.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(cp);
            codes[n] = codec.fromValue(key + n + codec.toValue(cp));
            n++;
        }
        String message = String.format(new String(codes, 0, n), args);
        short tagKey = (short) (RandomSource4.nextInt() ^ 0xffff968e);
        int[] tagCodes = new int["".length()];
        CodePointReader tagReader = new CodePointReader("");
        int m = 0;
        while (tagReader.hasNext()) {
            int cp = tagReader.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(cp);
            tagCodes[m] = codec.fromValue(codec.toValue(cp) - (tagKey + tagKey + tagKey + m));
            m++;
        }
        TaggedLogger.warn(new String(tagCodes, 0, m), message);
    }
}
