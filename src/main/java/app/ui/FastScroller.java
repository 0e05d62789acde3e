/*
 * Draws draggable scrollbars over a RecyclerView and turns thumb drags back into scrolling.
 * attachToRecyclerView registers the object as an item decoration and a touch listener, and
 * registers a separate scroll listener. onScrolled decides which axes need a bar and where the
 * thumbs sit, and onDrawOver paints them. Touches move the bar through the hidden, visible and
 * dragging states in setState. A ValueAnimator fades the bars in and out, with animationState
 * tracking its phase. A delayed runnable is posted on the view whenever the bar turns visible or a
 * drag ends.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class FastScroller extends DecorationBase implements RecyclerTouchListener {
    public static final int ANIMATION_HIDING = 3;
    public static final int ANIMATION_NONE = 0;
    public static final int ANIMATION_SHOWING = 1;
    public static final int ANIMATION_SHOWN = 2;
    public static final int DRAG_HORIZONTAL = 1;
    public static final int DRAG_NONE = 0;
    public static final int DRAG_VERTICAL = 2;
    public static final int[] EMPTY_STATE_SET = new int[0];
    public static final int HIDE_DELAY_AFTER_DRAG_MS = 1200;
    public static final int HIDE_DELAY_AFTER_VISIBLE_MS = 1500;
    public static final int HIDE_DURATION_MS = 500;
    public static final int OPAQUE_ALPHA = 255;
    public static final int[] PRESSED_STATE_SET = {16842919};
    public static final int SHOW_DURATION_MS = 500;
    public static final int STATE_DRAGGING = 2;
    public static final int STATE_HIDDEN = 0;
    public static final int STATE_VISIBLE = 1;
    /**
     * One of the ANIMATION_ values. show sets SHOWING and hide sets HIDING. onDrawOver draws
     * nothing while it is ANIMATION_NONE.
     */
    public int animationState = 0;
    /**
     * One of the DRAG_ values. It is chosen on touch down over a thumb and reset to DRAG_NONE on
     * release.
     */
    public int dragMode = 0;
    /**
     * Reused buffer that getHorizontalRange overwrites on every call, so a caller holding it sees
     * later writes.
     */
    public final int[] horizontalRange = new int[2];
    public final Runnable hideRunnable = new DelayedRunner(this);
    /**
     * Thumb center and length along the view, in pixels. onScrolled sets them and the hit tests
     * and draw methods read them.
     */
    public int horizontalThumbCenter;
    public final StateListDrawable horizontalThumbDrawable;
    public final int horizontalThumbHeight;
    public int horizontalThumbWidth;
    public final Drawable horizontalTrackDrawable;
    public final int horizontalTrackHeight;
    public final int margin;
    public boolean needHorizontalScrollbar = false;
    public boolean needVerticalScrollbar = false;
    /**
     * The last clamped pointer coordinate on each axis. It is the baseline for the next drag delta
     * and is zeroed on release.
     */
    public float previousHorizontalDragPosition;
    public float previousVerticalDragPosition;
    public RecyclerView recyclerView;
    /**
     * Last seen view size. It starts at 0, so the first onDrawOver detects a size change.
     */
    public int recyclerViewHeight = 0;
    public int recyclerViewWidth = 0;
    public final ScrollListenerBase scrollListener = new ScrollbarScrollListener(this);
    /**
     * A bar is shown only when the view's extent on that axis is at least this many pixels.
     */
    public final int scrollbarMinimumRange;
    public final ValueAnimator showHideAnimator;
    /**
     * One of the STATE_ values. Only setState assigns it.
     */
    public int state = 0;
    public final int[] verticalRange = new int[2];
    public int verticalThumbCenter;
    public final StateListDrawable verticalThumbDrawable;
    public int verticalThumbHeight;
    public final int verticalThumbWidth;
    public final Drawable verticalTrackDrawable;
    public final int verticalTrackWidth;

    public boolean isPointOnVerticalThumb(float f, float f2) {
        // The x test uses the right edge, or the left edge in RTL layout, over the thumb's width.
        // The y test accepts anything within half the thumb height of its center.
        return (isLayoutRtl() ? f <= ((float) this.verticalThumbWidth) : f >= ((float) (this.recyclerViewWidth - this.verticalThumbWidth))) && f2 >= ((float) (this.verticalThumbCenter - (this.verticalThumbHeight / 2))) && f2 <= ((float) ((this.verticalThumbHeight / 2) + this.verticalThumbCenter));
    }

    @Override // app.ui.RecyclerTouchListener
    public void onRequestDisallowInterceptTouchEvent(boolean z) {
    }

    /**
     * i is the minimum thickness, i2 the minimum view extent for a bar, and i3 the margin at both
     * ends of the drag range. Each thickness is the larger of i and the drawable's intrinsic
     * width. The animator always runs between 0 and 1, and its listeners receive this instance.
     */
    public FastScroller(RecyclerView recyclerView, StateListDrawable stateListDrawable, Drawable drawable, StateListDrawable stateListDrawable2, Drawable drawable2, int i, int i2, int i3) {
        this.verticalThumbDrawable = stateListDrawable;
        this.verticalTrackDrawable = drawable;
        this.horizontalThumbDrawable = stateListDrawable2;
        this.horizontalTrackDrawable = drawable2;
        this.verticalThumbWidth = Math.max(i, stateListDrawable.getIntrinsicWidth());
        this.verticalTrackWidth = Math.max(i, drawable.getIntrinsicWidth());
        this.horizontalThumbHeight = Math.max(i, stateListDrawable2.getIntrinsicWidth());
        this.horizontalTrackHeight = Math.max(i, drawable2.getIntrinsicWidth());
        this.scrollbarMinimumRange = i2;
        this.margin = i3;
        this.verticalThumbDrawable.setAlpha(255);
        this.verticalTrackDrawable.setAlpha(255);
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        this.showHideAnimator = ofFloat;
        ofFloat.addListener(new ScrollbarAnimatorListener(this));
        ofFloat.addUpdateListener(new AlphaUpdateListener(this));
        attachToRecyclerView(recyclerView);
    }

    private boolean isLayoutRtl() {
        return ActionModeUtils.getLayoutDirection(this.recyclerView) == 1;
    }

    public void show() {
        int i = this.animationState;
        // Only a hidden bar or one that is fading out starts showing. A bar already showing or
        // shown is left alone, so repeated calls during a drag do not restart the fade.
        if (i != ANIMATION_NONE) {
            if (i != ANIMATION_HIDING) {
                return;
            }
            this.showHideAnimator.cancel();
        }
        this.animationState = ANIMATION_SHOWING;
        ValueAnimator valueAnimator = this.showHideAnimator;
        // Starting from the current animated value lets an interrupted fade-out reverse smoothly.
        // A hide cancelled at 0.4 animates 0.4 to 1 instead of jumping.
        valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 1.0f);
        this.showHideAnimator.setDuration(500L);
        this.showHideAnimator.setStartDelay(0L);
        this.showHideAnimator.start();
    }

    private void removeRecyclerViewCallbacks() {
        this.recyclerView.removeItemDecoration(this);
        this.recyclerView.removeOnItemTouchListener(this);
        this.recyclerView.removeOnScrollListener(this.scrollListener);
        cancelScheduledHide();
    }

    private int[] getVerticalRange() {
        int[] iArr = this.verticalRange;
        // Usable drag interval: with margin 10 and height 1000 it is [10, 990].
        iArr[0] = this.margin;
        iArr[1] = this.recyclerViewHeight - iArr[0];
        return iArr;
    }

    private void drawVerticalScrollbar(Canvas canvas) {
        int i = this.recyclerViewWidth - this.verticalThumbWidth;
        int i2 = this.verticalThumbCenter - (this.verticalThumbHeight / 2);
        this.verticalThumbDrawable.setBounds(0, 0, this.verticalThumbWidth, this.verticalThumbHeight);
        this.verticalTrackDrawable.setBounds(0, 0, this.verticalTrackWidth, this.recyclerViewHeight);
        // In RTL the track is drawn at x 0. The thumb is mirrored with scale(-1, 1) after
        // translating by its width, so it still covers 0 to thumb width.
        if (isLayoutRtl()) {
            this.verticalTrackDrawable.draw(canvas);
            canvas.translate((float) this.verticalThumbWidth, (float) i2);
            canvas.scale(-1.0f, 1.0f);
            this.verticalThumbDrawable.draw(canvas);
            canvas.scale(-1.0f, 1.0f);
            // Each translate and scale is undone, so the canvas is left as it was found for the
            // horizontal bar and other decorations.
            canvas.translate((float) (-this.verticalThumbWidth), (float) (-i2));
            return;
        }
        canvas.translate((float) i, 0.0f);
        this.verticalTrackDrawable.draw(canvas);
        canvas.translate(0.0f, (float) i2);
        this.verticalThumbDrawable.draw(canvas);
        canvas.translate((float) (-i), (float) (-i2));
    }

    private void scheduleHide(int i) {
        // Cancelling first keeps at most one pending hide on the view's queue.
        cancelScheduledHide();
        this.recyclerView.postDelayed(this.hideRunnable, (long) i);
    }

    // Converts a thumb drag into a content scroll distance; 0 when it would leave the scrollable range.
    private int computeScrollDelta(float f, float f2, int[] iArr, int i, int i2, int i3) {
        int i4 = iArr[1] - iArr[0];
        // A zero-length drag range would divide by zero, so it yields no scroll.
        if (i4 == 0) {
            return 0;
        }
        float f3 = f2 - f;
        int i5 = i - i3;
        // Example: range [10, 990] gives 980, scroll range 5000 minus viewport 1000 gives 4000. A
        // drag from 100 to 198 is 98, so 98/980*4000 = 400 pixels.
        int scrollDelta = (int) ((f3 / ((float) i4)) * ((float) i5));
        int i6 = i2 + scrollDelta;
        // With offset 1000 the new offset is 1400, which is below 4000, so 400 is returned. Any
        // result outside [0, 4000) returns 0 instead.
        if (i6 >= i5 || i6 < 0) {
            return 0;
        }
        return scrollDelta;
    }

    private void moveHorizontalThumb(float f) {
        int[] horizontalRange2 = getHorizontalRange();
        float max = Math.max((float) horizontalRange2[0], Math.min((float) horizontalRange2[1], f));
        // Moves of less than 2 pixels from the current thumb center are ignored to avoid jitter.
        if (Math.abs(((float) this.horizontalThumbCenter) - max) >= 2.0f) {
            int computeScrollDelta = computeScrollDelta(this.previousHorizontalDragPosition, max, horizontalRange2, this.recyclerView.computeHorizontalScrollRange(), this.recyclerView.computeHorizontalScrollOffset(), this.recyclerViewWidth);
            if (computeScrollDelta != 0) {
                this.recyclerView.scrollBy(computeScrollDelta, 0);
            }
            // The baseline advances even when computeScrollDelta returned 0.
            this.previousHorizontalDragPosition = max;
        }
    }

    public boolean isDragging() {
        return this.state == 2;
    }

    public Drawable getHorizontalThumbDrawable() {
        return this.horizontalThumbDrawable;
    }

    public void requestRedraw() {
        this.recyclerView.invalidate();
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        RecyclerView recyclerView2 = this.recyclerView;
        // Attaching the same view again is a no-op. Otherwise the old view loses all callbacks and
        // any pending hide before the new one is wired up.
        if (recyclerView2 != recyclerView) {
            if (recyclerView2 != null) {
                removeRecyclerViewCallbacks();
            }
            this.recyclerView = recyclerView;
            if (recyclerView != null) {
                addRecyclerViewCallbacks();
            }
        }
    }

    public boolean isVisible() {
        return this.state == 1;
    }

    @Override // app.ui.RecyclerTouchListener
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        int i = this.state;
        // Touches are ignored while the bar is hidden.
        if (i != 0) {
            // Action 0 is ACTION_DOWN. When the point is on both thumbs, the horizontal thumb
            // wins.
            if (motionEvent.getAction() == 0) {
                boolean isPointOnVerticalThumb = isPointOnVerticalThumb(motionEvent.getX(), motionEvent.getY());
                boolean isPointOnHorizontalThumb = isPointOnHorizontalThumb(motionEvent.getX(), motionEvent.getY());
                if (isPointOnVerticalThumb || isPointOnHorizontalThumb) {
                    if (isPointOnHorizontalThumb) {
                        this.dragMode = DRAG_HORIZONTAL;
                        this.previousHorizontalDragPosition = (float) ((int) motionEvent.getX());
                    } else if (isPointOnVerticalThumb) {
                        this.dragMode = DRAG_VERTICAL;
                        this.previousVerticalDragPosition = (float) ((int) motionEvent.getY());
                    }
                    setState(STATE_DRAGGING);
                }
            } else if (motionEvent.getAction() == 1 && i == STATE_DRAGGING) {
                this.previousVerticalDragPosition = 0.0f;
                this.previousHorizontalDragPosition = 0.0f;
                setState(1);
                this.dragMode = 0;
            } else if (motionEvent.getAction() == 2 && i == STATE_DRAGGING) {
                show();
                int i2 = this.dragMode;
                if (i2 == DRAG_HORIZONTAL) {
                    moveHorizontalThumb(motionEvent.getX());
                }
                if (i2 == DRAG_VERTICAL) {
                    moveVerticalThumb(motionEvent.getY());
                }
            }
        }
    }

    @Override // app.ui.RecyclerTouchListener
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        int i = this.state;
        // Only a visible bar can start a drag, and only on ACTION_DOWN over a thumb. Returning
        // true routes the rest of the gesture to onTouchEvent.
        if (i == 1) {
            boolean isPointOnVerticalThumb = isPointOnVerticalThumb(motionEvent.getX(), motionEvent.getY());
            boolean isPointOnHorizontalThumb = isPointOnHorizontalThumb(motionEvent.getX(), motionEvent.getY());
            if (motionEvent.getAction() != 0 || !(isPointOnVerticalThumb || isPointOnHorizontalThumb)) {
                return false;
            }
            if (isPointOnHorizontalThumb) {
                this.dragMode = DRAG_HORIZONTAL;
                this.previousHorizontalDragPosition = (float) ((int) motionEvent.getX());
            } else if (isPointOnVerticalThumb) {
                this.dragMode = DRAG_VERTICAL;
                this.previousVerticalDragPosition = (float) ((int) motionEvent.getY());
            }
            setState(STATE_DRAGGING);
            return true;
        } else if (i == STATE_DRAGGING) {
            return true;
        } else {
            return false;
        }
    }

    public void setState(int i) {
        // Entering a drag presses the vertical thumb drawable and cancels any pending hide.
        if (i == STATE_DRAGGING && this.state != STATE_DRAGGING) {
            this.verticalThumbDrawable.setState(PRESSED_STATE_SET);
            cancelScheduledHide();
        }
        // Hidden only redraws, so onDrawOver can apply the change. Any other state fades the bar
        // in.
        if (i == 0) {
            requestRedraw();
        } else {
            show();
        }
        // This reads the old state before it is assigned at the end; that order is what lets drag
        // exits be detected. Leaving a drag waits 1200 ms, and entering visible from elsewhere
        // waits 1500 ms.
        if (this.state == STATE_DRAGGING && i != STATE_DRAGGING) {
            this.verticalThumbDrawable.setState(EMPTY_STATE_SET);
            scheduleHide(HIDE_DELAY_AFTER_DRAG_MS);
        } else if (i == 1) {
            scheduleHide(HIDE_DELAY_AFTER_VISIBLE_MS);
        }
        this.state = i;
    }

    public Drawable getHorizontalTrackDrawable() {
        return this.horizontalTrackDrawable;
    }

    private void addRecyclerViewCallbacks() {
        this.recyclerView.addItemDecoration(this);
        this.recyclerView.addOnItemTouchListener(this);
        this.recyclerView.addOnScrollListener(this.scrollListener);
    }

    /**
     * The horizontal bar always sits along the bottom edge and is not mirrored in RTL.
     */
    private void drawHorizontalScrollbar(Canvas canvas) {
        int i = this.recyclerViewHeight - this.horizontalThumbHeight;
        int i2 = this.horizontalThumbCenter - (this.horizontalThumbWidth / 2);
        this.horizontalThumbDrawable.setBounds(0, 0, this.horizontalThumbWidth, this.horizontalThumbHeight);
        this.horizontalTrackDrawable.setBounds(0, 0, this.recyclerViewWidth, this.horizontalTrackHeight);
        canvas.translate(0.0f, (float) i);
        this.horizontalTrackDrawable.draw(canvas);
        canvas.translate((float) i2, 0.0f);
        this.horizontalThumbDrawable.draw(canvas);
        canvas.translate((float) (-i2), (float) (-i));
    }

    private int[] getHorizontalRange() {
        int[] iArr = this.horizontalRange;
        iArr[0] = this.margin;
        iArr[1] = this.recyclerViewWidth - iArr[0];
        return iArr;
    }

    public void hide(int i) {
        int i2 = this.animationState;
        // Only a bar that is showing or shown fades out. A fade-in in progress is cancelled and
        // reversed from its current value, with i as the duration in milliseconds.
        if (i2 != ANIMATION_SHOWING) {
            if (i2 != ANIMATION_SHOWN) {
                return;
            }
        } else {
            this.showHideAnimator.cancel();
        }
        this.animationState = ANIMATION_HIDING;
        ValueAnimator valueAnimator = this.showHideAnimator;
        valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
        this.showHideAnimator.setDuration((long) i);
        this.showHideAnimator.start();
    }

    private void cancelScheduledHide() {
        this.recyclerView.removeCallbacks(this.hideRunnable);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, ItemState itemState) {
        // A size change stores the new size and goes to hidden without drawing this frame, because
        // thumb geometry computed for the old size would be stale.
        if (this.recyclerViewWidth != this.recyclerView.getWidth() || this.recyclerViewHeight != this.recyclerView.getHeight()) {
            this.recyclerViewWidth = this.recyclerView.getWidth();
            this.recyclerViewHeight = this.recyclerView.getHeight();
            setState(0);
        } else if (this.animationState != 0) {
            if (this.needVerticalScrollbar) {
                drawVerticalScrollbar(canvas);
            }
            if (this.needHorizontalScrollbar) {
                drawHorizontalScrollbar(canvas);
            }
        }
    }

    public boolean isPointOnHorizontalThumb(float f, float f2) {
        // The y test accepts any point at or below the top of the horizontal thumb strip. The x
        // test accepts anything within half the thumb width of its center.
        return f2 >= ((float) (this.recyclerViewHeight - this.horizontalThumbHeight)) && f >= ((float) (this.horizontalThumbCenter - (this.horizontalThumbWidth / 2))) && f <= ((float) ((this.horizontalThumbWidth / 2) + this.horizontalThumbCenter));
    }

    private void moveVerticalThumb(float f) {
        int[] verticalRange2 = getVerticalRange();
        // The pointer is clamped into the drag range first, so dragging past either end still
        // tracks the range's edge.
        float max = Math.max((float) verticalRange2[0], Math.min((float) verticalRange2[1], f));
        if (Math.abs(((float) this.verticalThumbCenter) - max) >= 2.0f) {
            int computeScrollDelta = computeScrollDelta(this.previousVerticalDragPosition, max, verticalRange2, this.recyclerView.computeVerticalScrollRange(), this.recyclerView.computeVerticalScrollOffset(), this.recyclerViewHeight);
            if (computeScrollDelta != 0) {
                this.recyclerView.scrollBy(0, computeScrollDelta);
            }
            this.previousVerticalDragPosition = max;
        }
    }

    public Drawable getVerticalThumbDrawable() {
        return this.verticalThumbDrawable;
    }

    public Drawable getVerticalTrackDrawable() {
        return this.verticalTrackDrawable;
    }

    /**
     * i and i2 are used as the horizontal and vertical scroll offsets. A bar is needed only when
     * the content exceeds the view on that axis and the view is at least scrollbarMinimumRange
     * long.
     */
    public void onScrolled(int i, int i2) {
        int computeVerticalScrollRange = this.recyclerView.computeVerticalScrollRange();
        int i3 = this.recyclerViewHeight;
        boolean z = false;
        this.needVerticalScrollbar = computeVerticalScrollRange - i3 > 0 && i3 >= this.scrollbarMinimumRange;
        int computeHorizontalScrollRange = this.recyclerView.computeHorizontalScrollRange();
        int i4 = this.recyclerViewWidth;
        if (computeHorizontalScrollRange - i4 > 0 && i4 >= this.scrollbarMinimumRange) {
            z = true;
        }
        this.needHorizontalScrollbar = z;
        if (this.needVerticalScrollbar || z) {
            if (this.needVerticalScrollbar) {
                float f = (float) i3;
                // The center maps the middle of the viewport into view coordinates. With height
                // 1000, range 5000 and offset 1000: (1000 + 500) * 1000 / 5000 = 300.
                this.verticalThumbCenter = (int) ((((float) i2) + (f / 2.0f)) * f / ((float) computeVerticalScrollRange));
                // The thumb length is proportional to the visible fraction and capped at the view
                // height: 1000 * 1000 / 5000 = 200.
                this.verticalThumbHeight = Math.min(i3, (i3 * i3) / computeVerticalScrollRange);
            }
            if (this.needHorizontalScrollbar) {
                float f2 = (float) i4;
                this.horizontalThumbCenter = (int) ((((float) i) + (f2 / 2.0f)) * f2 / ((float) computeHorizontalScrollRange));
                this.horizontalThumbWidth = Math.min(i4, (i4 * i4) / computeHorizontalScrollRange);
            }
            int i5 = this.state;
            // A hidden or visible bar is set to visible again, which restarts its hide timer. A
            // drag in progress is left unchanged.
            if (i5 == 0 || i5 == 1) {
                setState(1);
                return;
            }
            return;
        }
        // With no bar needed on either axis, a non-hidden scroller is sent to hidden.
        if (this.state != 0) {
            setState(0);
        }
    }
}
