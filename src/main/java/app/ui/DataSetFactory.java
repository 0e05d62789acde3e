/*
 * Builds typed keyframe and list series from an ActionReader and a ChartState. Each public create
 * method, except the two generic helpers, passes a fixed key and its arguments to dispatch and
 * casts the result. Dispatch picks a value factory and a scale from the key's residue. It parses
 * through ListHelper.parse, reached via createPlainSeries, createScaledSeries or directly, and
 * wraps the keyframe list in the matching series type. Plain series parse with a factor of 1.0f;
 * scaled ones take ScaleProvider.scale() or a factor chosen by the caller.
 */
package app.ui;

import java.util.List;

public class DataSetFactory {
    // Every factory method routes through here; the residue of the key selects the value kind.
    public static Object dispatch(int i, Object... args) {
        // A residue with no case falls to default and returns null, which the wrapper casts pass
        // on as null. A residue that lands on a different case returns another type, and the
        // wrapper's cast then throws ClassCastException. Every case reads args[0] and args[1] as
        // ActionReader and ChartState, so passing fewer arguments throws
        // ArrayIndexOutOfBoundsException.
        switch (i % (0x866613cd ^ SlotStore.slot0())) {
            case 4:
                return new IntegerKeyframeAnimation(createPlainSeries((ActionReader) args[0], (ChartState) args[1], IntegerValueFactory.INSTANCE));
            case 5: {
                ActionReader actionReader = (ActionReader) args[0];
                ChartState chartState = (ChartState) args[1];
                return new ResultList(createScaledSeries(actionReader, ScaleProvider.scale(), chartState, ResultValueFactory.INSTANCE));
            }
            case 6:
                // Goes back into dispatch through createSecondSeries with scaling switched on, so
                // the result depends on that wrapper's key.
                return createSecondSeries((ActionReader) args[0], (ChartState) args[1], true);
            case 7: {
                ActionReader actionReader = (ActionReader) args[0];
                ChartState chartState = (ChartState) args[1];
                // args[2] chooses the factor: true gives ScaleProvider.scale(), and false gives
                // 1.0f, which makes the parse the same as createPlainSeries. A null args[2] throws
                // NullPointerException on unboxing.
                return new FloatKeyframeAnimation(createScaledSeries(actionReader, ((Boolean) args[2]).booleanValue() ? ScaleProvider.scale() : 1.0f, chartState, FloatValueFactory.INSTANCE));
            }
            case 8: {
                ActionReader actionReader = (ActionReader) args[0];
                ChartState chartState = (ChartState) args[1];
                // Unboxed before parsing, so a null count throws before any input is read; the
                // count only configures the CountedValueFactory.
                int count = ((Integer) args[2]).intValue();
                return new IntKeyframeAnimation(createPlainSeries(actionReader, chartState, new CountedValueFactory(count)));
            }
            case 9:
                return new IntegerSequence(createPlainSeries((ActionReader) args[0], (ChartState) args[1], SequenceValueFactory.INSTANCE));
            case 10:
                // Unlike the other cases, this calls ListHelper.parse directly with true as its
                // last flag, a value neither helper method passes.
                return new PointFAnimation(ListHelper.parse((ActionReader) args[0], (ChartState) args[1], ScaleProvider.scale(), PointValueFactory.INSTANCE, true));
            case 11:
                return new NodeList3(createPlainSeries((ActionReader) args[0], (ChartState) args[1], FloatPairFactory.sFactory));
            case 12: {
                ActionReader actionReader = (ActionReader) args[0];
                ChartState chartState = (ChartState) args[1];
                return new PathKeyframeAnimation(createScaledSeries(actionReader, ScaleProvider.scale(), chartState, PathValueFactory.INSTANCE));
            }
            default:
                return null;
        }
    }

    public static PointFAnimation createFirstSeries(ActionReader actionReader, ChartState chartState) {
        return (PointFAnimation) dispatch(152799, actionReader, chartState);
    }

    /**
     * Shares the parse path with createPlainSeries and differs only in the factor f, so passing
     * 1.0f makes the same call.
     */
    public static <T> List<Keyframe<T>> createScaledSeries(ActionReader actionReader, float f, ChartState chartState, ValueFactory<T> valueFactory) {
        return ListHelper.parse(actionReader, chartState, f, valueFactory, false);
    }

    public static FloatKeyframeAnimation createSecondSeries(ActionReader actionReader, ChartState chartState, boolean z) {
        return (FloatKeyframeAnimation) dispatch(524804, actionReader, chartState, Boolean.valueOf(z));
    }

    public static ResultList createThirdSeries(ActionReader actionReader, ChartState chartState) {
        return (ResultList) dispatch(292297, actionReader, chartState);
    }

    public static FloatKeyframeAnimation createCustomSeries(ActionReader actionReader, ChartState chartState) {
        return (FloatKeyframeAnimation) dispatch(491588, actionReader, chartState);
    }

    public static NodeList3 createNodeSeries(ActionReader actionReader, ChartState chartState) {
        return (NodeList3) dispatch(411877, actionReader, chartState);
    }

    public static IntegerKeyframeAnimation createSequence(ActionReader actionReader, ChartState chartState) {
        return (IntegerKeyframeAnimation) dispatch(378655, actionReader, chartState);
    }

    public static PathKeyframeAnimation createPathSeries(ActionReader actionReader, ChartState chartState) {
        return (PathKeyframeAnimation) dispatch(126229, actionReader, chartState);
    }

    public static <T> List<Keyframe<T>> createPlainSeries(ActionReader actionReader, ChartState chartState, ValueFactory<T> valueFactory) {
        return ListHelper.parse(actionReader, chartState, 1.0f, valueFactory, false);
    }

    public static IntKeyframeAnimation createIntSeries(ActionReader actionReader, ChartState chartState, int i) {
        return (IntKeyframeAnimation) dispatch(279014, actionReader, chartState, Integer.valueOf(i));
    }

    public static IntegerSequence createIntegerSequence(ActionReader actionReader, ChartState chartState) {
        return (IntegerSequence) dispatch(365374, actionReader, chartState);
    }
}
