/*
 * Immutable value that pairs a SurfaceEdge with a list of CaptureInfoBase entries. The constructor
 * rejects null for either part. Equality and hashing are built from those two parts and read the
 * other side through its RouteBase accessors.
 */
package app.ui;

import java.util.List;

public final class FragmentRoute extends RouteBase {
    public final SurfaceEdge edge;

    public final List<CaptureInfoBase> infos;

    public FragmentRoute(SurfaceEdge surfaceEdge, List<CaptureInfoBase> list) {
        // Both checks throw before a field is set, so edge and infos are never null once the
        // object exists.
        if (surfaceEdge == null) {
            throw new NullPointerException(CryptoUtil.decode("", (short)(SeedSource.value() ^ 0xFFFF8AE7)));
        }
        this.edge = surfaceEdge;
        if (list == null) {
            throw new NullPointerException(KeyTable.decodeLegacy("", (short)(SeededRandom.value() ^ 0xFFFFA78A)));
        }
        this.infos = list;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof RouteBase) {
            RouteBase cameraConfigBase = (RouteBase)object;
            // Accepts any RouteBase, not only FragmentRoute, comparing through the other object's
            // edge() and infos() accessors.
            if (this.edge.equals(cameraConfigBase.edge()) && this.infos.equals(cameraConfigBase.infos())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = this.edge.hashCode();
        // 0xF4243 is 1000003, so with an edge hash of 0 the result is 1000003 * 1000003 (wrapped
        // to int) XOR the list hash.
        return (i ^ 0xF4243) * 1000003 ^ this.infos.hashCode();
    }

    @Override
    public final String toString() {
        short s = (short)(SeedSource.value() ^ 0xFFFF8E9C);
        int[] arrayOfInt = new int["".length()];
        StringCursor stringCursor = new StringCursor("");
        int i = 0;
        while (stringCursor.hasRemaining()) {
            int j = stringCursor.nextCodePoint();
            CharDecoder charDecoder = CharDecoder.lookup(j);
            int k = s;
            // Each code point is shifted by twice s plus its position, and by the decoder's own
            // offset, before it is decoded.
            arrayOfInt[i] = charDecoder.decodeChar(k + k + i + charDecoder.offset(j));
            ++i;
        }
        // Appends the edge, a decoded separator, the list and a decoded closing piece after the
        // decoded prefix.
        return new StringBuilder(new String((int[])arrayOfInt, (int)"".length(), (int)i)).append(this.edge).append(ReflectionUtils2.decode("", (short)(SeedGenerator.value() ^ 0xFFFFF662), (short)(SeedGenerator.value() ^ 0xFFFF8A32))).append(this.infos).append(CacheUtils.decodeString("", (short)(RandomSource2.value() ^ 0x7EC2))).toString();
    }

    @Override
    public final List<CaptureInfoBase> infos() {
        // Returns the list given to the constructor itself, so changes made through it show up in
        // this object.
        return this.infos;
    }

    @Override
    public final SurfaceEdge edge() {
        return this.edge;
    }
}
