/*
 * Reduces an event listener, possibly a tree of composites, to one camera capture callback: leaves
 * are collected depth-first into a list, and the list is combined into a template only when it
 * does not hold exactly one callback.
 */
package app.ui;

import android.hardware.camera2.CameraCaptureSession;

import java.util.ArrayList;
import java.util.List;

public final class CallbackUtils {

    public static CameraCaptureSession.CaptureCallback wrap(EventCallbacks listener) {
        if (listener == null) return null;
        ArrayList<CameraCaptureSession.CaptureCallback> callbacks = new ArrayList<>();
        flatten(listener, callbacks);
        // A lone callback is returned unwrapped; an empty list, which arises when composites hold
        // no children, still goes to DefaultTemplate.create.
        return callbacks.size() == 1 ? callbacks.get(0) : DefaultTemplate.create(callbacks);
    }

    public static void flatten(EventCallbacks listener,
                               List<CameraCaptureSession.CaptureCallback> outCallbacks) {
        if (listener instanceof CompositeListener) {
            for (EventCallbacks sub : ((CompositeListener) listener).getListeners()) {
                flatten(sub, outCallbacks);
            }
        } else if (listener instanceof TemplateFactory) {
            outCallbacks.add(((TemplateFactory) listener).getCallback());
        } else {
            outCallbacks.add(new CaptureResultDispatcher(listener));
        }
    }

}
