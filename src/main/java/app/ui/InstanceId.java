/*
 * Wraps a capture request and gives it an id built from a fixed prefix, the request's own id, a
 * separator and a random UUID. Values read through getValue are shifted down by a settable offset
 * and then passed through SizeUtils.normalize.
 */
package app.ui;

import java.util.UUID;

public class InstanceId extends RequestBase {
    public final String id;
    public int offset;

    public InstanceId(CaptureRequestInfo captureRequestInfo) {
        super(captureRequestInfo);
        // Decodes the id prefix
        short next = (short) (SeededRandom.next() ^ -15194);
        int[] iArr = new int["".length()];
        StringCursor stringCursor = new StringCursor("");
        int i = 0;
        while (stringCursor.hasNext()) {
            int nextCodePoint = stringCursor.nextCodePoint();
            CharDecoder forCode = CharDecoder.forCode(nextCodePoint);
            iArr[i] = forCode.mapCode(forCode.offset(nextCodePoint) - (next + next + i));
            i++;
        }
        String str = new String(iArr, 0, i);
        // The random UUID suffix makes each instance's id distinct, even when two instances wrap
        // the same request id.
        this.id = str + captureRequestInfo.getId() + TextCodec.decode("", (short) (SeedSource.next() ^ -10294)) + UUID.randomUUID().toString();
    }

    @Override
    public String getId() {
        return this.id;
    }

    public void setOffset(int i) {
        this.offset = i;
    }

    @Override
    public int getValue() {
        return getValue(0);
    }

    @Override
    public int getValue(int i) {
        // Subtracts offset before normalizing; with the default offset of 0, the result is simply
        // the normalized base value.
        return SizeUtils.normalize(super.getValue(i) - this.offset);
    }
}
