/*
 * Holds a bitmap, its TypedBundle metadata and an index, and every getter reads them through one
 * private dispatch switch keyed by a selector number. The selector is reduced modulo a value mixed
 * from SlotStore.slot0(), and the remainder picks a field or the sum of the metadata's base and
 * fraction. A remainder matching no case yields null, and for getIndex and getOffset unboxing that
 * null throws a NullPointerException.
 */
package app.ui;

import android.graphics.Bitmap;

public class BitmapFrame {
    public final Bitmap bitmap;
    public final TypedBundle metadata;
    public final int index;

    public BitmapFrame(Bitmap bitmap, TypedBundle metadata, int index) {
        this.bitmap = bitmap;
        this.metadata = metadata;
        this.index = index;
    }

    public int getIndex() {
        return (Integer) dispatch(0x288be);
    }

    public float getOffset() {
        return (Float) dispatch(0x254d9);
    }

    public Bitmap getBitmap() {
        return (Bitmap) dispatch(0xa08fa);
    }

    public TypedBundle getMetadata() {
        return (TypedBundle) dispatch(0x2bca3);
    }

    // Routes a selector to the matching field or derived value; unknown selectors give null.
    private Object dispatch(int method, Object... args) {
        Object obj = null;
        switch (method % (0x866613cd ^ SlotStore.slot0())) {
            case 1:
                obj = this.bitmap;
                break;
            case 2:
                obj = this.metadata;
                break;
            case 3:
                obj = this.index;
                break;
            case 4:
                // This case reads the metadata, so a null metadata field throws here instead of
                // producing null.
                float fraction = this.metadata.getFraction();
                float base = this.metadata.getBase();
                obj = base + fraction;
                break;
        }

        return obj;
    }

    /**
     * Public entry into the same switch, so callers can pass any selector; no case reads args.
     */
    public Object invoke(int method, Object... args) {
        return dispatch(method, args);
    }
}
