/*
 * Thirty-two mutable static int fields named as style resources. They are not final and so not
 * compile-time constants, which means readers see any value assigned at runtime.
 */
package app.ui;

public final class StyleIds2 {
    public static int styleRes01 = 2132017494;
    public static int styleRes02 = 2132017485;
    public static int styleRes03 = 2132017491;
    public static int styleRes04 = 2132017500;
    public static int styleRes05 = 2132017489;
    public static int styleRes06 = 2132017512;
    public static int styleRes07 = 2132017484;
    public static int styleRes08 = 2132017493;
    public static int styleRes09 = 2132017509;
    public static int styleRes10 = 2132017508;
    public static int styleRes11 = 2132017504;
    public static int styleRes12 = 2132017490;
    public static int styleRes13 = 2132017503;
    public static int styleRes14 = 2132017498;
    public static int styleRes15 = 2132017495;
    public static int styleRes16 = 2132017488;
    public static int styleRes17 = 2132017510;
    public static int styleRes18 = 2132017499;
    /**
     * The other thirty-one values form one unbroken run of consecutive numbers; this is the only
     * one outside it, well below the run.
     */
    public static int styleRes19 = 2132017439;
    public static int styleRes20 = 2132017486;
    public static int styleRes21 = 2132017492;
    public static int styleRes22 = 2132017507;
    public static int styleRes23 = 2132017487;
    public static int styleRes24 = 2132017483;
    public static int styleRes25 = 2132017506;
    public static int styleRes26 = 2132017502;
    public static int styleRes27 = 2132017511;
    public static int styleRes28 = 2132017505;
    public static int styleRes29 = 2132017496;
    public static int styleRes30 = 2132017501;
    public static int styleRes31 = 2132017513;
    public static int styleRes32 = 2132017497;
}
