package app.ui;

/**
 * Twelve static int resource identifiers. The fields are not final, so other code can reassign
 * them, and readers always see the current value.
 */
public final class ResourceIds46 {
    public static int idOne = 2130969117;
    public static int idTwo = 2130969125;
    public static int idThree = 2130969122;
    public static int idFour = 2130969116;
    public static int idFive = 2130969908;
    public static int idSix = 2130969124;
    public static int idSeven = 2130969121;
    public static int idEight = 2130968629;
    public static int idNine = 2130969119;
    public static int idTen = 2130969126;
    public static int idEleven = 2130969120;
    public static int idTwelve = 2130969114;
}
