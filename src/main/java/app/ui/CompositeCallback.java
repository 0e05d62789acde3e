/*
 * Fans each CaptureCallback event out to a list of callbacks, calling them in list order with the
 * same arguments. The list is filled once at construction but stays public and mutable afterwards.
 */
package app.ui;

import android.view.Surface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CompositeCallback extends CaptureCallback {

    /**
     * Registration order is call order; adding or removing entries while an event is being
     * dispatched makes the for-each loop throw ConcurrentModificationException.
     */
    public final List<CaptureCallback> callbacks = new ArrayList<>();

    public CompositeCallback(List<CaptureCallback> callbacks) {
        // Copies the elements, so later changes to the caller's list do not affect dispatch.
        this.callbacks.addAll(callbacks);
    }

    public static CaptureCallback of(CaptureCallback... callbacks) {
        // The varargs array is wrapped and then copied by the constructor, so of(a, b) always
        // calls a before b.
        return new CompositeCallback(Arrays.asList(callbacks));
    }

    @Override
    public void onPreviewStarted(CameraSession2 session) {
        for (CaptureCallback callback : callbacks) {
            // If one callback throws, the exception leaves the loop and the callbacks after it
            // miss this event.
            callback.onPreviewStarted(session);
        }
    }

    @Override
    public void onPreviewStopped(CameraSession2 session) {
        for (CaptureCallback callback : callbacks) {
            callback.onPreviewStopped(session);
        }
    }

    @Override
    public void onFrameAvailable(CameraSession2 session) {
        for (CaptureCallback callback : callbacks) {
            callback.onFrameAvailable(session);
        }
    }

    @Override
    public void onFrameDropped(CameraSession2 session) {
        for (CaptureCallback callback : callbacks) {
            callback.onFrameDropped(session);
        }
    }

    @Override
    public void onSurfaceChanged(CameraSession2 session, Surface surface) {
        for (CaptureCallback callback : callbacks) {
            callback.onSurfaceChanged(session, surface);
        }
    }

    @Override
    public void onConfigured(CameraSession2 session) {
        for (CaptureCallback callback : callbacks) {
            callback.onConfigured(session);
        }
    }

    @Override
    public void onClosed(CameraSession2 session) {
        for (CaptureCallback callback : callbacks) {
            callback.onClosed(session);
        }
    }

    @Override
    public void onReleased(CameraSession2 session) {
        for (CaptureCallback callback : callbacks) {
            callback.onReleased(session);
        }
    }
}
