/*
 * Handles the outcome of a future that yields CaptureInfo and reports it to owner.liveData as a
 * status code. On success with a non-null result it logs a message ending in result.isValid(),
 * then posts 2 if the result is valid and 3 otherwise. On failure it logs the error, and it posts
 * 4 only when the error is not an AlertMessage.
 */
package app.ui;

public class ResultCallback implements FutureCallback2<CaptureInfo> {

    public final OwnerHelper owner;

    public ResultCallback(OwnerHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(CaptureInfo result) {
        // A null result ends the call without logging or posting, so liveData keeps its previous
        // value.
        if (result == null) {
            return;
        }
        short key = (short) (SeedGenerator2.value() ^ 0x7b3);
        int[] buf = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int idx = 0;
        // decode the obfuscated message prefix
        while (cursor.hasNext()) {
            int cp = cursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.lookup(cp);
            // Each code point is shifted back by key plus its index. For example, key 10 at index
            // 3 subtracts 13.
            buf[idx] = decoder.decode(decoder.code(cp) - (key + idx));
            idx++;
        }
        String prefix = new String(buf, 0, idx);
        String message = new StringBuilder(prefix).append(result.isValid()).toString();
        short tagKey = (short) (SeedGenerator.value() ^ 0xffffaa92);
        int[] tagBuf = new int["".length()];
        StringCursor tagCursor = new StringCursor("");
        int tagIdx = 0;
        // decode the obfuscated log tag
        while (tagCursor.hasNext()) {
            int cp = tagCursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.lookup(cp);
            // For the tag, the offset (tagKey XOR index) is added rather than subtracted.
            tagBuf[tagIdx] = decoder.decode((tagKey ^ tagIdx) + decoder.code(cp));
            tagIdx++;
        }
        TaggedLogger.info(new String(tagBuf, 0, tagIdx), message);
        owner.liveData.postValue(result.isValid() ? 2 : 3);
    }

    @Override
    public void onFailure(Throwable error) {
        String tag = StringCrypt.decodeLegacy("", (short) (SlotStore.value() ^ 0x347c));
        // An AlertMessage is only logged at info level, and no status is posted for it.
        if (error instanceof AlertMessage) {
            TaggedLogger.info(tag, TextCodec.decode("", (short) (Seeds.value() ^ 0xffffaa7f), (short) (Seeds.value() ^ 0xffffc7bd)));
        } else {
            TaggedLogger.error(tag, StringCodec.decode("", (short) (SeedGenerator.value() ^ 0xfffff0bc), (short) (SeedGenerator.value() ^ 0xffff9bfa)), error);
            owner.liveData.postValue(4);
        }
    }
}
