/*
 * Estimates a text's overall direction from its strong characters and explicit embedding controls,
 * optionally skipping HTML tags and character entities. Both public scans move the shared cursor
 * fields index and currentChar through nextDirectionality and previousDirectionality, so one
 * instance runs one scan at a time, and each scan resets index first. Results are -1 for
 * left-to-right, 1 for right-to-left and 0 when undecided. Directionality bytes are the
 * java.lang.Character constants: 0 left-to-right, 1 and 2 right-to-left, 9 boundary neutral, 12
 * whitespace, 13 other neutral, 14 to 17 embedding or override openers, 18 pop.
 */
package app.ui;

public class DirectionalityEstimator2 {
    /**
     * Characters below this value read the precomputed table; all others call
     * Character.getDirectionality on each lookup.
     */
    public static final int TABLE_SIZE = 1792;
    public final int length;
    /**
     * Last character read; the skip methods reset it to the delimiter when a tag or entity is
     * unterminated.
     */
    public char currentChar = 0;
    /**
     * After nextDirectionality it points past the character read; after previousDirectionality it
     * points at it.
     */
    public int index = 0;
    public static final byte[] DIRECTIONALITY_TABLE = new byte[TABLE_SIZE];
    public final CharSequence text;
    public final boolean isHtml;

    static {
        for (int i = 0; i < TABLE_SIZE; i++) {
            DIRECTIONALITY_TABLE[i] = Character.getDirectionality(i);
        }
    }

    public DirectionalityEstimator2(CharSequence text, boolean isHtml) {
        this.text = text;
        this.isHtml = isHtml;
        this.length = text.length();
    }

    /**
     * Entered with index on a ';' just consumed backwards. Reaching a '&' returns 12 with index on
     * the '&', so the entity counts as whitespace; hitting another ';' or the start restores index
     * and returns 13, so the ';' counts as a plain character.
     */
    private byte skipEntityBackward() {
        int saved = this.index;
        char charAt;
        do {
            int i = this.index;
            if (i <= 0) {
                break;
            }
            CharSequence charSequence = this.text;
            int i2 = i - 1;
            this.index = i2;
            charAt = charSequence.charAt(i2);
            this.currentChar = charAt;
            if (charAt == '&') {
                return (byte) 12;
            }
        } while (charAt != ';');
        this.index = saved;
        this.currentChar = ';';
        return (byte) 13;
    }

    /**
     * Consumes through the next ';' or to the end and returns 12 either way, so an unterminated
     * entity swallows the rest of the text.
     */
    private byte skipEntityForward() {
        while (true) {
            int i = this.index;
            if (i >= this.length) {
                break;
            }
            CharSequence charSequence = this.text;
            this.index = i + 1;
            char charAt = charSequence.charAt(i);
            this.currentChar = charAt;
            if (charAt == ';') {
                break;
            }
        }
        return (byte) 12;
    }

    /**
     * From a consumed '>' it seeks the matching '<', skipping quoted values so a quoted '>' does
     * not end the search: in <a title="x>y"> the scan from the last '>' passes over "x>y" and
     * stops at '<'. An earlier '>' or the start restores index and returns 13.
     */
    private byte skipHtmlTagBackward() {
        int saved = this.index;
        while (true) {
            int i = this.index;
            if (i <= 0) {
                break;
            }
            CharSequence charSequence = this.text;
            int i2 = i - 1;
            this.index = i2;
            char charAt = charSequence.charAt(i2);
            this.currentChar = charAt;
            if (charAt != '<') {
                if (charAt == '>') {
                    break;
                } else if (charAt == '\"' || charAt == '\'') {
                    // skip back to the matching opening quote
                    while (true) {
                        int i3 = this.index;
                        if (i3 <= 0) {
                            break;
                        }
                        CharSequence charSequence2 = this.text;
                        int i4 = i3 - 1;
                        this.index = i4;
                        char charAt2 = charSequence2.charAt(i4);
                        this.currentChar = charAt2;
                        if (charAt2 == charAt) {
                            break;
                        }
                    }
                }
            } else {
                return (byte) 12;
            }
        }
        this.index = saved;
        this.currentChar = '>';
        return (byte) 13;
    }

    /**
     * Consumes through '>' and skips quoted runs the same way; reaching the end restores index to
     * just after '<' and returns 13.
     */
    private byte skipHtmlTagForward() {
        int saved = this.index;
        while (true) {
            int i = this.index;
            if (i >= this.length) {
                break;
            }
            CharSequence charSequence = this.text;
            this.index = i + 1;
            char charAt = charSequence.charAt(i);
            this.currentChar = charAt;
            if (charAt != '>') {
                if (charAt == '\"' || charAt == '\'') {
                    // skip ahead to the matching closing quote
                    while (true) {
                        int i2 = this.index;
                        if (i2 >= this.length) {
                            break;
                        }
                        CharSequence charSequence2 = this.text;
                        this.index = i2 + 1;
                        char charAt2 = charSequence2.charAt(i2);
                        this.currentChar = charAt2;
                        if (charAt2 == charAt) {
                            break;
                        }
                    }
                }
            } else {
                return (byte) 12;
            }
        }
        this.index = saved;
        this.currentChar = '<';
        return (byte) 13;
    }

    // Scans the text backwards, tracking embedding levels, for the last strong directionality.
    public int getEntryDirectionality() {
        this.index = this.length;
        int embeddingLevel = 0;
        int lastNonEmptyLevel = 0;
        // Levels count outward from the end: a pop seen backwards opens a level and an opener
        // closes it. The first non-neutral level is remembered, and the opener closing it decides.
        // E.g. RLE, "a", PDF: PDF gives level 1, "a" sets lastNonEmptyLevel to 1, and RLE closes
        // level 1 with lastNonEmptyLevel equal, returning 1.
        while (this.index > 0) {
            byte dir = previousDirectionality();
            switch (dir) {
                case 0:
                    // A strong character outside every embedding decides at once.
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = embeddingLevel;
                    }
                    break;
                case 1:
                case 2:
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = embeddingLevel;
                    }
                    break;
                // Boundary neutrals leave the state unchanged; every other class not listed,
                // including whitespace, falls to default and marks its level as non-empty.
                case 9:
                    break;
                case 14:
                case 15:
                    if (lastNonEmptyLevel == embeddingLevel) {
                        return -1;
                    }
                    embeddingLevel--;
                    break;
                case 16:
                case 17:
                    if (lastNonEmptyLevel == embeddingLevel) {
                        return 1;
                    }
                    embeddingLevel--;
                    break;
                case 18:
                    embeddingLevel++;
                    break;
                default:
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = embeddingLevel;
                    }
                    break;
            }
        }
        // Reached for empty text or when no character or opener decided.
        return 0;
    }

    /**
     * Requires index below length. A high surrogate advances over the whole code point and
     * bypasses both the table and HTML skipping; in HTML mode '<' or '&' hands off to the forward
     * skips, whose result replaces the character's own class.
     */
    public byte nextDirectionality() {
        char charAt = this.text.charAt(this.index);
        this.currentChar = charAt;
        if (Character.isHighSurrogate(charAt)) {
            int codePoint = Character.codePointAt(this.text, this.index);
            int i = this.index;
            this.index = Character.charCount(codePoint) + i;
            return Character.getDirectionality(codePoint);
        }
        this.index++;
        byte dir = charDirectionality(this.currentChar);
        if (this.isHtml) {
            char c = this.currentChar;
            if (c == '<') {
                return skipHtmlTagForward();
            }
            if (c == '&') {
                return skipEntityForward();
            }
            return dir;
        }
        return dir;
    }

    // Scans the text forwards for the first strong directionality, honouring embeddings.
    public int getExitDirectionality() {
        this.index = 0;
        int firstNonEmptyLevel = 0;
        int embeddingDirection = 0;
        int embeddingLevel = 0;
        // Stops at the first character that is neither boundary neutral nor an embedding control,
        // recording its level; each opener pushes a level and records its direction, and a pop
        // clears that direction.
        while (this.index < this.length && firstNonEmptyLevel == 0) {
            byte dir = nextDirectionality();
            switch (dir) {
                case 0:
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    firstNonEmptyLevel = embeddingLevel;
                    break;
                case 1:
                case 2:
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    firstNonEmptyLevel = embeddingLevel;
                    break;
                case 9:
                    break;
                case 14:
                case 15:
                    embeddingLevel++;
                    embeddingDirection = -1;
                    break;
                case 16:
                case 17:
                    embeddingLevel++;
                    embeddingDirection = 1;
                    break;
                case 18:
                    embeddingLevel--;
                    embeddingDirection = 0;
                    break;
                default:
                    firstNonEmptyLevel = embeddingLevel;
                    break;
            }
        }
        if (firstNonEmptyLevel == 0) {
            return 0;
        }
        // When the last control before that character was an opener, its direction governs it.
        if (embeddingDirection != 0) {
            return embeddingDirection;
        }
        // A pop intervened, so the scan walks back from the character, counting pops up and
        // openers down, to find the opener at firstNonEmptyLevel. E.g. RLE, LRE, PDF, "a": forward
        // ends at level 1 with direction 0; backwards PDF raises to 2, LRE lowers to 1, and RLE at
        // level 1 returns 1.
        while (this.index > 0) {
            switch (previousDirectionality()) {
                case 14:
                case 15:
                    if (firstNonEmptyLevel == embeddingLevel) {
                        return -1;
                    }
                    embeddingLevel--;
                    break;
                case 16:
                case 17:
                    if (firstNonEmptyLevel == embeddingLevel) {
                        return 1;
                    }
                    embeddingLevel--;
                    break;
                case 18:
                    embeddingLevel++;
                    break;
                default:
                    break;
            }
        }
        return 0;
    }

    /**
     * Requires index above zero. A low surrogate steps back over the whole code point; in HTML
     * mode '>' and ';' trigger the backward skips.
     */
    public byte previousDirectionality() {
        char charAt = this.text.charAt(this.index - 1);
        this.currentChar = charAt;
        if (Character.isLowSurrogate(charAt)) {
            int codePoint = Character.codePointBefore(this.text, this.index);
            this.index -= Character.charCount(codePoint);
            return Character.getDirectionality(codePoint);
        }
        this.index--;
        byte dir = charDirectionality(this.currentChar);
        if (this.isHtml) {
            char c = this.currentChar;
            if (c == '>') {
                return skipHtmlTagBackward();
            }
            if (c == ';') {
                return skipEntityBackward();
            }
            return dir;
        }
        return dir;
    }

    /**
     * E.g. 'a' (97) reads the table, while any character from 0x0700 upward calls
     * Character.getDirectionality.
     */
    public static byte charDirectionality(char ch) {
        return ch < TABLE_SIZE ? DIRECTIONALITY_TABLE[ch] : Character.getDirectionality(ch);
    }
}
