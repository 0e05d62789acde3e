package app.ui;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public final class ConcatByteString extends ByteString {
    public static final int[] minLengthByDepth = {};
    public static final long SERIAL_VERSION_UID = 1L;
    /** The left node. */
    public final ByteString left;
    /** The right node. */
    public final ByteString right;
    /** Depth of the tree so far. */
    public final int depth;
    /** Cached length of the left child. */
    public final int leftLength;
    /** Total length of this fragment (left + right). */
    public final int totalLength;

    private void rejectSerialization(ObjectInputStream ignored)
            throws InvalidObjectException {
        throw new InvalidObjectException(
            StringDecoderC.decode("", (short)(0xFFFFF90C ^ SeededRandom.value())));
    }

    public ConcatByteString(ByteString left, ByteString right) {
        this.left = left;
        this.right = right;
        this.leftLength = left.size();
        this.totalLength = leftLength + right.size();
        this.depth = Math.max(left.treeDepth(), right.treeDepth()) + 1;
    }

    public ConcatByteString(ByteString left, ByteString right, NestedByteIterator unused) {
        this(left, right);
    }

    /** Returns the length threshold for the given rope depth. */
    public static int minLengthForDepth(int depth) {
        return depth < minLengthByDepth.length ? minLengthByDepth[depth] : Integer.MAX_VALUE;
    }

    /** Creates a concatenated ByteString from left and right. */
    public static ByteString concatenate(ByteString left, ByteString right) {
        if (right.size() == 0) return left;
        if (left.size() == 0) return right;
        int totalLength = left.size() + right.size();

        // Small concatenations: copy directly.
        if (totalLength < 128) {
            return copyConcat(left, right);
        }

        if (left instanceof ConcatByteString) {
            ConcatByteString cbs = (ConcatByteString) left;
            int rightLeftSize = cbs.right.size();
            if (rightLeftSize + right.size() < 128) {
                ByteString newRight = copyConcat(cbs.right, right);
                return new ConcatByteString(cbs.left, newRight);
            }

            // Rebalance if possible.
            if (cbs.left.treeDepth() > cbs.right.treeDepth()
                && cbs.treeDepth() > right.treeDepth()) {
                ConcatByteString newRight = new ConcatByteString(cbs.right, right);
                return new ConcatByteString(cbs.left, newRight);
            }
        }

        if (totalLength >= minLengthForDepth(Math.max(left.treeDepth(), right.treeDepth()) + 1)) {
            return new ConcatByteString(left, right);
        }

        return RopeBuilder.append(new RopeBuilder(null), left, right);
    }

    public static ByteString copyConcat(ByteString left, ByteString right) {
        int leftSize = left.size();
        int result_size = leftSize + right.size();
        byte[] bytes = new byte[result_size];
        left.copyTo(bytes, 0, 0, leftSize);
        right.copyTo(bytes, 0, leftSize, result_size - leftSize);
        return ByteString.wrap(bytes);
    }

    public static ConcatByteString newConcat(ByteString left, ByteString right) {
        return new ConcatByteString(left, right);
    }

    @Override public int treeDepth() { return depth; }
    @Override public int size() { return totalLength; }
    @Override public byte byteAt(int index) {
        ByteString.checkIndex(index, totalLength);
        return byteAtInline(index);
    }

    @Override public byte byteAtInline(int index) {
        return (index < leftLength) ? left.byteAtInline(index) : right.byteAtInline(index - leftLength);
    }

    @Override public ByteStringCodedInput newCodedInput() {
        return ByteStringCodedInput.newInstance(asByteBufferList(), true);
    }

    @Override public ByteIterator2 iterator() { return new NestedByteIterator(this); }

    @Override public InputStream newInput() {
        return new ByteStringInputStream(this);
    }

    /** Returns a substring of this rope. */
    @Override public ByteString substring(int begin, int end) {
        int length = ByteString.checkRange(begin, end, totalLength);
        if (length == 0) return ByteString.EMPTY;
        if (length == this.totalLength) return this;

        if (end <= leftLength) {
            return left.substring(begin, end);
        } else if (begin >= leftLength) {
            return right.substring(begin - leftLength, end - leftLength);
        } else {
            ByteString prefix = left.prefix(begin);
            ByteString suffix = right.substring(0, end - leftLength);
            return new ConcatByteString(prefix, suffix);
        }
    }

    @Override public void copyRangeTo(byte[] target, int src, int tgt, int len) {
        if (src + len <= leftLength) {
            left.copyRangeTo(target, src, tgt, len);
        } else if (src >= leftLength) {
            right.copyRangeTo(target, src - leftLength, tgt, len);
        } else {
            int leftPrefixLen = leftLength - src;
            left.copyRangeTo(target, src, tgt, leftPrefixLen);
            right.copyRangeTo(target, 0, tgt + leftPrefixLen, len - leftPrefixLen);
        }
    }

    @Override public List<ByteBuffer> asByteBufferList() {
        var buffers = new ArrayList<ByteBuffer>();
        var byteStrings = new NodeIterator(this, null);
        while (byteStrings.hasNext()) {
            buffers.add(byteStrings.next().asReadOnlyByteBuffer());
        }
        return buffers;
    }

    @Override public void writeRange(OutputStream stream, int index, int length) throws IOException {
        if (index + length <= leftLength) {
            left.writeRange(stream, index, length);
        } else if (index >= leftLength) {
            right.writeRange(stream, index - leftLength, length);
        } else {
            int leftSliceLength = leftLength - index;
            left.writeRange(stream, index, leftSliceLength);
            right.writeRange(stream, 0, length - leftSliceLength);
        }
    }

    @Override public void accept(RopeVisitor visitor) {
        left.accept(visitor);
        right.accept(visitor);
    }

    @Override public void acceptReversed(RopeVisitor visitor) {
        right.acceptReversed(visitor);
        left.acceptReversed(visitor);
    }

    @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ByteString)) return false;
        ByteString otherByteString = (ByteString) o;
        if (this.totalLength != otherByteString.size()) return false;
        if (this.totalLength == 0) return true;
        int thisHash = this.cachedHash();
        int otherHash = otherByteString.cachedHash();
        if (thisHash != 0 && otherHash != 0 && thisHash != otherHash) return false;
        return pieceWiseEquals(otherByteString);
    }

    /** Checks pieces of this rope against pieces of the other ByteString for equality. */
    private boolean pieceWiseEquals(ByteString otherByteString) {
        var thisNode = new NodeIterator(this, null);
        LeafByteString thisPiece = thisNode.next();
        int thisOffset = 0;

        var thatNode = new NodeIterator(otherByteString, null);
        LeafByteString thatPiece = thatNode.next();
        int thatOffset = 0;

        for (int pos = 0; true; ) {
            int thisRemaining = thisPiece.size() - thisOffset;
            int thatRemaining = thatPiece.size() - thatOffset;
            int nextLength = Math.min(thisRemaining, thatRemaining);

            // Compare segments with equalsRange.
            boolean stillEqual = (thisOffset == 0)
                ? thisPiece.equalsRange(thatPiece, thatOffset, nextLength)
                : thatPiece.equalsRange(thisPiece, thisOffset, nextLength);
            if (!stillEqual) return false;

            pos += nextLength;
            if (pos >= totalLength) {
                if (pos == totalLength) return true;
                throw new IllegalStateException();
            }

            if (nextLength == thisRemaining) {
                thisPiece = thisNode.next();
                thisOffset = 0;
            } else {
                thisOffset += nextLength;
            }
            if (nextLength == thatRemaining) {
                thatPiece = thatNode.next();
                thatOffset = 0;
            } else {
                thatOffset += nextLength;
            }
        }
    }

    @Override public String toString(Charset charset) {
        return new String(toByteArray(), charset);
    }

    @Override public boolean isValidUtf8() {
        int state = left.partialIsValidUtf8(0, 0, leftLength);
        return right.partialIsValidUtf8(state, 0, right.size()) == 0;
    }

    @Override public int partialIsValidUtf8(int state, int offset, int length) {
        int finalOffset = offset + length;
        if (finalOffset <= leftLength) {
            return left.partialIsValidUtf8(state, offset, length);
        } else if (offset >= leftLength) {
            return right.partialIsValidUtf8(state, offset - leftLength, length);
        } else {
            int leftLen = leftLength - offset;
            int leftState = left.partialIsValidUtf8(state, offset, leftLen);
            return right.partialIsValidUtf8(leftState, 0, length - leftLen);
        }
    }

    @Override public int partialHash(int h, int offset, int length) {
        int finalOffset = offset + length;
        if (finalOffset <= leftLength) {
            return left.partialHash(h, offset, length);
        } else if (offset >= leftLength) {
            return right.partialHash(h, offset - leftLength, length);
        } else {
            int leftLen = leftLength - offset;
            int leftResult = left.partialHash(h, offset, leftLen);
            return right.partialHash(leftResult, 0, length - leftLen);
        }
    }

    @Override public void copyTo(ByteBuffer target) {
        left.copyTo(target);
        right.copyTo(target);
    }

    @Override public ByteBuffer asReadOnlyByteBuffer() {
        return ByteBuffer.wrap(toByteArray()).asReadOnlyBuffer();
    }

    @Override public void writeTo(OutputStream out) throws IOException {
        left.writeTo(out);
        right.writeTo(out);
    }

    @Override public boolean isBalanced() {
        return totalLength >= minLengthForDepth(depth);
    }

    /** Returns a flat copy of this rope's bytes. */
    public Object flatCopy() {
        return ByteString.wrap(toByteArray());
    }

    public static ByteString getLeft(ConcatByteString rope) { return rope.left; }
    public static ByteString getRight(ConcatByteString rope) { return rope.right; }
}
