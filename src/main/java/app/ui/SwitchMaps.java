/*
 * Static tables that turn Variant and Level ordinals into the case numbers 1 to 3.
 */
package app.ui;

// Lookup tables from enum ordinals to switch case indices; constants missing at runtime are skipped.
public class SwitchMaps {
    /**
     * Sized from the enum as it is at run time, so every ordinal indexes within bounds; constants
     * with no assigned case stay 0.
     */
    public static final int[] $SwitchMap$app$ui$Variant = new int[Variant.values().length];
    public static final int[] $SwitchMap$app$ui$Level;

    static {
        try {
            $SwitchMap$app$ui$Variant[Variant.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$Variant[Variant.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$Variant[Variant.TERTIARY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Allocated only after the Variant entries are filled; like Variant's table, it is sized
        // from the runtime enum.
        $SwitchMap$app$ui$Level = new int[Level.values().length];
        try {
            $SwitchMap$app$ui$Level[Level.LOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$Level[Level.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$Level[Level.HIGH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
