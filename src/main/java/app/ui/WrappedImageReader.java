/*
 * Decorates a RenderTarget and forwards size, surface, format, close and cleanup calls unchanged.
 * Images from either acquire method are rewrapped with an ImageInfo that carries the pending
 * request's key and first index. Wrapping consumes the request, so each request tags at most one
 * image. setRequest accepts a new request only when none is pending. Availability callbacks report
 * this wrapper rather than the delegate, so listeners acquire wrapped images.
 */
package app.ui;

import android.util.Pair;
import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

public class WrappedImageReader implements RenderTarget {
    public final RenderTarget delegate;
    /**
     * Set by setRequest and cleared by wrap or clearRequest.
     */
    public ImageRequest request;

    public WrappedImageReader(RenderTarget delegate) {
        this.delegate = delegate;
    }

    private void forwardTo(Callback callback, RenderTarget target) {
        // The delegate's target is ignored and this wrapper is reported instead, so a listener
        // that acquires from its argument gets wrapped images.
        callback.onImageAvailable(this);
    }

    private ImageProxy wrap(ImageProxy proxy) {
        if (proxy == null) {
            // A null image is returned as is, and any pending request stays for the next image.
            return null;
        }
        // With no pending request the image gets an empty PropertyBag. Otherwise only index 0 of
        // the request's indices is stored, paired with its key.
        PropertyBag bag = this.request == null ? PropertyBag.empty()
                : PropertyBag.of(new Pair<>(this.request.getKey(), this.request.getIndices().get(0)));
        // Cleared before wrapping so the next acquired image is not tagged with the same request.
        this.request = null;
        // The size comes from the image's own dimensions, not the delegate's getWidth and
        // getHeight. The image's metadata tag is kept alongside the new bag.
        return new ImageProxyWrapper(proxy, new Size(proxy.getWidth(), proxy.getHeight()), new ImageInfo(new DelegatingOptions(bag, proxy.getMetadata().getTag())));
    }

    @Override // app.ui.RenderTarget
    public void close() {
        this.delegate.close();
    }

    @Override // app.ui.RenderTarget
    public int getHeight() {
        return this.delegate.getHeight();
    }

    @Override // app.ui.RenderTarget
    public Surface getSurface() {
        return this.delegate.getSurface();
    }

    @Override // app.ui.RenderTarget
    public int getWidth() {
        return this.delegate.getWidth();
    }

    @Override // app.ui.RenderTarget
    public void cleanUp() {
        this.delegate.cleanUp();
    }

    @Override // app.ui.RenderTarget
    public ImageProxy acquireLatestImage() {
        return wrap(this.delegate.acquireLatestImage());
    }

    @Override // app.ui.RenderTarget
    public int getMaxImages() {
        return this.delegate.getMaxImages();
    }

    @Override // app.ui.RenderTarget
    public int getImageFormat() {
        return this.delegate.getImageFormat();
    }

    public void setRequest(ImageRequest imageRequest) {
        // Recorded before anything changes: the check below receives whether no request was
        // pending.
        boolean noRequest = this.request == null;
        short seed = (short) (SlotStore.value() ^ 0x30b1);
        // The check message is built per character, each shifted by a SlotStore-derived seed plus
        // index and a cycled CipherTable.KEY entry.
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars[length] = codec.fromValue(codec.toValue(codePoint)
                    - (CipherTable.KEY[length % CipherTable.KEY.length] ^ seed + length));
            length++;
        }
        Checks2.check(noRequest, new String(chars, 0, length));
        // Assigned after the check, so the check runs before a pending request can be replaced.
        this.request = imageRequest;
    }

    public void clearRequest() {
        // Drops a pending request without tagging any image.
        this.request = null;
    }

    @Override // app.ui.RenderTarget
    public void setOnImageAvailableListener(Callback callback, Executor executor) {
        // Wraps the caller's callback so the delegate's notifications are rerouted through
        // forwardTo on the given executor.
        this.delegate.setOnImageAvailableListener(target -> forwardTo(callback, target), executor);
    }

    @Override // app.ui.RenderTarget
    public ImageProxy acquireNextImage() {
        return wrap(this.delegate.acquireNextImage());
    }
}
