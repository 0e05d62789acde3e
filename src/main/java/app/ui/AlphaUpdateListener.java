package app.ui;

import android.animation.ValueAnimator;

public class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final FastScroller scroller;

    public AlphaUpdateListener(FastScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value is a fraction in 0..1, scaled to a drawable alpha.
        int alpha = (int) (255 * (float) animation.getAnimatedValue());
        // Thumb and track always get the same alpha, so they fade together. For example, 0.5 gives
        // 127, because the cast truncates.
        scroller.verticalThumbDrawable.setAlpha(alpha);
        scroller.verticalTrackDrawable.setAlpha(alpha);
        scroller.requestRedraw();
    }
}
