/*
 * Builds a PathKeyframe from an ActionReader and a ChartState through a switch-based dispatcher
 * keyed on an integer code.
 */
package app.ui;

public class SessionFactory2 {
    public static Object dispatch(int i, Object... objArr) {
        // The case is chosen by the remainder of i modulo a constant combined with
        // Constants.nextKey(); only remainder 2 builds an object, any other returns null.
        switch (i % (0x866613cd ^ Constants.nextKey())) {
            case 2:
                ActionReader actionReader = (ActionReader) objArr[0];
                ChartState chartState = (ChartState) objArr[1];
                // The keyframe is marked as a path exactly when the reader's kind is ACTION_PATH.
                PathKeyframe pathKeyframe = new PathKeyframe(chartState, KeyframeFactory.create(actionReader, chartState, PathHelper.defaultScale(), Interpolators.INSTANCE, actionReader.getKind() == ActionKind.ACTION_PATH, false));
                return pathKeyframe;
            default:
                return null;
        }
    }

    public static PathKeyframe create(ActionReader actionReader, ChartState chartState) {
        // A null from a non-matching case passes through the cast and is returned as null.
        return (PathKeyframe) dispatch(46503, actionReader, chartState);
    }
}
