/*
 * Adapts an Android ImageReader to the RenderTarget interface and runs every reader call under one
 * lock object. Acquired images are wrapped in ImageProxyImpl, and acquire failures whose message
 * matches an expected text are turned into a null result instead of an exception. Image-available
 * events arrive on the handler from HandlerProvider and are passed on to the caller's executor
 * only while listenerCleared is false; setListener clears that flag and clearListener sets it.
 */
package app.ui;

import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;

import java.util.concurrent.Executor;

public class ImageReaderProxy implements RenderTarget {
    public final ImageReader reader;
    /**
     * Starts true so that no event is passed on before setListener; read and written only under
     * lock.
     */
    public boolean listenerCleared = true;
    /**
     * Guards the reader and listenerCleared; every public method and the reader callback
     * synchronize on it.
     */
    public final Object lock = new Object();

    public ImageReaderProxy(ImageReader imageReader) {
        this.reader = imageReader;
    }

    @Override
    public int imageFormat() {
        int imageFormat;
        synchronized (this.lock) {
            imageFormat = this.reader.getImageFormat();
        }
        return imageFormat;
    }

    @Override
    public int maxImages() {
        int maxImages;
        synchronized (this.lock) {
            maxImages = this.reader.getMaxImages();
        }
        return maxImages;
    }

    @Override
    public void clearListener() {
        synchronized (this.lock) {
            this.listenerCleared = true;
            this.reader.setOnImageAvailableListener(null, null);
        }
    }

    @Override
    public ImageProxy acquireNextProxy() {
        // Returns null when the reader has no image, or when isIgnorableError accepts the
        // exception; any other RuntimeException reaches the caller.
        synchronized (this.lock) {
            Image image;
            try {
                image = this.reader.acquireNextImage();
            } catch (RuntimeException e) {
                if (!isIgnorableError(e)) {
                    throw e;
                }
                image = null;
            }
            if (image == null) {
                return null;
            }
            return new ImageProxyImpl(image);
        }
    }

    @Override
    public ImageProxy acquireLatestProxy() {
        synchronized (this.lock) {
            Image image;
            try {
                // Unlike acquireNextProxy, this takes the newest image, and ImageReader closes the
                // older queued ones.
                image = this.reader.acquireLatestImage();
            } catch (RuntimeException e) {
                if (!isIgnorableError(e)) {
                    throw e;
                }
                image = null;
            }
            if (image == null) {
                return null;
            }
            return new ImageProxyImpl(image);
        }
    }

    @Override
    public int getHeight() {
        int height;
        synchronized (this.lock) {
            height = this.reader.getHeight();
        }
        return height;
    }

    @Override
    public int getWidth() {
        int width;
        synchronized (this.lock) {
            width = this.reader.getWidth();
        }
        return width;
    }

    @Override
    public void setListener(Callback listener, Executor executor) {
        synchronized (this.lock) {
            this.listenerCleared = false;
            // Replacing the reader's listener means only the most recent setListener call receives
            // events.
            this.reader.setOnImageAvailableListener(imageReader -> onImageAvailable(executor, listener, imageReader), HandlerProvider.get());
        }
    }

    @Override
    public Surface getSurface() {
        Surface surface;
        synchronized (this.lock) {
            surface = this.reader.getSurface();
        }
        return surface;
    }

    @Override
    public void close() {
        synchronized (this.lock) {
            // No flag records the close, so later calls on this proxy still go to the closed
            // reader.
            this.reader.close();
        }
    }

    private void onImageAvailable(Executor executor, Callback listener, ImageReader imageReader) {
        synchronized (this.lock) {
            // Checked under the lock, so an event that races with clearListener is dropped once
            // the flag is set; a dispatch already handed to the executor still runs.
            if (!this.listenerCleared) {
                executor.execute(() -> dispatch(listener));
            }
        }
    }

    private void dispatch(Callback listener) {
        listener.onImageProxy(this);
    }

    /**
     * True only when the exception's message equals the string built below; a null message never
     * equals a String, so such an exception is always rethrown.
     */
    private boolean isIgnorableError(RuntimeException e) {
        // Builds the expected error message from its encoded form
        short key = (short) (SecondaryKeySource.seed() ^ 0x6825);
        int[] chars = new int["".length()];
        CodePointReader source = new CodePointReader("");
        int i = 0;
        while (source.hasNext()) {
            int c = source.next();
            CharMapper mapper = CharMapper.forChar(c);
            int offset = mapper.decode(c);
            chars[i] = mapper.encode((CipherTable.keys[i % CipherTable.keys.length] ^ key + key + i) + offset);
            i++;
        }
        return new String(chars, 0, i).equals(e.getMessage());
    }
}
