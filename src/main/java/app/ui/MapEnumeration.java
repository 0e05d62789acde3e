package app.ui;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/**
 * MapEnumeration class
 */
public class MapEnumeration implements Enumeration<Map<String, FrameValue>> {
    /**
     * Visitor instance
     */
    public final FrameVisitor visitor;

    public int index;

    /**
     * Creates an instance of the Map Enumeration.
     */
    public MapEnumeration(FrameVisitor visitor) {
        this.visitor = visitor;
        index = 0;
    }

    /**
     * Returns true while the position is within the frame table
     *
     * @return Boolean
     */
    @Override
    public boolean hasMoreElements() {
        // The bound is read from FrameTable.frames on every call, so replacing that array changes
        // how many elements remain.
        return index < FrameTable.frames.length;
    }

    /**
     * Advances the position and returns a new empty map
     *
     * @return empty map
     */
    @Override public Map<String, FrameValue> nextElement() {
        // Only the position advances. The visitor is never consulted, and every element is a new
        // empty map.
        index++;
        return new HashMap<>();
    }
}
