package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * Encodes a chain of {@link ChainNode}s into a padded payload buffer.
 */
public final class PayloadEncoder {

    public final byte[] data;

    /**
     * Encodes the {@link ChainNode}s in a chain.
     *
     * @param startNode the first node of the chain to encode
     */
    public PayloadEncoder(ChainNode startNode) {
        final CharsetSource encoder = ChainNode.getCharsetSource(startNode);
        final List<Byte> chainBytes = new ArrayList<Byte>();

        final List<Integer> groupStarts = new ArrayList<Integer>();
        final List<Integer> groupReps = new ArrayList<Integer>();

        int processedBytes = 0;

        if ((ChainNode.getType(startNode) == NodeType.NONE || ChainNode.getType(startNode) == NodeType.LITERAL ||
                ChainNode.getType(startNode) == NodeType.REFERENCE) && startNode.getNodeType() != NodeType.MARKER) {
            processedBytes += prependBytes(ChainNode.getPrefix(254), chainBytes);
        }

        // 1. Process all nodes in the chain, finding groups and encoding the sequence itself
        for (ChainNode node = startNode; node != null; node = ChainNode.getNext(node)) {
            // Add the node's own content
            processedBytes += prependBytes(node.getBytes(), chainBytes);

            // If this node ends a sequence (or is the last node), add its suffix.
            if (ChainNode.getNext(node) == null || node.getSiblingType() != node.getType()) {

                if (node.getType() == NodeType.GROUP) {
                    // Prefix the group with its length.
                    int sequencePlaceholderSize = 1;
                    if (processedBytes > 249) {
                        // If the sequence is longer than 249, it takes two bytes to encode the length.
                        // We encode it as (byte1 + (byte2 - 249) * 250).
                        chainBytes.add(0, (byte) (processedBytes % 250));
                        chainBytes.add(0, (byte) (processedBytes / 250 + 249));
                        sequencePlaceholderSize += 1; // Add one for the second byte
                    } else {
                        chainBytes.add(0, (byte) processedBytes);
                    }

                    groupReps.add(chainBytes.size());
                    groupStarts.add(processedBytes + sequencePlaceholderSize);
                }

                // Add the suffix bytes for this node.
                prependBytes(node.getSuffix(), chainBytes);
                processedBytes = 0; // Reset for the next sequence.
            }
        }

        // 2. Add the mode and count prefixes.
        if (CharsetSource.modeOf(encoder) == 5) {
            prependBytes(ChainNode.getPrefix(236), chainBytes);
        } else if (CharsetSource.modeOf(encoder) == 6) {
            prependBytes(ChainNode.getPrefix(237), chainBytes);
        }
        if (encoder.getCount() > 0) {
            prependBytes(ChainNode.getPrefix(232), chainBytes);
        }

        // 3. Now that all structural bytes are in place, scramble the group segments.
        for (int i = 0; i < groupReps.size(); i++) {
            scrambleSegment(chainBytes,
                    chainBytes.size() - groupReps.get(i),
                    groupStarts.get(i));
        }

        // 4. Add padding to reach the required data size.
        int nodeSize = startNode.paddedSize(chainBytes.size());
        if (chainBytes.size() < nodeSize) {
            chainBytes.add((byte) 129);
        }
        while (chainBytes.size() < nodeSize) {
            chainBytes.add((byte) padValue(chainBytes.size() + 1));
        }

        data = new byte[chainBytes.size()];
        for (int i = 0; i < data.length; i++) {
            data[i] = chainBytes.get(i);
        }
    }

    /** Get the encoded data. */
    public byte[] getBytes() {
        return data;
    }

    /**
     * Applies a scrambling transformation to a segment of the data.
     */
    public static void scrambleSegment(List<Byte> bytes, int segmentStart, int segmentLength) {
        for (int i = 0; i < segmentLength; i++) {
            final int index = segmentStart + i;
            int ubyte = (bytes.get(index) & 0xFF);

            int shift = ((index + 1) * 149 % 255) + 1;
            int scrambledValue = ubyte + shift;
            if (scrambledValue > 255) {
                scrambledValue -= 256;
            }
            bytes.set(index, (byte) scrambledValue);
        }
    }

    public static int padValue(int index) {
        int remainder = (index * 149) % 253;
        if (remainder + 130 <= 254) {
            return remainder + 130;
        } else {
            return remainder - 124;
        }
    }

    public static int prependBytes(byte[] src, List<Byte> dst) {
        for (int i = src.length - 1; i >= 0; i--) {
            dst.add(0, src[i]);
        }
        return src.length;
    }
}
