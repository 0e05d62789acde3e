/*
 * Routes capture output to one of two targets, a CaptureCallback2 or a CaptureListener, both
 * supplied by subclasses through abstract getters. Each post method hands a Runnable to
 * getExecutor(). On the executor's thread, that Runnable calls a static forward method, which
 * calls the matching private handler, so targets are never called on the posting thread. A
 * separate permit counter is read and changed only through methods that first call
 * ThreadChecker.check(). create() checks which targets are set before building an
 * ImageCaptureRequestImpl.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public abstract class CaptureController {
    /**
     * Its starting count comes from a generator created for each instance. Being public, it can
     * also be changed without going through tryAcquire or release.
     */
    public int permits = new ObfuscationKeyE().next();

    public abstract int getCapabilityA();

    public abstract int getCapabilityB();

    public abstract int getCapabilityC();

    public abstract CaptureCallback2 getCaptureCallback();

    public abstract CaptureListener getCaptureListener();

    public abstract Rect getCropRect();

    public abstract List<EventCallbacks> getEventCallbacks();

    public abstract Executor getExecutor();

    public abstract MediaRequest getMediaRequest();

    public abstract Matrix getMatrix();

    /**
     * Takes a permit only while the count is positive and never drives it below zero; for example,
     * with 1 permit the first call returns true and leaves 0, and the next returns false.
     */
    public boolean tryAcquire() {
        ThreadChecker.check();
        int i = this.permits;
        if (i <= 0) {
            return false;
        }
        this.permits = i - 1;
        return true;
    }

    /**
     * Has no upper bound, so releasing more often than acquiring raises the count above its
     * starting value.
     */
    public void release() {
        ThreadChecker.check();
        this.permits++;
    }

    public int getPermits() {
        ThreadChecker.check();
        return this.permits;
    }

    /**
     * Only scheduling happens on the caller's thread; an exception from execute, such as a
     * rejection, reaches the caller, while handler failures surface on the executor.
     */
    public void postImage(final CapturedImage capturedImage) {
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                CaptureController.forwardCallback(CaptureController.this, capturedImage);
            }
        });
    }

    public void postRequest(final CodedException2 codedException2) {
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                CaptureController.forwardRequest(CaptureController.this, codedException2);
            }
        });
    }

    public void postUri(final UriHolder2 uriHolder2) {
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                CaptureController.forwardUri(CaptureController.this, uriHolder2);
            }
        });
    }

    public void postBitmap(final Bitmap bitmap) {
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                CaptureController.forwardBitmap(CaptureController.this, bitmap);
            }
        });
    }

    public void postStatus(final int i) {
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                CaptureController.forwardStatus(CaptureController.this, i);
            }
        });
    }

    /**
     * Static bridge that runs the private handler for the given controller; the other forward
     * methods follow the same pattern.
     */
    public static void forwardRequest(CaptureController captureController, CodedException2 codedException2) {
        captureController.enqueueRequest(codedException2);
    }

    public static void forwardUri(CaptureController captureController, UriHolder2 uriHolder2) {
        captureController.applyUri(uriHolder2);
    }

    public static void forwardCallback(CaptureController captureController, CapturedImage capturedImage) {
        captureController.setCallback(capturedImage);
    }

    public static void forwardStatus(CaptureController captureController, int i) {
        captureController.notifyStatus(i);
    }

    public static void forwardBitmap(CaptureController captureController, Bitmap bitmap) {
        captureController.onBitmapCaptured(bitmap);
    }

    /**
     * Both the callback and the image must be non-null, or a NullPointerException is thrown on the
     * executor thread; a listener-only controller therefore cannot receive images this way.
     */
    private void setCallback(CapturedImage capturedImage) {
        CaptureCallback2 captureCallback = getCaptureCallback();
        Objects.requireNonNull(captureCallback);
        captureCallback.onImage(Objects.requireNonNull(capturedImage));
    }

    /**
     * Requires exactly one target. With only a callback, the request goes to enqueue; with only a
     * listener, it goes to handleRequest; with both or neither, it throws IllegalStateException.
     */
    private void enqueueRequest(CodedException2 codedException2) {
        CaptureCallback2 captureCallback = getCaptureCallback();
        boolean z = captureCallback != null;
        boolean z2 = getCaptureListener() != null;
        if (z && !z2) {
            CaptureCallback2 captureCallback2 = getCaptureCallback();
            Objects.requireNonNull(captureCallback2);
            captureCallback2.enqueue(codedException2);
        } else if (z2 && !z) {
            CaptureListener captureListener = getCaptureListener();
            Objects.requireNonNull(captureListener);
            captureListener.handleRequest(codedException2);
        } else {
            throw new IllegalStateException(RuntimeChecks.decodeString("", (short) (SeedGenerator.next() ^ 0xffffc13c), (short) (SeedGenerator.next() ^ 0xffffaa59)));
        }
    }

    /**
     * URIs go only to the listener; a missing listener or a null holder throws
     * NullPointerException.
     */
    private void applyUri(UriHolder2 uriHolder2) {
        CaptureListener captureListener = getCaptureListener();
        Objects.requireNonNull(captureListener);
        CaptureListener captureListener2 = captureListener;
        Objects.requireNonNull(uriHolder2);
        captureListener2.addUri(uriHolder2);
    }

    /**
     * The listener wins when both targets exist; when neither exists, the bitmap is dropped
     * without error.
     */
    private void onBitmapCaptured(Bitmap bitmap) {
        if (getCaptureListener() != null) {
            getCaptureListener().onBitmap(bitmap);
        } else if (getCaptureCallback() != null) {
            getCaptureCallback().onBitmap(bitmap);
        }
    }

    /**
     * Uses the same precedence as onBitmapCaptured: listener first, then callback, otherwise the
     * status is ignored.
     */
    private void notifyStatus(int i) {
        if (getCaptureListener() != null) {
            getCaptureListener().onStatus(i);
        } else if (getCaptureCallback() != null) {
            getCaptureCallback().onStatus(i);
        }
    }

    public static CaptureController create(Executor executor, CaptureCallback2 captureCallback2, CaptureListener captureListener, MediaRequest mediaRequest, Rect rect, Matrix matrix, int i, int i2, int i3, List<EventCallbacks> list) {
        // The listener and the media request must be both null or both set.
        Checks2.check((captureListener == null) == (mediaRequest == null), ZipEntryVerifier.decryptString("", (short) (RandomSource2.next() ^ 0x587b)));
        // Boolean XOR is true only when exactly one of the two targets is null. Together with the
        // previous check, valid input is either a callback alone, or a listener plus a media
        // request with no callback.
        boolean exactlyOneTarget = captureCallback2 == null ^ captureListener == null;
        short s = (short) (Seeds.next() ^ 0xffff85fc);
        // Builds the message for the next check by shifting each code point down by 3*s plus its
        // index.
        int[] iArr = new int["".length()];
        StringCursor stringCursor = new StringCursor("");
        int i4 = 0;
        while (stringCursor.hasNext()) {
            int nextCodePoint = stringCursor.nextCodePoint();
            CharDecoder forCodePoint = CharDecoder.forCodePoint(nextCodePoint);
            iArr[i4] = forCodePoint.encode(forCodePoint.decode(nextCodePoint) - (s + s + s + i4));
            i4++;
        }
        Checks2.check(exactlyOneTarget, new String(iArr, 0, i4));
        // Arguments are passed through in the order received, including the capability ints and
        // event callbacks.
        return new ImageCaptureRequestImpl(executor, captureCallback2, captureListener, mediaRequest, rect, matrix, i, i2, i3, list);
    }
}
