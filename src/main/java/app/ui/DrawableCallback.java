/*
 * Interface for receiving data, a bitmap, frame images and results, reporting error codes, and
 * cancelling or resetting.
 */
package app.ui;

import android.graphics.Bitmap;

public interface DrawableCallback {

    void setDrawableData(CodedException2 data);

    boolean isCancelled();

    void onErrorCode(int errorCode);

    void onResult(CodedException2 result);

    void cancel();

    void setBitmap(Bitmap bitmap);

    void reset();

    void setFrameCallback(UriHolder2 frameCallback);

    void onFrameImage(FrameImage frameImage);

}
