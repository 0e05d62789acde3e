/*
 * Handles a failed ImageRequest only while it is still the request the holder tracks: it logs a
 * warning, disposes the holder's current object if one exists and clears the holder's request. The
 * warning text is a ZipEntryVerifier.decryptString result followed by the request name. Success is
 * ignored.
 */
package app.ui;

public class ErrorCallback implements FutureCallback2<Void> {

    public final RequestHolder holder;
    public final ImageRequest request;

    public ErrorCallback(RequestHolder holder, ImageRequest request) {
        this.holder = holder;
        this.request = request;
    }

    @Override
    public void onSuccess(Void result) {
    }

    @Override
    public void onFailure(Throwable t) {
        DebugLog2.reset();
        // An identity check, so a late failure from a replaced request cannot dispose or clear the
        // newer one.
        if (request != holder.request) {
            return;
        }
        final String msg = ZipEntryVerifier.decryptString("",
                (short) (SeedGenerator2.next() ^ 0x5342)) + holder.request.getName();
        final short key = (short) (SeedSource.next() ^ 0xFFFF8745);
        int[] codePoints = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int count = 0;

        // Decode the obfuscated tag one code point at a time.
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharEntry entry = CharDecoder.forCodePoint(codePoint);
            // Each code point is lowered by three times the key plus its index; key 2 at index 1
            // subtracts 7.
            codePoints[count] = entry.encode(entry.decode(codePoint) - (key + key + key + count));
            count++;
        }

        TaggedLogger.warn(new String(codePoints, 0, count), msg);
        if (RequestHolder.getCurrent(holder) != null) {
            RequestHolder.getCurrent(holder).dispose();
        }
        // Any further failure report for this request now stops at the identity check.
        holder.request = null;
    }

}
