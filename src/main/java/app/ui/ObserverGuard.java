/*
 * Watches frame callbacks and completes a pending future once, when a frame's properties carry a
 * value equal to that future's hash code. The first frame also writes one log line with the frame
 * description and two clock readings. The AtomicBoolean is shared with the creator, so whichever
 * path sets it first wins. The completion runnable is queued at most once through this guard.
 */
package app.ui;

import android.os.SystemClock;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class ObserverGuard extends EventCallbacks {
    public final ActionTarget dispatcher;
    public final AtomicBoolean dispatched;
    public final ResolvableFuture future;
    public final ImageWriter2 callbackDispatcher;

    /**
     * Cleared on the first onFrame, so the log line is written once per guard. It is a plain
     * field, not an atomic one.
     */
    public boolean firstCall = true;

    public ObserverGuard(ActionTarget dispatcher, AtomicBoolean dispatched, ResolvableFuture future, ImageWriter2 callbackDispatcher) {
        this.dispatcher = dispatcher;
        this.dispatched = dispatched;
        this.future = future;
        this.callbackDispatcher = callbackDispatcher;
    }

    /**
     * Static entry that registers this guard with the writer so it starts receiving frame
     * callbacks.
     */
    public static void notifyWriterStatic(ObserverGuard out, ImageWriter2 writer) {
        out.notifyWriter(writer);
    }

    private void notifyWriter(ImageWriter2 writer) {
        writer.register(this);
    }

    @Override
    public void onFrame(int sequenceId, FrameInfoSource frameInfo) {
        super.onFrame(sequenceId, frameInfo);

        if (firstCall) {
            firstCall = false;
            String v1 = ZipEntryVerifier.decryptWithKeys("", (short) (SlotStore.next() ^ 0x624), (short) (SlotStore.next() ^ 31120)) + frameInfo.describe() + StringCrypt.decode("", (short) (SeedGenerator.next() ^ 0xffffbd13)) + SystemClock.uptimeMillis() + CryptoUtil.decrypt("", (short) (SeedGenerator.next() ^ 52502)) + SystemClock.elapsedRealtime();

            // Decodes the log tag.
            short tagKey = (short) (Seeds.next() ^ 0xffff86ef);
            int[] tagChars = new int["".length()];
            StringCursor tagCursor = new StringCursor("");
            int tagIndex = 0;
            while (tagCursor.hasNext()) {
                int codePoint = tagCursor.nextChar();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                // Each output char is the mapped code plus twice tagKey plus its position, so
                // equal input chars at different positions give different output chars.
                tagChars[tagIndex] = mapper.charOf(tagKey + tagKey + tagIndex + mapper.codeOf(codePoint));
                tagIndex++;
            }
            TaggedLogger.info(new String(tagChars, 0, tagIndex), v1);
        }

        // Skips the property lookup entirely once any holder of the shared flag has dispatched.
        if (!dispatched.get()) {

            PropertyBag properties = frameInfo.properties();
            // Decodes the property key.
            short num1 = (short) (SeedGenerator.next() ^ 0xffffe6f5);
            short num2 = (short) (SeedGenerator.next() ^ 0xffffe1d9);
            int[] keyChars = new int["".length()];
            StringCursor keyCursor = new StringCursor("");
            int keyIndex = 0;
            while (keyCursor.hasNext()) {
                int codePoint = keyCursor.nextChar();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                keyChars[keyIndex] = mapper.charOf(num1 + keyIndex + mapper.codeOf(codePoint) + num2);
                keyIndex++;
            }
            Object resultObject = properties.get(new String(keyChars, 0, keyIndex));

            // The stored property must be an Integer or the cast throws. A missing property (null)
            // just leaves the future pending until a later frame.
            if (resultObject != null && ((Integer) resultObject).intValue() == future.hashCode()) {
                // getAndSet does the check and the marking in one step, so two frames racing here
                // still queue only one DispatchRunnable5. This point is reached only when
                // future.set(null) returns true.
                if (future.set(null) && !dispatched.getAndSet(true)) {
                    Executor executor = ExecutorKeys.executor();
                    executor.execute(new DispatchRunnable5(this, callbackDispatcher, 1));
                }
            }
        }
    }
}
