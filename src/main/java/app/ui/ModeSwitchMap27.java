/*
 * Maps each EventProcessingMode constant's ordinal to a fixed case number from 1 to 9, so a switch
 * over these numbers keeps working if the enum's constants are reordered.
 */
package app.ui;

public class ModeSwitchMap27 {
    public static final int[] $SwitchMap$app$ui$EventProcessingMode;

    static {
        // Sized from values() when the class loads, so every ordinal fits; any slot left unset
        // stays 0, which matches no case number.
        int[] map = new int[EventProcessingMode.values().length];
        $SwitchMap$app$ui$EventProcessingMode = map;
        // Each entry sits in its own try, so a constant missing at load time raises
        // NoSuchFieldError, is skipped, and leaves its slot 0 without stopping the rest.
        try {
            map[EventProcessingMode.SEQUENTIAL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[EventProcessingMode.CONCURRENT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[EventProcessingMode.BATCHED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[EventProcessingMode.DEBOUNCED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[EventProcessingMode.THROTTLED.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[EventProcessingMode.IMMEDIATE.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[EventProcessingMode.DEFERRED.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[EventProcessingMode.QUEUED.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[EventProcessingMode.DROPPED.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
