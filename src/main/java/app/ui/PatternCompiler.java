/*
 * Compiles a pattern string into a LineSegmentList by filling a table indexed by pattern position,
 * input column and four shape slots. addTransitions proposes nodes for each character (a
 * one-character ANY match per column, whitespace, runs of up to two word or three digit
 * characters), place keeps the smallest node per cell, and buildGraph picks the smallest node at
 * the end of the pattern. parse uses a requested Version2, or tries three size-class versions and
 * keeps the cheapest list that CharTables.fits accepts.
 */
package app.ui;

import java.nio.charset.Charset;

public final class PatternCompiler {
    public final boolean allowEmpty;
    public final ParserOptions options;
    public final String pattern;
    public final PatternInput input;

    public PatternCompiler(String pattern, Charset charset, boolean allowEmpty, ParserOptions options) {
        this.pattern = pattern;
        this.allowEmpty = allowEmpty;
        this.input = new PatternInput(pattern, charset, -1);
        this.options = options;
    }

    /**
     * Maps a SizeClass by ordinal to a version sized for 9, 26 or 40 characters; any ordinal above
     * 1 falls to 40.
     */
    public static Version2 fromNodeType(SizeClass nodeType) {
        switch (nodeType.ordinal()) {
            case 0:
                return Version2.forCharCount(9);
            case 1:
                return Version2.forCharCount(26);
            default:
                return Version2.forCharCount(40);
        }
    }

    public static boolean isDigitChar(char c) {
        return c >= '0' && c <= '9';
    }

    public static boolean isWordChar(char c) {
        return CharTables.indexOf(c) != -1;
    }

    /**
     * Builds a one-off compiler and parses with the given version, where null means choose among
     * the size classes automatically.
     */
    public static LineSegmentList compile(String pattern, Version2 version, Charset charset, boolean allowEmpty, ParserOptions options) throws LoadException {
        PatternCompiler compiler = new PatternCompiler(pattern, charset, allowEmpty, options);
        return compiler.parse(version);
    }

    public static boolean isWhitespaceChar(char c) {
        return CharTables.contains(String.valueOf(c));
    }

    public static String patternOf(PatternCompiler compiler) {
        return compiler.pattern;
    }

    public static ParserOptions optionsOf(PatternCompiler compiler) {
        return compiler.options;
    }

    public static boolean allowEmptyOf(PatternCompiler compiler) {
        return compiler.allowEmpty;
    }

    public static PatternInput inputOf(PatternCompiler compiler) {
        return compiler.input;
    }

    /**
     * ANY accepts every character; a kind not listed in the switch matches nothing.
     */
    public boolean matches(ShapeType kind, char c) {
        switch (kind) {
            case WHITESPACE:
                return isWhitespaceChar(c);
            case WORD:
                return isWordChar(c);
            case DIGIT:
                return isDigitChar(c);
            case ANY:
                return true;
            default:
                return false;
        }
    }

    public LineSegmentList parse(Version2 requestedVersion) throws LoadException {
        if (requestedVersion == null) {
            // All three versions are built up front, so a pattern that buildGraph cannot cover
            // throws LoadException before any cost comparison.
            LineSegmentList[] lineSegmentLists = new LineSegmentList[3];
            Version2[] versions = {
                    fromNodeType(SizeClass.SMALL),
                    fromNodeType(SizeClass.MEDIUM),
                    fromNodeType(SizeClass.LARGE)
            };

            lineSegmentLists[0] = buildGraph(versions[0]);
            lineSegmentLists[1] = buildGraph(versions[1]);
            lineSegmentLists[2] = buildGraph(versions[2]);

            int minCost = Integer.MAX_VALUE;
            int bestIndex = -1;

            // Keeps the lowest-cost list that fits; the strict less-than means equal costs keep
            // the earlier index. Example: costs 50, 40, 40, all fitting, pick index 1.
            for (int i = 0; i < 3; i++) {
                int cost = lineSegmentLists[i].cost();
                if (CharTables.fits(cost, versions[i], options) && cost < minCost) {
                    minCost = cost;
                    bestIndex = i;
                }
            }

            // bestIndex stays -1 only when no candidate fits, which ends in a LoadException.
            if (bestIndex >= 0) {
                return lineSegmentLists[bestIndex];
            } else {
                // decode the obfuscated message code point by code point
                short key = (short) (SeedGenerator2.nextSeed() ^ 0x1693);
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    CodePointTable table = CodePointTable.forCodePoint(codePoint);
                    codePoints[count] = table.codePointAt(table.indexOf(codePoint) - (key + count));
                    count++;
                }
                throw new LoadException(new String(codePoints, 0, count));
            }
        } else {
            LineSegmentList lineSegmentList = buildGraph(requestedVersion);
            // Fit is checked against the version obtained by passing the list's version through
            // sizeClassOf and fromNodeType, not against requestedVersion itself.
            if (CharTables.fits(lineSegmentList.cost(), fromNodeType(sizeClassOf(lineSegmentList.getVersion())), options)) {
                return lineSegmentList;
            } else {
                // decode the obfuscated message code point by code point
                short key = (short) (Seeds.nextKey() ^ 0xfffffd64);
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    CodePointTable table = CodePointTable.forCodePoint(codePoint);
                    codePoints[count] = table.codePointAt((key ^ count) + table.indexOf(codePoint));
                    count++;
                }
                throw new LoadException(new String(codePoints, 0, count) + requestedVersion);
            }
        }
    }

    /**
     * Works forward over pattern positions: row 0 is seeded with no parent, then each stored node
     * in rows 1 to length minus 1 is extended by addTransitions. The pattern must be non-empty,
     * since the seed call reads charAt(0).
     */
    public LineSegmentList buildGraph(Version2 version) throws LoadException {
        int patternLength = pattern.length();
        int columns = input.getColumnCount();

        // indexed by position, column and shape slot (one slot per shape type)
        SizedNode[][][] nodeMap = new SizedNode[patternLength + 1][columns][4];
        addTransitions(version, nodeMap, 0, null);

        for (int i = 1; i <= patternLength; i++) {
            for (int j = 0; j < input.getColumnCount(); j++) {
                for (int k = 0; k < 4; k++) {
                    SizedNode node = nodeMap[i][j][k];
                    // Nodes in the last row are finished paths and are not extended; rows go in
                    // increasing order, so a node placed ahead of row i is extended once its own
                    // row is reached.
                    if (node != null && i < patternLength) {
                        addTransitions(version, nodeMap, i, node);
                    }
                }
            }
        }

        int smallestSize = Integer.MAX_VALUE;
        int resultColumn = -1;
        int resultIndex = -1;
        // Chooses the smallest-size node in the final row; ties keep the first one scanned, lowest
        // column and then lowest slot.
        for (int j = 0; j < input.getColumnCount(); j++) {
            for (int k = 0; k < 4; k++) {
                SizedNode node = nodeMap[patternLength][j][k];
                if (node != null && SizedNode.getSize(node) < smallestSize) {
                    smallestSize = SizedNode.getSize(node);
                    resultColumn = j;
                    resultIndex = k;
                }
            }
        }

        // No node reached the end of the pattern, so no path covers every character; the message
        // includes the pattern.
        if (resultColumn < 0) {
            throw new LoadException(StringHelper.appendTwoAndGet(new StringBuilder(CryptoUtils.decode("", (short) (SlotStore.nextSlot() ^ 0x726))), pattern, CacheUtils.decodeWithOffset("", (short) (SeedSource.nextValue() ^ 0xffffed2b), (short) (SeedSource.nextValue() ^ 0xfffff0e1))));
        }

        return new LineSegmentList(this, version, nodeMap[patternLength][resultColumn][resultIndex]);
    }

    /**
     * Buckets a version by its maximum character count: up to 9, up to 26, or larger.
     */
    public static SizeClass sizeClassOf(Version2 version) {
        if (version.getMaxCharCount() <= 9) {
            return SizeClass.SMALL;
        } else if (version.getMaxCharCount() <= 26) {
            return SizeClass.MEDIUM;
        } else {
            return SizeClass.LARGE;
        }
    }

    /**
     * Gives each shape its slot in the third nodeMap dimension; null shares slot 0 with
     * WHITESPACE.
     */
    public static int indexOfShape(ShapeType shape) {
        if (shape == null) {
            return 0;
        }

        switch (shape) {
            case WHITESPACE:
                return 0;
            case WORD:
                return 1;
            case DIGIT:
                return 2;
            case ANY:
                return 3;
            default:
                throw new IllegalStateException(DigestHelper.decode("", (short) (SeedGenerator.nextSeed() ^ 0xffffcf61) ,(short) (SeedGenerator.nextSeed() ^ 0xffff86c5)) + shape);
        }
    }

    public void addTransitions(Version2 version, SizedNode[][][] nodeMap, int index, SizedNode currentNode) {
        int columnCount = input.getColumnCount();
        int startCol = input.getStartColumn();

        // When the input has a start column and the current character matches there, only that
        // column is tried; otherwise every column from 0 is scanned.
        if (startCol >= 0 && input.matchesColumn(pattern.charAt(index), startCol)) {
            columnCount = startCol + 1;
        } else {
            startCol = 0;
        }

        for (int col = startCol; col < columnCount; col++) {
            if (input.matchesColumn(pattern.charAt(index), col)) {
                // Each matching column yields a one-character ANY node carrying that column.
                SizedNode newNode = new SizedNode(this, ShapeType.ANY, index, col, 1, currentNode, version, null);
                place(nodeMap, index, newNode);
            }
        }

        if (matches(ShapeType.WHITESPACE, pattern.charAt(index))) {
            // Whitespace, word and digit nodes are always created with column 0.
            SizedNode node = new SizedNode(this, ShapeType.WHITESPACE, index, 0, 1, currentNode, version, null);
            place(nodeMap, index, node);
        }

        int length = pattern.length();

        if (matches(ShapeType.WORD, pattern.charAt(index))) {
            int span = 1;
            // A word node covers two characters when the next one is also a word character, never
            // more.
            if (index + 1 < length && matches(ShapeType.WORD, pattern.charAt(index + 1))) {
                span = 2;
            }
            SizedNode node = new SizedNode(this, ShapeType.WORD, index, 0, span, currentNode, version, null);
            place(nodeMap, index, node);
        }

        if (matches(ShapeType.DIGIT, pattern.charAt(index))) {
            int span = 1;
            // Digit nodes grow greedily up to three digits; for "123a" at index 0 the span is 3,
            // for "12a" it is 2.
            if (index + 1 < length && matches(ShapeType.DIGIT, pattern.charAt(index + 1))) {
                span = 2;
                if (index + 2 < length && matches(ShapeType.DIGIT, pattern.charAt(index + 2))) {
                    span = 3;
                }
            }
            SizedNode node = new SizedNode(this, ShapeType.DIGIT, index, 0, span, currentNode, version, null);
            place(nodeMap, index, node);
        }
    }

    /**
     * Stores a node at row index plus its row delta, in the column given by its column delta and
     * in its shape slot, replacing an existing node only when the new one is strictly smaller, so
     * on equal size the first arrival stays.
     */
    public void place(SizedNode[][][] nodeMap, int index, SizedNode node) {
        SizedNode[][] row = nodeMap[index + SizedNode.getDeltaRow(node)];
        SizedNode[] cell = row[SizedNode.getDeltaCol(node)];

        int slot = indexOfShape(SizedNode.getShapeType(node));
        SizedNode existing = cell[slot];
        if (existing == null || SizedNode.getSize(existing) > SizedNode.getSize(node)) {
            cell[slot] = node;
        }
    }
}
