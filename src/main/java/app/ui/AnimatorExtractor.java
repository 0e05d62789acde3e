package app.ui;

public final class AnimatorExtractor {
    public static FrameInfoSource extract(CameraScrollSource animatedImage) {
        return animatedImage instanceof AnimatorHolder ? ((AnimatorHolder)animatedImage).getAnimator() : null;
    }
}
