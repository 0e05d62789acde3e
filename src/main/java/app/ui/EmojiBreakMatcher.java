package app.ui;

import java.util.Arrays;

/**
 * Acceptor class to determine if an emoji sequence meets the requirements to be
 * considered a complete sequence.
 *
 */
public final class EmojiBreakMatcher {
    public static final int STATE_INITIAL = 1;
    public static final int STATE_ACTIVE = 2;

    public final EmojiNode root;
    public final boolean checkAllowed;
    public final int[] allowedCodePoints;
    public EmojiNode current;
    public EmojiNode lastNode;
    public int lastCodePoint;
    public int matchCount;
    public int state = STATE_INITIAL;

    public EmojiBreakMatcher(EmojiNode root, boolean checkAllowed, int[] allowedCodePoints) {
        this.root = root;
        current = root;
        this.checkAllowed = checkAllowed;
        this.allowedCodePoints = allowedCodePoints;
    }

    /**
     * Specifies if the next glyph will be text
     *
     * @return true if the next glyph will be text, otherwise false
     */
    public static boolean isTextVariationSelector(int codePoint) {
        return codePoint == 0xFE0E;
    }

    /**
     * Specifies if the next glyph will be an emoji
     *
     * @return true if the next glyph will be emoji, otherwise false
     */
    public static boolean isEmojiVariationSelector(int codePoint) {
        return codePoint == 0xFE0F;
    }

    /**
     * Resets the matching engine
     */
    private int reset() {
        state = STATE_INITIAL;
        current = root;
        matchCount = 0;
        return STATE_INITIAL;
    }

    /**
     * Validates the metadata for how it matched.
     *
     * @return true if valid otherwise false
     */
    private boolean shouldBreak() {
        if (current.getMetadata().isTerminal()) {
            return true;
        }
        if (isEmojiVariationSelector(lastCodePoint)) {
            return true;
        }
        if (checkAllowed) {
            if (allowedCodePoints == null) {
                return true;
            }
            int codePoint = current.getMetadata().getCodePoint(0);
            if (Arrays.binarySearch(allowedCodePoints, codePoint) < 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Identifies if has a matching sequence that can be returned
     *
     * @return true if a matching sequence is pending, otherwise false
     */
    public boolean isMatchPending() {
        return state == STATE_ACTIVE
                && (current.getMetadata() != null)
                && (matchCount > 1 || shouldBreak());
    }

    /**
     * Returns the last matched metadata sequence
     *
     * @return The last metadata matched object
     */
    public EmojiMetadata getLastMetadata() {
        return lastNode.getMetadata();
    }

    /**
     * Returns the current metadata sequence
     *
     * @return metadata the current metadata matched object
     */
    public EmojiMetadata getCurrentMetadata() {
        return current.getMetadata();
    }

    /**
     * Attempts to match a sequence of match sequences followed by a optional
     * break glyph.
     *
     * @param codePoint The next code point to consider
     * @return a matching value representing the current state
     */
    public int accept(int codePoint) {
        EmojiNode next = current.getChild(codePoint);
        int action = STATE_ACTIVE;

        switch (state) {
            case STATE_ACTIVE:
                if (next != null) {
                    current = next;
                    matchCount++;
                } else if (isTextVariationSelector(codePoint)) {
                    action = reset();
                } else if (isEmojiVariationSelector(codePoint)) {
                    // ignore
                } else if (current.getMetadata() != null) {
                    // 3: a complete sequence has been matched
                    action = 3;
                    if (matchCount == 1) {
                        // NOTE: 1st emoji sequence
                        if (shouldBreak()) {
                            lastNode = current;
                            reset();
                        } else {
                            action = reset();
                        }
                    } else {
                        // NOTE: Chained sequence we have a match
                        lastNode = current;
                        reset();
                    }
                } else {
                    action = reset();
                }
                break;
            case STATE_INITIAL:
            default:
                if (next == null) {
                    action = reset();
                } else {
                    state = STATE_ACTIVE;
                    current = next;
                    matchCount = 1;
                }
                break;
        }

        lastCodePoint = codePoint;
        return action;
    }
}
