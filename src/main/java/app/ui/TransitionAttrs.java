package app.ui;

public class TransitionAttrs {
    public static final int[] transitionTargetAttrs = new int[]{
            android.R.attr.targetClass, android.R.attr.targetId,
            android.R.attr.excludeId, android.R.attr.excludeClass,
            android.R.attr.targetName, android.R.attr.excludeName};
    public static final int[] transitionAttrs = new int[]{android.R.attr.fromScene,
            android.R.attr.toScene,
            android.R.attr.transition};
    public static final int[] animatorAttrs = new int[]{android.R.attr.interpolator,
            android.R.attr.duration, android.R.attr.startDelay,
            android.R.attr.matchOrder};
    public static final int[] changeBoundsAttrs = new int[]{android.R.attr.resizeClip};
    public static final int[] visibilityAttrs = new int[]{android.R.attr.transitionVisibilityMode};
    public static final int[] fadeAttrs = new int[]{android.R.attr.fadingMode};
    public static final int[] reparentAttrs = new int[]{android.R.attr.reparent,
            android.R.attr.reparentWithOverlay};
    public static final int[] slideAttrs = new int[]{android.R.attr.slideEdge};
    public static final int[] transitionSetAttrs = new int[]{android.R.attr.transitionOrdering};
    public static final int[] arcMotionAttrs = new int[]{android.R.attr.minimumHorizontalAngle,
            android.R.attr.minimumVerticalAngle,
            android.R.attr.maximumAngle};
    public static final int[] patternPathAttrs = new int[]{android.R.attr.patternPathData};
}
