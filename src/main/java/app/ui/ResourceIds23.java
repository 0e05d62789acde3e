/*
 * Holds public static ints and int arrays that other code reads by name. None of them is final, so
 * any code can reassign them at runtime. Fields without an initializer start at 0.
 */
package app.ui;

public final class ResourceIds23 {
    public static int value01 = 3;
    public static int value02 = 1;
    public static int opacityTensorFour = 3;
    public static int lastValidOpacity = 5;
    public static int opacityTensorFive = 2;
    public static int opacityTensorSix = 10;
    public static int octivity = 1;
    public static int regionalOpacityArray;
    public static int value09;
    public static int frameCounter = 3;
    public static int value11;
    public static int minOpacity = 8;
    public static int maxOpacity = 8;
    public static int opacityTensorNine;
    public static int shortTermOpacityThreshold = 6;
    public static int opacityTensorTen = 2;
    public static int opacityTensorEleven = 6;
    public static int opacityTensorTwelve = 4;
    public static int value19 = 4;
    public static int value20 = 2;
    public static int value21 = 9;
    public static int value22 = 5;
    public static int value23 = 1;
    public static int eventPositionX = 1;
    public static int anchorSnapshot = 3;
    public static int units = 7;
    public static int value27 = 2;
    public static int value28 = 1;
    public static int eventPositionY = 7;
    public static int uprightSnapshot = 6;
    public static int gyroHead = 9;
    public static int estimatorHeading = 7;
    public static int restingPlaneY = 4;
    public static int slot;
    public static int probabilityVariance = 5;
    public static int regionSpan = 11;
    public static int region = 4;
    /**
     * The arrays are shared, mutable instances: eventType has five entries, TextOutline eight, and
     * view two, while TextShadow and TextInput are empty, so indexing them throws.
     */
    public static int[] eventType = {16843173, 16843551, 16844359, 2130968629, 2130969240};
    public static int[] TextOutline = {
            2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122,
            2130969123
    };
    public static int[] TextShadow = {};
    public static int[] TextInput = {};
    public static int[] view = {16843173, 16844052};
}
