/*
 * Holds the camera zoom ratio and writes it into each capture request through applyTo. The
 * caller's future completes once a capture result carries the requested ratio back. setZoomRatio
 * fails any future still waiting, then installs the new one, so at most one future is pending at a
 * time. cancelZoom resets the ratio to 1.0 and fails the waiting future.
 */
package app.ui;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Range;

public final class ZoomRatioController implements ZoomRequestHandler {
    public static final float DEFAULT_ZOOM = 1.0f;

    public final CameraProperties properties;
    public final Range<Float> zoomRange;

    public float zoomRatio = DEFAULT_ZOOM;
    public float targetZoom = DEFAULT_ZOOM;
    public boolean zoomRequestEnabled = false;

    public ResolvableFuture<Void> pendingResult;

    public ZoomRatioController(CameraProperties properties) {
        this.properties = properties;
        // The range is read once at construction, and getMaxZoom and getMinZoom return its bounds.
        zoomRange = properties.getValue(InsetsControllerHelper.zoomRangeKey());

        // This flag only decides whether SettingsOverrideHelper.apply also runs in applyTo.
        zoomRequestEnabled = properties.isZoomSupported();
    }

    @Override
    public void onCaptureResult(TotalCaptureResult result) {
        if (pendingResult != null) {
            CaptureRequest request = result.getRequest();
            Float requestedZoom;
            if (request == null) {
                requestedZoom = null;
            } else {
                requestedZoom = (Float) request.get(InsetsControllerHelper.zoomRatioKey());
            }
            // Matching is exact after Float unboxing. With a target of 2.0f, a result requesting
            // 1.5f leaves the future waiting, and one requesting 2.0f completes it with null and
            // clears it. A result with no request, or no zoom value in it, is ignored.
            if (requestedZoom != null && targetZoom == requestedZoom) {
                pendingResult.set(null);
                pendingResult = null;
            }
        }
    }

    @Override
    public void applyTo(RequestBuilder builder) {
        builder.setRequestValue(InsetsControllerHelper.zoomRatioKey(),
                zoomRatio, MetadataValue.DEFAULT);
        if (zoomRequestEnabled) {
            SettingsOverrideHelper.apply(builder, MetadataValue.DEFAULT);
        }
    }

    @Override
    public void setZoomRatio(float zoomRatio, ResolvableFuture<Void> resultFuture) {
        // The new ratio is stored before the old future is failed, so the next applyTo already
        // uses it.
        this.zoomRatio = zoomRatio;

        if (pendingResult != null) {
            // Decodes the obfuscated text code point by code point.
            short key = (short) (StringKey.get() ^ 0x6866);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                codes[count] = mapper.fromCode(key + count + mapper.toCode(codePoint));
                count++;
            }
            pendingResult.setFailure(new AlertMessage(new String(codes, 0, count)));
        }

        // The superseded future is not set to null before this point; the new resultFuture simply
        // replaces it.
        targetZoom = zoomRatio;
        pendingResult = resultFuture;
    }

    @Override
    public float getMaxZoom() {
        return zoomRange.getUpper();
    }

    @Override
    public float getMinZoom() {
        return zoomRange.getLower();
    }

    @Override
    public void cancelZoom() {
        // targetZoom is left as it was. Only the ratio sent in requests goes back to 1.0.
        zoomRatio = DEFAULT_ZOOM;

        if (pendingResult != null) {
            pendingResult.setFailure(new AlertMessage(TextDecoder.decode("",
                    (short) (StringSeed.get() ^ 0xffffdee2), (short) (StringSeed.get() ^ 0xffffecf9))));
            pendingResult = null;
        }
    }

    @Override
    public Rect getActiveArraySize() {
        return Checks.requireNonNull(properties.getValue(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE));
    }
}
