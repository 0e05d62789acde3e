/*
 * Future callback that ignores success. On failure it logs the throwable under a decoded tag and
 * message, then shuts down the batch source it was built with.
 */
package app.ui;

public class FileCallback implements FutureCallback2<Void> {
    public final BatchSource batchSource;

    public FileCallback(BatchSource batchSource) {
        this.batchSource = batchSource;
    }

    /**
     * Success needs no action; only the failure path tears the source down.
     */
    @Override
    public void onSuccess(Void result) {
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Decodes the log tag and the log message.
        short tagBase = (short) (SeedGenerator.nextValue() ^ 0xffffb867);
        int[] tagChars = new int["".length()];
        CodePointIterator tagReader = new CodePointIterator("");
        int tagLength = 0;
        while (tagReader.hasNext()) {
            int codePoint = tagReader.nextCodePoint();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            tagChars[tagLength] = mapper.toCodePoint(tagBase + tagLength + mapper.toValue(codePoint));
            tagLength++;
        }
        String tag = new String(tagChars, 0, tagLength);
        // The message uses a different seed and subtracts three times the base plus the position,
        // where the tag adds.
        short messageBase = (short) (Seeds.nextValue() ^ 0xffff8e74);
        int[] messageChars = new int["".length()];
        CodePointIterator messageReader = new CodePointIterator("");
        int messageLength = 0;
        while (messageReader.hasNext()) {
            int codePoint = messageReader.nextCodePoint();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            messageChars[messageLength] = mapper.toCodePoint(mapper.toValue(codePoint)
                    - (messageBase + messageBase + messageBase + messageLength));
            messageLength++;
        }
        TaggedLogger.errorWithThrowable(tag, new String(messageChars, 0, messageLength), throwable);
        // The source is closed first and only then passed to finish with false.
        this.batchSource.close();
        this.batchSource.finish(false);
    }
}
