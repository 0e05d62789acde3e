package app.ui;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    Image getImage();

    int getFormat();

    int getHeight();

    Rect getCropRect();

    void setCropRect(Rect cropRect);

    CameraScrollSource getMetadata();

    ImagePlane[] getPlanes();

    int getWidth();

    default Bitmap toBitmap() {
        return BitmapConverter.convert(this);
    }
}
