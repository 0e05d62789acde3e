/*
 * Carries a status message, optionally with a code and a detail, and replays it on a RemoteTarget.
 * Messages built with the one-argument constructor go through sendSimple, and all others through
 * sendDetailed.
 */
package app.ui;

import android.os.RemoteException;

public class StatusMessage implements RemoteActionBase {
    public final String message;
    public final int code;
    public final String detail;
    public final boolean simple;

    public StatusMessage(String message) {
        this.message = message;
        this.code = 0;
        this.detail = null;
        // simple records which constructor ran, and perform uses it to choose the send method. In
        // this constructor code is 0 and detail is null.
        simple = true;
    }

    public StatusMessage(String message, int code, String detail) {
        this.message = message;
        this.code = code;
        this.detail = detail;
        // simple stays false even when detail is null, so perform still calls sendDetailed.
        simple = false;
    }

    @Override
    public String toString() {
        // Joins message, code, detail and simple in that order, interleaved with text returned by
        // several decode helpers. Each helper takes a key derived from a seed generator's next
        // value.
        String text = CryptoUtils.decode("", (short) (SeedGenerator2.nextValue() ^ 0x3de6)) + message + CacheUtils.decodeWithOffset("", (short) (SeedGenerator2.nextValue() ^ 0x1c91), (short) (SeedGenerator2.nextValue() ^ 0x22dc)) + code + ZipEntryVerifier.decodeRange("", (short) (SeedGenerator.nextValue() ^ 0xffffa3c3), (short) (SeedGenerator.nextValue() ^ 0xffffbdbc)) + detail + KeyTable.decode("", (short) (SlotStore.nextValue() ^ 0x2c2f)) + simple;
        // Decodes the final segment one code point at a time.
        short key = (short) (Seeds.nextValue() ^ 0xffffb39d);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            codes[i] = codec.toChar(codec.toCode(codePoint) - (key ^ i));
            i++;
        }
        // The text joined above is followed by the segment built in the loop.
        return text + new String(codes, 0, i);
    }

    @Override
    public void perform(RemoteTarget processor) throws RemoteException {
        if (simple) {
            processor.sendSimple(message);
        } else {
            processor.sendDetailed(message, code, detail);
        }
    }
}
