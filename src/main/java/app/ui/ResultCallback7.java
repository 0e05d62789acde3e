/*
 * Future callback that ignores successful results. On failure it logs a warning with the throwable
 * and then marks the held pipeline done. Both log strings are rebuilt at call time, one code point
 * at a time, through GlyphCodec.
 */
package app.ui;

public class ResultCallback7 implements FutureCallback2<Result4> {
    /**
     * Only onError calls done on this pipeline, and onSuccess leaves it untouched.
     */
    public final Pipeline pipeline;

    public ResultCallback7(Pipeline pipeline) {
        this.pipeline = pipeline;
    }

    @Override // app.ui.FutureCallback2
    public void onSuccess(Result4 result4) {
    }

    @Override // app.ui.FutureCallback2
    public void onError(Throwable th) {
        // Decodes the first string argument of the log call
        short tagKey = (short) (LogKeySeed.current() ^ 0xffff9cfa);
        short tagOffset = (short) (LogKeySeed.current() ^ 0xffff88bb);
        int[] tagChars = new int["".length()];
        CodePointCursor tagCursor = new CodePointCursor("");
        int tagLength = 0;
        while (tagCursor.hasNext()) {
            int codePoint = tagCursor.nextCodePoint();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // Each code point's value is shifted up by both keys plus its position.
            tagChars[tagLength] = codec.fromValue(tagKey + tagLength + codec.toValue(codePoint) + tagOffset);
            tagLength++;
        }
        String tag = new String(tagChars, 0, tagLength);
        // Decodes the second string argument of the log call
        short messageKey = (short) (MessageKeySeed.current() ^ 0xffff8f1d);
        int[] messageChars = new int["".length()];
        CodePointCursor messageCursor = new CodePointCursor("");
        int messageLength = 0;
        while (messageCursor.hasNext()) {
            int codePoint = messageCursor.nextCodePoint();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            // Because + binds tighter than ^, the table entry, picked cyclically by position, is
            // XORed with twice the key plus the position. That result is then added to the code
            // point's value.
            messageChars[messageLength] = codec.fromValue((XorKeyTable.values[messageLength % XorKeyTable.values.length] ^ messageKey + messageKey + messageLength) + value);
            messageLength++;
        }
        // The warning is logged first, and done runs only after the log call returns.
        TaggedLogger.warnWithThrowable(tag, new String(messageChars, 0, messageLength), th);
        this.pipeline.done();
    }
}
