/*
 * Contract for a map field held as an opaque Object, covering reading it as a Map, immutability,
 * copying, merging and sizing by field number. CheckReturnValue marks results as meant to be used.
 */
package app.ui;

import androidx.datastore.preferences.protobuf.CheckReturnValue;

import java.util.Map;

@CheckReturnValue
public interface MapFieldHelper {
    /** Returns the underlying {@code Map<?, ?>} */
    Map<?, ?> forMapData(Object mapData);
    PairNode<?, ?> getMetadata(Object mapData);
    boolean isImmutable(Object mapData);
    Object toImmutable(Object mapData);
    Object copyOf(Object mapData);
    int computeSize(int fieldNumber, Object mapData, Object key);
    Object mergeFrom(Object mapLeft, Object mapRight);
    Map<?, ?> forMutableMap(Object mapData);
}
