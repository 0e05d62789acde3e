/*
 * Single-method contract mapping one WindowLayoutTracker to another.
 */
package app.ui

public interface FrameTransform {
    public abstract fun transform(layout: WindowLayoutTracker): WindowLayoutTracker
}
