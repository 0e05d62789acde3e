/*
 * Handles the outcome of an asynchronous fetch of a ResourceHandle. On success the non-null handle
 * goes to the helper's consumer, and a CodecException thrown there is logged instead of
 * propagating. On failure, a cancellation while the edge is in state 2 is logged at info level;
 * every other case is logged as a warning that includes a description of the edge's state and the
 * throwable.
 */
package app.ui;

import java.util.concurrent.CancellationException;

public class FetchCallback2 implements FutureCallback2<ResourceHandle> {

    public final ReleaseHelper helper;
    public final SurfaceEdge edge;

    public FetchCallback2(ReleaseHelper helper, SurfaceEdge edge) {
        this.helper = helper;
        this.edge = edge;
    }

    @Override
    public void onFailure(Throwable throwable) {
        // State is read once for the branch choice; the warning message reads it again, so the two
        // reads can differ if the edge changes in between.
        int state = edge.getState();
        String tag = KeyedStringDecoder.decode("", (short) (SeededRandom.nextInt() ^ 0xffffe4bc) ,(short) (SeededRandom.nextInt() ^ 0xffffe659));

        // Both conditions must hold for the info path, which drops the throwable; a cancellation
        // in any other state, or any other failure in state 2, takes the warning path with the
        // throwable attached.
        if (state == 2 && throwable instanceof CancellationException) {
            TaggedLogger.info(tag, ZipEntryVerifier.decryptString("", (short) (SlotStore.nextSlot() ^ 0x534c)));
        } else {
            TaggedLogger.warnWithThrowable(tag, StringCrypt.decrypt("", (short) (SeedGenerator2.nextSeed() ^ 0x9ec)) + FlagFormatter.describe(edge.getState()), throwable);
        }
    }

    @Override
    public void onSuccess(ResourceHandle resourceHandle) {
        // Rejects a null handle before the consumer sees it.
        Checks2.checkNotNull(resourceHandle);
        try
        {
            // Only CodecException is caught here; other exception types from the consumer reach
            // the caller.
            helper.consumer.accept(resourceHandle);
        }
        catch (CodecException e)
        {
            // decode the obfuscated string code point by code point
            short key = (short) (Seeds.nextKey() ^ 0xffffceeb);
            short step = (short) (Seeds.nextKey() ^ 0xffffb5f1);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CodePointTable table = CodePointTable.forCodePoint(codePoint);
                codePoints[count] = table.codePointAt(table.indexOf(codePoint) - (count * step ^ key));
                count++;
            }
            TaggedLogger.errorWithThrowable(new String(codePoints, 0, count), DigestHelper.decode("", (short) (SeededRandom.nextInt() ^ 0xffff8118) ,(short) (SeededRandom.nextInt() ^ 0xffffa11b)), e);
        }
    }
}
