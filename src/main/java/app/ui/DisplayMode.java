/*
 * Base type for display modes; the static factories pair a VideoResolution with one of the numeric
 * mode constants and return an ItemKey.
 */
package app.ui;

public class DisplayMode {
    /**
     * The default pairs the default resolution with mode 0, the MODE_ZERO value.
     */
    public static final DisplayMode DEFAULT_MODE = new ItemKey(VideoResolution.DEFAULT, 0);
    public static final int MODE_ONE = 1;
    public static final int MODE_THREE = 3;
    public static final int MODE_TWO = 2;
    public static final int MODE_ZERO = 0;
    public static final int MODE_FOUR = 4;

    /**
     * The marker is ignored; construction goes to the no-argument constructor.
     */
    public DisplayMode(AccessMarker marker) {
        this();
    }

    public static DisplayMode createFour(VideoResolution videoResolution) {
        return new ItemKey(videoResolution, MODE_FOUR);
    }

    public static DisplayMode createThree(VideoResolution videoResolution) {
        return new ItemKey(videoResolution, MODE_THREE);
    }

    public static DisplayMode createOne(VideoResolution videoResolution) {
        return new ItemKey(videoResolution, MODE_ONE);
    }

    public static DisplayMode createTwo(VideoResolution videoResolution) {
        return new ItemKey(videoResolution, MODE_TWO);
    }

    public DisplayMode() {}
}
