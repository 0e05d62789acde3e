/*
 * Tracks one pending zoom on a camera2 device: startZoom turns a zoom factor into a centered crop
 * rectangle, applyToRequest writes it into capture requests, and onCaptureCompleted resolves the
 * caller's future once a completed request carries that same rectangle. At most one future is held
 * at a time; starting a new zoom fails the earlier one, and cancelZoom clears the crop and fails
 * the pending one. The sensor's active array size and reported maximum digital zoom set the crop
 * and the zoom range.
 */
package app.ui;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

public final class ZoomController implements ZoomControl {

    public static final float DEFAULT_ZOOM = 1.0F;

    public final CameraCharacteristicsReader characteristics;

    /**
     * Crop written into requests; null means no zoom is set, and getCropRegion then reports the
     * full active array instead.
     */
    public Rect cropRegion = null;
    public ResolvableFuture<Void> pendingCompleter;
    /**
     * Crop the pending future waits to see echoed back in a capture result; cleared on a match or
     * on cancel.
     */
    public Rect appliedCropRegion = null;

    public ZoomController(CameraCharacteristicsReader characteristics) {
        this.characteristics = characteristics;
    }

    @Override
    public void startZoom(float factor, ResolvableFuture<Void> completer) {
        Rect activeArraySize = getActiveArraySize();
        cropRegion = cropRectForZoom(activeArraySize, factor);

        ResolvableFuture<Void> previousCompleter = this.pendingCompleter;
        // A newer request supersedes an unfinished one, so the earlier caller's future is failed
        // before the new one replaces it.
        if (previousCompleter != null) {
            // Decode the failure message for the superseded zoom request
            short seed = (short) (KeySeed.getSeed() ^ 0x5a62);
            short offset = (short) (KeySeed.getSeed() ^ 0x1ce9);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codePoints[index] = codec.fromValue(codec.toValue(codePoint) - (seed + index) - offset);
                index++;
            }
            String message = new String(codePoints, 0, index);
            previousCompleter.setException(new AlertMessage(message));
        }

        // Both are replaced together so onCaptureCompleted compares results against this request's
        // crop, not an older one.
        this.appliedCropRegion = cropRegion;
        this.pendingCompleter = completer;
    }

    @Override
    public void cancelZoom() {
        this.appliedCropRegion = null;
        cropRegion = null;
        ResolvableFuture<Void> completer = this.pendingCompleter;
        if (completer != null) {
            // Decode the failure message for the cancelled zoom request
            short seed = (short) (MaskSeed.getSeed() ^ 0xffff9514);
            short factor = (short) (MaskSeed.getSeed() ^ 0xfffff39c);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codePoints[index] = codec.fromValue((index * factor ^ seed) + codec.toValue(codePoint));
                index++;
            }
            String message = new String(codePoints, 0, index);
            completer.setException(new AlertMessage(message));
            this.pendingCompleter = null;
        }
    }

    @Override
    public Rect getCropRegion() {
        if (cropRegion == null) {
            return getActiveArraySize();
        } else {
            return cropRegion;
        }
    }

    @Override
    public float getMinZoom() {
        return DEFAULT_ZOOM;
    }

    @Override
    public float getMaxZoom() {
        Float maxDigitalZoom = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (maxDigitalZoom == null) {
            return DEFAULT_ZOOM;
        }
        // A reported maximum below 1.0 is raised to the minimum, so getMaxZoom never returns less
        // than getMinZoom.
        if (maxDigitalZoom < getMinZoom()) {
            return getMinZoom();
        }
        return maxDigitalZoom;
    }

    @Override
    public void applyToRequest(RequestBuilder requestBuilder) {
        if (cropRegion != null) {
            requestBuilder.set(CaptureRequest.SCALER_CROP_REGION, cropRegion, OptionPriority.REQUIRED);
        }
    }

    @Override
    public void onCaptureCompleted(TotalCaptureResult result) {
        if (this.pendingCompleter != null) {
            CaptureRequest request = result.getRequest();
            Rect resultCropRegion = request == null ? null : request.get(CaptureRequest.SCALER_CROP_REGION);
            // Rectangles are compared by coordinates; a result whose request lacks this crop, such
            // as one built before startZoom, leaves the future pending for a later frame.
            if (appliedCropRegion != null && appliedCropRegion.equals(resultCropRegion)) {
                this.pendingCompleter.set(null);
                this.pendingCompleter = null;
                this.appliedCropRegion = null;
            }
        }
    }

    private Rect getActiveArraySize() {
        return Checks2.checkNotNull(characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE));
    }

    /**
     * Shrinks the sensor size by the zoom factor and centers it: for a 4000x3000 array at factor
     * 2, w=2000, h=1500, l=1000 and t=750, giving Rect(1000, 750, 3000, 2250). Coordinates are
     * truncated to int and measured from 0,0, so factor 1 returns the full width and height.
     */
    public static Rect cropRectForZoom(Rect sensorRect, float zoomFactor) {
        float w = sensorRect.width() / zoomFactor;
        float h = sensorRect.height() / zoomFactor;
        float l = (sensorRect.width() - w) / 2;
        float t = (sensorRect.height() - h) / 2;
        return new Rect((int) l, (int) t, (int) (l + w), (int) (t + h));
    }

}
