/*
 * Image proxy that forwards every image query and crop change to a wrapped ImageProxy. On close,
 * it tells each registered listener that it has been closed. Listeners are kept in a HashSet
 * guarded by lock, so a listener added twice is registered once.
 */
package app.ui;

import android.graphics.Rect;
import android.media.Image;

import java.util.HashSet;
import java.util.Set;

public abstract class ScaledImage implements ImageProxy {
    public final Object lock = new Object();
    public final ImageProxy delegate;
    public final Set<EventListener2> listeners = new HashSet<EventListener2>();

    public ScaledImage(ImageProxy delegate) {
        this.delegate = delegate;
    }

    @Override
    public void close() {
        // The delegate is closed before listeners are told, so callbacks see an image that is
        // already closed.
        delegate.close();
        notifyListeners();
    }

    @Override
    public int getFormat() {
        return delegate.getFormat();
    }

    @Override
    public int getHeight() {
        return delegate.getHeight();
    }

    @Override
    public int getWidth() {
        return delegate.getWidth();
    }

    @Override
    public Image getImage() {
        return delegate.getImage();
    }

    @Override
    public Rect getCropRect() {
        return delegate.getCropRect();
    }

    public void addListener(EventListener2 eventListener) {
        synchronized (lock) {
            listeners.add(eventListener);
        }
    }

    @Override
    public ImagePlane[] getPlanes() {
        return delegate.getPlanes();
    }

    @Override
    public void setCropRect(Rect rect) {
        delegate.setCropRect(rect);
    }

    @Override
    public CameraScrollSource getMetadata() {
        return delegate.getMetadata();
    }

    public void notifyListeners() {
        HashSet<EventListener2> listenersCopy = null;
        // The set is copied under the lock and callbacks run outside it, so a listener may
        // register others during onProxyClosed without deadlock or concurrent modification.
        // Listeners added that way are not called in this round.
        synchronized (lock) {
            listenersCopy = new HashSet<EventListener2>(listeners);
        }
        for (EventListener2 el : listenersCopy) {
            el.onProxyClosed(this);
        }
    }
}
