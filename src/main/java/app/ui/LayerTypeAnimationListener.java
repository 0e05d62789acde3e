package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

// A TransitionListener that changes an animated view into a hardware layer for its duration
// and restores it afterwards.
public class LayerTypeAnimationListener extends AnimatorListenerAdapter implements TransitionListener {
    public final View view;
    public boolean layerChanged = false;

    public LayerTypeAnimationListener(View v) {
        view = v;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        ViewDrawing.setTransitionAlpha(view,1f);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        onAnimationEnd(animator, false /* endValues */);
    }

    @Override
    public void onAnimationStart(Animator animator) {

        if (view.hasOverlappingRendering()
                && view.getLayerType() == View.LAYER_TYPE_NONE) {
            layerChanged = true;
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

    }

    @Override
    public void onAnimationEnd(Animator animator, boolean endValues) {
        if (layerChanged) view.setLayerType(View.LAYER_TYPE_NONE, null);
        if(!endValues) {
            ViewDrawing.setTransitionAlpha(view, 1f);
            ViewDrawing.clearAnimationState(view);
        }
    }

    @Override
    public void onTransitionCancel(Anchor transition) {}
    @Override
    public void onTransitionEnd(Anchor transition) {}
    @Override
    public void onTransitionPause(Anchor c) {
        float alpha = view.getVisibility() == View.VISIBLE
                ? ViewDrawing.getTransitionAlpha(view) : 0f;
        view.setTag(TransitionTags.ALPHA_TAG, alpha);
    }
    @Override
    public void onTransitionResume(Anchor c) {
        view.setTag(TransitionTags.ALPHA_TAG, null);
    }
    @Override
    public void onTransitionStart(Anchor t) {}
    @Override
    public void onTransitionStart(Anchor t, boolean reversed) {}

}
