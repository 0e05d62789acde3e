/*
 * Forwards inset animation events to the container's BoundsListener objects, but only for
 * animations whose type mask matches the value from PanelConfig.getRetryCount(). onPrepare
 * announces the start to every listener. onStart records which of the four margin edges differ
 * between the start and end margins, keyed by animation. onProgress uses those records to build
 * per-edge fractions and reports them with freshly computed bounds. onEnd removes the record and
 * announces the end. The changes map is filled in onStart and read in onProgress, so an animation
 * only affects progress reports once onStart has stored its mask.
 */
package app.ui;

import android.graphics.RectF;

import java.util.HashMap;
import java.util.List;

/**
 * Tracks which inset edges change during matching animations and forwards progress to the container's listeners.
 */
public class BoundsChangeTracker extends AnimationListener {

    public final OverlayContainer container;

    /**
     * Per-animation 4-bit mask of changed edges: bit 1 left, 2 top, 4 right, 8 bottom; entries are
     * added in onStart and dropped in onEnd.
     */
    public final HashMap<InsetsAnimationCompat, Integer> changes = new HashMap<>();

    public BoundsChangeTracker(OverlayContainer container, int typeMask) {
        super(typeMask);
        this.container = container;
    }

    @Override
    public void onPrepare(InsetsAnimationCompat animation) {
        if (!hasFlag(animation)) {
            return;
        }

        // Listeners are notified from the last index down to the first; the list is fetched again
        // on every step.
        for (int i = OverlayContainer.getListeners(container).size() - 1; i >= 0; i--) {
            ((BoundsListener) OverlayContainer.getListeners(container).get(i)).onAnimationStart();
        }
    }

    @Override
    public void onEnd(InsetsAnimationCompat animation) {
        if (!hasFlag(animation)) {
            return;
        }
        // Drops the mask so the finished animation no longer feeds onProgress and the map does not
        // keep it.
        changes.remove(animation);
        for (int i = OverlayContainer.getListeners(container).size() - 1; i >= 0; i--) {
            ((BoundsListener) OverlayContainer.getListeners(container).get(i)).onAnimationEnd();
        }
    }

    @Override
    public TransitionState onStart(InsetsAnimationCompat animation,
            TransitionState bounds) {
        if (!hasFlag(animation)) {
            return bounds;
        }
        DrawMode initialMargins = bounds.getStartMargins();
        DrawMode finalMargins = bounds.getEndMargins();

        // Example: if only top and bottom margins differ, the mask becomes 2 | 8 = 10.
        int changedFlag = 0;
        if (initialMargins.left != finalMargins.left) {
            changedFlag |= 1;
        }
        if (initialMargins.top != finalMargins.top) {
            changedFlag |= 1 << 1;
        }
        if (initialMargins.right != finalMargins.right) {
            changedFlag |= 1 << 2;
        }
        if (initialMargins.bottom != finalMargins.bottom) {
            changedFlag |= 1 << 3;
        }
        changes.put(animation, changedFlag);
        // The bounds pass through unchanged; this callback only records the mask.
        return bounds;
    }

    @Override
    public InsetsCompat onProgress(InsetsCompat insets, List<InsetsAnimationCompat> runningAnimations) {
        // Edges no running animation changes stay at 1.0.
        RectF fraction = new RectF(1.0f, 1.0f, 1.0f, 1.0f);
        int changedFlags = 0;
        // Because the list is walked from the end, when two animations change the same edge, the
        // one earlier in the list writes last and its fraction wins.
        for (int i = runningAnimations.size() - 1; i >= 0; i--) {
            InsetsAnimationCompat animation = runningAnimations.get(i);
            Integer changedFlag = changes.get(animation);
            // Animations that failed hasFlag, or whose onStart has not run, have no entry and are
            // skipped.
            if (changedFlag != null) {
                int flag = changedFlag;
                float frac = animation.getFraction();
                if ((flag & 0x01) != 0) {
                    fraction.left = frac;
                }
                if ((flag & 0x02) != 0) {
                    fraction.top = frac;
                }
                if ((flag & 0x04) != 0) {
                    fraction.right = frac;
                }
                if ((flag & 0x08) != 0) {
                    fraction.bottom = frac;
                }
                // The combined mask is the union over all tracked running animations, so listeners
                // see every edge that any of them moves.
                changedFlags |= flag;
            }
        }

        DrawMode bounds = OverlayContainer.computeBounds(container, insets);
        for (int i = OverlayContainer.getListeners(container).size() - 1; i >= 0; i--) {
            ((BoundsListener) OverlayContainer.getListeners(container).get(i)).onBoundsChanged(changedFlags, bounds, fraction);
        }
        return insets;
    }

    private boolean hasFlag(InsetsAnimationCompat animation) {
        return (animation.getTypeMask() & PanelConfig.getRetryCount()) != 0;
    }
}
