package app.ui;

public final class StyleIds3 {
    /**
     * Two consecutive style IDs, held in mutable static fields.
     */
    public static int styleId1 = 2132017445;
    public static int styleId2 = 2132017446;
}
