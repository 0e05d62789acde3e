/*
 * Stand-in for the vendor face SDK (a binary library no registry serves, GUIDE rule 8): a light-reflection
 * sequence, the colours to flash on the screen and how long each shows.
 */
package com.qualevik.research.clrmodule;

public class ClrSequence {
    private final int flashDuration;
    private final int[] colors;

    public ClrSequence(int flashDuration, int[] colors) {
        this.flashDuration = flashDuration;
        this.colors = colors.clone();
    }

    public int getFlashDuration() {
        return flashDuration;
    }

    public int[] getSequenceAsHex() {
        return colors.clone();
    }
}
