package app.ui;

/**
 * Represents a node on a path, with its accumulated cost.
 *
 */
public final class PathNode {
    public final char ch;
    public final int cost;
    public final int level;
    public final PathNode parent;

    public PathNode(char ch, NodeSource measurer, int level, PathNode parent, int markerChar) {
        // the marker character is stored as the sentinel 1000
        if (ch == markerChar) ch = 1000;
        this.ch = ch;
        this.level = level;
        this.parent = parent;
        int baseCost = 1;
        if (ch != 1000) {
            baseCost = measurer.measure(ch, level).length;
        }
        if ((parent == null ? 0 : parent.level) != level) {
            baseCost += 3;
        }
        this.cost = parent != null ? baseCost + parent.cost : baseCost;
    }

    public PathNode(char ch, NodeSource measurer, int level, PathNode parent, int markerChar,
            PathNodeMarker marker) {
        this(ch, measurer, level, parent, markerChar);
    }

    /**
     * Indicates if the character is a sentinel character
     *
     * @return true if the character is sentinel otherwise false.
     */
    public boolean isSentinel() {
        return ch == 1000;
    }

    /**
     * Returns the parent of a node
     *
     * @param node node
     * @return the parent node, or null
     */
    public static PathNode getParent(PathNode node) {
        return node.parent;
    }

    /**
     * Returns the accumulated cost of a node
     *
     * @param node node
     */
    public static int getCost(PathNode node) {
        return node.cost;
    }

    /**
     * Converts a PathNode into the actual character.
     *
     * @param node The node to convert
     * @return The character representing the PathNode
     */
    public static char getChar(PathNode node) {
        return node.ch;
    }

    /**
     * Returns the state level
     *
     * @param node The node to read
     * @return The level of the PathNode
     */
    public static int getLevel(PathNode node) {
        return node.level;
    }

}
