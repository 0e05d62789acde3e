/*
 * Lookup table from ImageInfo2.Mode ordinals to case numbers 1 to 6 for PICTURE through ANALYSIS,
 * letting switches branch on int keys; any mode not assigned stays 0.
 */
package app.ui;

public class ModeSwitchMap13 {
    public static final int[] $SwitchMap$app$ui$ImageInfo2$Mode = new int[ImageInfo2.Mode.values().length];

    static {
        // Each assignment has its own try, so a constant missing from the runtime enum throws a
        // NoSuchFieldError that is swallowed, and the other entries are still filled.
        try {
            $SwitchMap$app$ui$ImageInfo2$Mode[ImageInfo2.Mode.PICTURE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$ImageInfo2$Mode[ImageInfo2.Mode.IMAGE_CAPTURE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$ImageInfo2$Mode[ImageInfo2.Mode.VIDEO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$ImageInfo2$Mode[ImageInfo2.Mode.VIDEO_CAPTURE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$ImageInfo2$Mode[ImageInfo2.Mode.PREVIEW.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$ImageInfo2$Mode[ImageInfo2.Mode.ANALYSIS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
