/*
 * Future callback for a surface request, holding the owner and SurfaceTexture it must clean up. On
 * success it checks the result state, logs, releases the texture and clears the owner's pending
 * callback. On failure it rethrows the cause wrapped in IllegalStateException.
 */
package app.ui;

import android.graphics.SurfaceTexture;

public class TextureLoadCallback implements FutureCallback2<SurfaceResult> {
    public final SurfaceOwner owner;
    public final SurfaceTexture texture;

    public TextureLoadCallback(SurfaceOwner surfaceOwner, SurfaceTexture surfaceTexture) {
        this.owner = surfaceOwner;
        this.texture = surfaceTexture;
    }

    @Override
    public void onSuccess(SurfaceResult result) {
        // State 3 is treated as a distinct case, and the check below is given whether the state
        // differs from it.
        boolean notFinished = result.getState() != 3;
        short next = (short) (SlotStore.next() ^ 0x45b3);
        int[] iArr = new int["".length()];
        StringCipher cipher = new StringCipher("");
        int i = 0;
        while (cipher.hasNext()) {
            int nextChar = cipher.nextChar();
            CharDecoder of = CharDecoder.of(nextChar);
            iArr[i] = of.decode(next + next + i + of.encodedValue(nextChar));
            i++;
        }
        Checks2.check(notFinished, new String(iArr, 0, i));
        short first = (short) (PcgRandom.next() ^ 0xffff8466);
        short second = (short) (PcgRandom.next() ^ 0xffffc6f7);
        int[] iArr2 = new int["".length()];
        StringCipher cipher2 = new StringCipher("");
        int j = 0;
        while (cipher2.hasNext()) {
            int nextChar = cipher2.nextChar();
            CharDecoder of = CharDecoder.of(nextChar);
            iArr2[j] = of.decode(first + j + of.encodedValue(nextChar) + second);
            j++;
        }
        TaggedLogger.log(new String(iArr2, 0, j),
                CacheUtils.decodeString("", (short) (SeedSource.next() ^ 0xffff9de0)));
        // The texture is released only after the check and the log call have run.
        this.texture.release();
        CallbackHolder holder = this.owner.holder;
        // Clearing the holder's callback detaches this request from the owner.
        if (holder.callback != null) {
            holder.callback = null;
        }
    }

    @Override
    public void onFailure(Throwable th) {
        short next = (short) (RandomSource2.next() ^ 3003);
        int[] iArr = new int["".length()];
        StringCipher cipher = new StringCipher("");
        int i = 0;
        while (cipher.hasNext()) {
            int nextChar = cipher.nextChar();
            CharDecoder of = CharDecoder.of(nextChar);
            iArr[i] = of.decode(of.encodedValue(nextChar) - (next ^ i));
            i++;
        }
        throw new IllegalStateException(new String(iArr, 0, i), th);
    }
}
