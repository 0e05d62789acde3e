/*
 * Wraps a legacy Android camera in a TextureView so its preview is shown on the view's texture.
 * Nearly every public method and surface callback forwards to one selector-based dispatch method,
 * which keeps the shared state: the open camera, the chosen camera id, the preview size and the
 * display rotation. Callers pick a camera id first, then open the camera, which picks a preview
 * size, applies parameters and starts the preview. Frame callbacks and buffers can then be
 * attached. Stopping clears the callbacks and releases the camera.
 */
package com.qualevik.sdk.face;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.TextureView;

import app.ui.CameraOrientation;
import app.ui.CharDecoder;
import app.ui.Seeds;
import app.ui.SlotStore;
import app.ui.StringCursor;

import java.io.IOException;
import java.util.List;

public class CameraView extends TextureView implements TextureView.SurfaceTextureListener {
    /**
     * Null whenever no camera is open; every case that uses it checks for null first, except the
     * open case, which assigns it.
     */
    public Camera camera = null;
    /**
     * Stays -1 until the camera-selection case stores a real id, so that case must run before the
     * camera is opened.
     */
    public int cameraId = -1;
    public int displayOrientation = 0; //the degrees that the preview images are rotated clockwise from the camera's native orientation
    public SurfaceTexture surfaceTexture;

    /**
     * Overwritten by each successful open, and read by the buffer-sizing, reopen and re-sizing
     * cases.
     */
    public int previewWidth = 640, previewHeight = 480;// default values

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The listener is registered before init so that surface callbacks from the first layout
        // reach this view.
        setSurfaceTextureListener(this);
        init();
    }

    private void init() {
        dispatch(531458);
    }

    @Override
    public SurfaceTexture getSurfaceTexture() {
        return (SurfaceTexture) dispatch(93022);
    }

    /* Start of camera1 methods operating on the TextureView*/
    private void startPreview() {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewTexture(surfaceTexture);
            camera.startPreview();
        } catch (IOException e) {
            // the preview stays stopped if the texture cannot be attached
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        dispatch(327237, surfaceTexture, width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return (Boolean) dispatch(619530, surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        dispatch(559744, surface, width, height);
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        dispatch(187737, surface);
    }

    /**
     * Stop CameraApi1 instance
     */
    public void stopCamera() {
        dispatch(458380);
    }

    public Camera.Size getPreviewSize() {
        return (Camera.Size) dispatch(531443);
    }

    /**
     * Reads the sizes directly from the camera parameters instead of dispatching, and gives null
     * when no camera is open.
     */
    public List<Camera.Size> getSupportedPreviewSizes2() {
        if (camera != null) {
            Camera.Parameters params = camera.getParameters();
            return params.getSupportedPreviewSizes();
        }
        return null;
    }

    public Camera.Size getPictureSize() {
        return (Camera.Size) dispatch(312225);
    }

    public boolean isCameraNull() {
        return (Boolean) dispatch(644379);
    }

    public void addCallbackBuffer2(byte[] buffer) {
        dispatch(604514, buffer);
    }

    public void setPreviewCallback(Camera.PreviewCallback previewCallback) {
        dispatch(179370, previewCallback);
    }

    public void setPreviewCallbackWithBuffer(Camera.PreviewCallback previewCallback) {
        dispatch(511521, previewCallback);
    }

    public int getCounterRotation() {
        return (Integer) dispatch(524799);
    }

    public Camera.Size chooseOptimalSize(int x, int y) {
        return (Camera.Size) dispatch(405229, x, y);
    }

    public Camera.Size getPreviewSize2() {
        return (Camera.Size) dispatch(465015);
    }

    /**
     * Open a specific camera If preview not supported, default preview used
     *
     * @param width  Desired resolution width
     * @param height Desired resolution height
     */
    public Camera.Size openCamera(Activity activity, int width, int height) {
        return (Camera.Size) dispatch(631097, activity, width, height);
    }

    public Camera.Size reopenCamera() {
        return (Camera.Size) dispatch(564666);
    }

    private Camera.CameraInfo getCameraInfo() {
        return (Camera.CameraInfo) dispatch(405240);
    }

    /**
     * Exposes the private dispatcher so other code can reach any case by selector.
     */
    public Object invoke(int selector, Object... args) {
        return dispatch(selector, args);
    }

    // routes each call to its handler by selector
    private Object dispatch(int selector, Object... args) {
        // The selector is reduced modulo a divisor built from SlotStore.getKey(), and the
        // remainder picks the case; a remainder with no case falls through and returns null.
        switch (selector % (0x866613cd ^ SlotStore.getKey())) {
            case 1:
                if (this.camera != null)
                    this.camera.addCallbackBuffer((byte[]) args[0]);
                return null;
            case 2:
                // The modulo maps an orientation of 0 to 0 instead of 360; for example, 90 gives
                // 270.
                return Integer.valueOf((360 - this.displayOrientation) % 360);
            case 3:
                return (this.camera == null) ? null : this.camera.getParameters().getPreviewSize();
            case 4:
                return (this.camera == null) ? null : this.camera.getParameters().getPictureSize();
            case 5:
                // Re-runs size matching against the preview size that is currently stored.
                return chooseOptimalSize(this.previewWidth, this.previewHeight);
            case 6: {
                int targetWidth = ((Integer) args[0]).intValue();
                int targetHeight = ((Integer) args[1]).intValue();
                if (this.camera == null)
                    return null;
                // For example, 640x480 gives a target ratio of about 1.333.
                double targetRatio = (double) targetWidth / targetHeight;
                List<Camera.Size> sizes = this.camera.getParameters().getSupportedPreviewSizes();
                if (sizes == null)
                    return null;
                Camera.Size optimalSize = null;
                double minRatioMatchDiff = Double.MAX_VALUE;
                double minDiff = Double.MAX_VALUE;
                // prefer sizes whose aspect ratio is close to the requested one
                for (Camera.Size size : sizes) {
                    // Skips sizes more than 0.1 away from the target ratio; with a target of
                    // 1.333, 1280x720 (1.778) is skipped and 800x600 (1.333) is kept.
                    if (Math.abs((double) size.width / size.height - targetRatio) > 0.1)
                        continue;
                    // The strict less-than keeps the earlier size when two heights tie, so list
                    // order breaks ties.
                    if (Math.abs(size.height - targetHeight) < minRatioMatchDiff) {
                        minRatioMatchDiff = Math.abs(size.height - targetHeight);
                        optimalSize = size;
                    }
                }
                // otherwise take the size with the closest height
                if (optimalSize == null) {
                    for (Camera.Size size : sizes) {
                        if (Math.abs(size.height - targetHeight) < minDiff) {
                            minDiff = Math.abs(size.height - targetHeight);
                            optimalSize = size;
                        }
                    }
                }
                // Null only when the camera reports an empty size list.
                return optimalSize;
            }
            case 8:
                return Boolean.valueOf(this.camera == null);
            case 9:
                if (this.camera != null)
                    this.camera.setPreviewCallback((Camera.PreviewCallback) args[0]);
                return null;
            case 10:
                if (this.camera != null) {
                    // Format 17 is NV21, which uses 12 bits per pixel, so 640x480 gives 307200
                    // pixels and a buffer of 460800 bytes.
                    int frameSize = this.previewWidth * this.previewHeight;
                    int bits = ImageFormat.getBitsPerPixel(17);
                    int buffSize = frameSize * bits / 8;
                    this.camera.setPreviewCallbackWithBuffer((Camera.PreviewCallback) args[0]);
                    // Only one buffer is queued, so it must be handed back through the add-buffer
                    // case after each frame, or later frames have no buffer to fill.
                    this.camera.addCallbackBuffer(new byte[buffSize]);
                }
                return null;
            case 11:
                // Reopens at the stored preview size with a null activity, which is passed on to
                // the orientation calculation.
                return openCamera(null, this.previewWidth, this.previewHeight);
            case 12: {
                Activity activity = (Activity) args[0];
                int indx1 = ((Integer) args[1]).intValue();
                int indx2 = ((Integer) args[2]).intValue();
                // Releases any camera that is already open before a new one is opened.
                stopCamera();
                this.camera = Camera.open(this.cameraId);
                // The rotation comes from the activity and the info for the selected camera id; it
                // sets both the preview rotation and the output rotation below.
                this.displayOrientation =
                        CameraOrientation.getDisplayOrientation(activity, getCameraInfo());
                this.camera.setDisplayOrientation(this.displayOrientation);
                Camera.Size size = chooseOptimalSize(indx1, indx2);
                // When no size matches, the preview falls back to 640x480, but the method still
                // returns the null size.
                if (size != null) {
                    this.previewWidth = size.width;
                    this.previewHeight = size.height;
                } else {
                    this.previewWidth = 640;
                    this.previewHeight = 480;
                }
                Camera.Parameters parameters = this.camera.getParameters();
                parameters.setPreviewSize(this.previewWidth, this.previewHeight);
                // NV21, which matches the buffer size computed when buffered callbacks are set.
                parameters.setPreviewFormat(17);
                parameters.setRotation(this.displayOrientation);
                List<String> focusModes =
                        parameters.getSupportedFocusModes();
                // the focus mode name is kept encoded and decoded here
                int firstSeed = Seeds.get();
                // Both key values come from two successive Seeds.get() calls, so this order of
                // calls matters.
                short offset = (short) ~(firstSeed ^ 0x60C1);
                int secondSeed = Seeds.get();
                short shift = (short) ~(secondSeed ^ 0x18E0);
                int[] decoded = new int["4GE?".length()];
                StringCursor cursor = new StringCursor("4GE?");
                int index = 0;
                while (cursor.hasNext()) {
                    int encodedChar = cursor.next();
                    CharDecoder decoder = CharDecoder.forChar(encodedChar);
                    int value = decoder.toValue(encodedChar);
                    // Each encoded character is mapped to a value, moved by the offset plus its
                    // position minus the shift, and mapped back to a character.
                    decoded[index] = decoder.fromValue(offset + index + value - shift);
                    index++;
                }
                String focusMode = new String(decoded, 0, index);
                // The focus mode is applied only when the camera lists it as supported; otherwise
                // the camera's default stays.
                if (focusModes.contains(focusMode))
                    parameters.setFocusMode(focusMode);
                // All parameters are committed before the preview starts, so the first frames
                // already use the chosen size and format.
                this.camera.setParameters(parameters);
                startPreview();
                return size;
            }
            case 13:
                if (this.camera != null) {
                    try {
                        // Auto-focus is cancelled first so that no focus callback arrives after
                        // the release.
                        this.camera.cancelAutoFocus();
                    } catch (Exception ignore) {
                        // releasing goes on even if autofocus cannot be cancelled
                    }
                    // Both callbacks are cleared before the preview stops, so no frame reaches a
                    // callback once the camera is released.
                    this.camera.setPreviewCallback(null);
                    this.camera.setPreviewCallbackWithBuffer(null);
                    this.camera.stopPreview();
                    this.camera.release();
                    // Clearing the field lets the null checks in the other cases treat the camera
                    // as closed.
                    this.camera = null;
                }
                return null;
            case 17: {
                Camera.CameraInfo info =
                        new Camera.CameraInfo();
                // Fills a fresh info object for the id that is currently stored.
                Camera.getCameraInfo(this.cameraId, info);
                return info;
            }
            case 18: {
                int numberOfCameras = Camera.getNumberOfCameras();
                Camera.CameraInfo info = new Camera.CameraInfo();
                // use the front-facing camera, or the last camera if there is none
                for (int id = 0; id < numberOfCameras; id++) {
                    Camera.getCameraInfo(id, info);
                    // The id is stored on every pass, so when no camera faces the front the last
                    // one is kept; with zero cameras the id stays unchanged.
                    this.cameraId = id;
                    if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
                        break;
                }
                return null;
            }
            case 19:
                startPreview();
                return null;
            case 20:
                return this.surfaceTexture;
            case 1730:
                // Keeps the new texture before starting the preview, which attaches the camera to
                // it.
                this.surfaceTexture = (SurfaceTexture) args[0];
                startPreview();
                return null;
            case 1731:
                if (this.camera != null)
                    stopCamera();
                // Reports true whether or not a camera was open.
                return Boolean.valueOf(true);
        }
        return null;
    }
}
