/*
 * Builds a chain of encoding segments in which each node's size is computed once, in the
 * constructor. The size is the previous node's size, plus a header cost when a new run starts,
 * plus a payload cost that depends on the segment type. Static accessors expose the fields to the
 * code that walks the chain through previous.
 */
package app.ui;

/**
 * Node in a chain of segments; {@code size} accumulates the cost of the chain up to and including
 * this node.
 */
public final class SizedNode {

    public final PatternCompiler compiler;

    public final ShapeType type;
    public final int start;
    public final int size;
    public final int end;
    public final SizedNode previous;

    public final int bound;

    public SizedNode(PatternCompiler compiler, ShapeType type, int start, int bound, int end, SizedNode previous, Version2 version) {
        this.compiler = compiler;
        this.type = type;
        this.start = start;
        // A non-LITERAL node with a predecessor inherits that predecessor's bound. A LITERAL node
        // or the first node keeps the bound argument.
        this.bound = type != ShapeType.LITERAL && previous != null ? previous.bound : bound;
        this.end = end;
        this.previous = previous;

        int s = previous != null ? previous.size : 0;

        // A bound change counts in two cases: a first LITERAL node with a nonzero bound, or any
        // node whose bound differs from its predecessor's. Because non-LITERAL nodes inherit the
        // bound, only LITERAL nodes can meet the second case.
        boolean boundChanged = (type == ShapeType.LITERAL && previous == null && this.bound != 0) ||
                (previous != null && this.bound != previous.bound);

        if (previous == null || type != previous.type || boundChanged) {
            // A header of type.encodedSize(version) + 4 is charged when the chain starts, the type
            // changes, or the bound changes. A node that continues a run adds only its payload.
            s += type.encodedSize(version) + 4;
        }

        switch (type) {
            case ANY:
                s += 13;
                break;
            case SINGLE:
                s += end == 1 ? 6 : 11;
                break;
            case REPEAT:
                // Example: a first REPEAT node with end 2 costs encodedSize + 4 + 7.
                if (end == 1) {
                    s += 4;
                } else if (end == 2) {
                    s += 7;
                } else {
                    s += 10;
                }
                break;

            case LITERAL:
                // end is used as a length here. The substring start..start+end is encoded with the
                // bound and costs 8 per byte; three encoded bytes add 24.
                s += PatternCompiler.charsetOf(compiler).encodeBytes(PatternCompiler.patternOf(compiler).substring(start, end + start), bound).length * 8;

                if (boundChanged) {
                    // A bound change also costs an extra 12 on top of the header.
                    s += 12;
                }
                break;
            default:
                break;
        }
        this.size = s;
    }

    /**
     * The tag is ignored; this overload builds the same node as the constructor above.
     */
    public SizedNode(PatternCompiler compiler, ShapeType type, int start, int bound, int end, SizedNode previous, Version2 version, AccessTag tag) {
        this(compiler, type, start, bound, end, previous, version);
    }

    public static int startOf(SizedNode node) {
        return node.start;
    }

    public static int sizeOf(SizedNode node) {
        return node.size;
    }

    public static int endOf(SizedNode node) {
        return node.end;
    }

    public static ShapeType typeOf(SizedNode node) {
        return node.type;
    }

    public static SizedNode previousOf(SizedNode node) {
        return node.previous;
    }

    public static int boundOf(SizedNode node) {
        return node.bound;
    }

}
