package app.ui;

public class PrecomputedTextChecker {

    /**
     * Checks if a given CharSequence is precomputed.
     *
     * @param textBuffer The {@link CharSequence} to check.
     * @return {@code true} if the CharSequence is precomputed, {@code false}
     * otherwise.
     */
    public boolean isPrecomputedText(CharSequence textBuffer) {
        return textBuffer instanceof PrecomputedTextSequence;
    }
}
