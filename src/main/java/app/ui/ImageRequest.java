/*
 * Bundles one image load: the source MediaRequest, target width and height, a rect, a matrix, an
 * index, a future, and a DrawableCallback that receives the results. Most methods forward straight
 * to the callback, so bitmaps, proxies, capture results, listeners, resets and cancellation all
 * land there. The constructor records the provider's hash code as the key and copies the ids of
 * the provider's current items. progress starts at NONE and is forwarded to the callback only when
 * it changes.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ImageRequest {

    /**
     * Value of progress while none has been reported.
     */
    public static final int NONE = -1;
    public final DrawableCallback callback;
    public final int index;
    public final MediaRequest source;
    public final int height;
    public final int width;
    public final Rect rect;
    public final Matrix matrix;
    public final List<Integer> ids;
    public final String key;
    /**
     * setProgress updates this field and informs the callback in the same step.
     */
    public int progress = NONE;
    public final ListenableFuture<Void> future;

    public ImageRequest(ItemsProvider photoProvider, MediaRequest
            mediaRequest, Rect rect, int size, int height, Matrix matrix, DrawableCallback callback, ListenableFuture<Void> future) {
        // Delegates with index 0; size becomes the width.
        this(photoProvider, mediaRequest, rect, size, height, matrix, callback, future, 0);
    }

    /**
     * The size argument is stored as width. photoProvider must be non-null, and if getItems
     * returns null then requireNonNull throws before future is assigned.
     */
    public ImageRequest(ItemsProvider photoProvider, MediaRequest mediaRequest, Rect rect, int size, int height, Matrix matrix, DrawableCallback callback, ListenableFuture<Void> future, int index) {
        this.index = index;
        this.source = mediaRequest;
        this.height = height;
        this.width = size;
        this.rect = rect;
        this.matrix = matrix;
        this.callback = callback;
        // The key is the provider's hash code as decimal text, taken at construction time.
        key = String.valueOf(photoProvider.hashCode());
        ids = new ArrayList<>();
        List<IdentifiedSession> items = photoProvider.getItems();
        Objects.requireNonNull(items);
        // Copies each item's id in list order into a new list, so later changes to the provider's
        // items do not show here.
        for (IdentifiedSession session : items) {
            ids.add(session.getId());
        }

        this.future = future;
    }

    public void setBitmap(Bitmap bitmap) {
        callback.setBitmap(bitmap);
    }

    public MediaRequest getSource() {
        return source;
    }

    public Rect getRect() {
        return rect;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public void reset() {
        callback.reset();
    }

    public boolean isReady() {
        return callback.isComplete();
    }

    public void cancel() {
        // If any progress was reported, it is pushed to 100 before the load is cancelled; a
        // request that never reported progress goes straight to cancelLoad.
        if (progress != NONE) {
            setProgress(100);
        }
        callback.cancelLoad();
    }

    public void addListener(UriHolder2 uriHolder) {
        callback.addListener(uriHolder);
    }

    public void setDrawableData(ImageCaptureResult imageCaptureResult) {
        callback.setDrawableData(imageCaptureResult);
    }

    public void addResult(ImageCaptureResult imageCaptureResult) {
        callback.addResult(imageCaptureResult);
    }

    public String getKey() {
        return key;
    }

    public void setProgress(int progress) {
        // Repeating the current value is ignored, so a second cancel does not send 100 again.
        if (this.progress != progress) {
            this.progress = progress;
            callback.setProgress(progress);
        }
    }

    public void setProxy(ImageProxy imageProxy) {
        callback.setImageProxy(imageProxy);
    }

    public boolean isSourceMissing() {
        // True when the constructor received a null MediaRequest.
        return getSource() == null;
    }

    public int getIndex() {
        return index;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public List<Integer> getIds() {
        return ids;
    }

    public ListenableFuture<Void> getFuture() {
        return future;
    }
}
