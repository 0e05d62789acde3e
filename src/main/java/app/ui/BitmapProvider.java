package app.ui;

import android.graphics.Bitmap;

/**
 * Pairs a bitmap source with a count.
 */
public abstract class BitmapProvider {
    public abstract Source2<Bitmap> getSource();
    public abstract int getCount();

    public static BitmapProvider of(Source2<Bitmap> source, int count) {
        return new BitmapSourceImpl(source, count);
    }
}
