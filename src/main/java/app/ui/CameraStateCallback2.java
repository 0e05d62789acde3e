/*
 * Reacts to camera2 device state changes for an ActionHost3. Each callback posts a text to the
 * host. Opening starts a session. Disconnection, error and close complete the shared future with
 * null. On open, the device goes to a CleanupTask that the host's executor runs when the session
 * future completes.
 */
package app.ui;

import android.hardware.camera2.CameraDevice;

import java.util.Objects;
import java.util.concurrent.Executor;

public class CameraStateCallback2 extends CameraDevice.StateCallback {

    public final ActionHost3 host;
    /**
     * Completed with null by onDisconnected, onError and onClosed, but not by onOpened.
     */
    public final ResolvableFuture future;

    public CameraStateCallback2(ActionHost3 host, ResolvableFuture future) {
        this.host = host;
        this.future = future;
    }

    @Override
    public void onOpened(CameraDevice camera) {
        host.post(KeyTableDecoder.decode("", (short) (AltKeySource.nextValue() ^ 0xffffcbc5)));
        // The session is requested first, and the cleanup listener is attached afterwards; a
        // listener added to an already completed future still runs.
        ListenableFuture createdFuture = ActionHost3.createSession(host, camera);
        // A null camera throws here, before any CleanupTask is built.
        Objects.requireNonNull(camera);
        Runnable cleaner = new CleanupTask(camera, 9);
        Executor executor = ActionHost3.getExecutor(host);
        createdFuture.addListener(cleaner, executor);
    }

    @Override
    public void onDisconnected(CameraDevice camera) {
        host.post(PairKeyDecoder.decode("",
                (short) (KeySource.nextValue() ^ 0xfffff4bd), (short) (KeySource.nextValue() ^ 0xffffcc06)));
        future.set(null);
    }

    @Override
    public void onError(CameraDevice camera, int error) {
        // Draws base then step from KeySource; each offset is the key table entry at count modulo
        // its length XOR (base + base + count * step), because addition binds tighter than XOR.
        short base = (short) (KeySource.nextValue() ^ 0xffffb90c);
        short step = (short) (KeySource.nextValue() ^ 0xffffe38d);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharEntry entry = CharEntry.select(codePoint);
            int value = entry.rawValue(codePoint);
            codes[count] = entry.mapToChar(
                    (KeyTableDecoder.key[count % KeyTableDecoder.key.length] ^ base + base + count * step) + value);
            count++;
        }
        // The device error code is joined onto the built text before posting.
        host.post(TextJoiner.join(new String(codes, 0, count), error));
        future.set(null);
    }

    @Override
    public void onClosed(CameraDevice camera) {
        host.post(ShortKeyDecoder.decode("", (short) (KeySource.nextValue() ^ 0xffffd4d0)));
        future.set(null);
    }
}
