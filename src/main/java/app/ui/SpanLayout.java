package app.ui;

import java.util.List;

/**
 * Keyframe animation that interpolates between sample buffers
 */
public class SpanLayout extends AbstractListReader {
    /**
     * Cached buffer containing latest sampled value
     */
    public final SampleBuffer buffer;

    public SpanLayout(List list) {
        super(list);

        // Allocate the buffer according to
        // the largest keyframe of the list
        int max = 0;
        // The arrays are sized once to the largest samples size in the list. Keyframes with null
        // samples are skipped, and an empty list gives zero-length arrays.
        for (int i = 0; i < list.size(); i++) {
            // Every element must be a Keyframe whose samples is a SampleBuffer or null, or these
            // casts throw ClassCastException.
            SampleBuffer samples = (SampleBuffer) ((Keyframe) list.get(i)).samples;
            if (samples != null) {
                max = Math.max(max, samples.getSize());
            }
        }

        float[]
        weights = new float[max];
        int[]
        indices = new int[max];

        buffer = new SampleBuffer(weights, indices);
    }

    /**
     * Interpolates a keyframe into the cached buffer
     *
     * @param keyframe keyframe to sample
     * @param progress progress within the keyframe
     * @return the cached buffer
     */
    public SampleBuffer appendSample(Keyframe<SampleBuffer> keyframe, float progress) {
        Object[] params = { keyframe, progress };
        return (SampleBuffer) dispatch(225878, params);
    }

    /**
     * Returns the value of a keyframe at the given progress
     *
     * @param keyframe keyframe to sample
     * @param progress progress within the keyframe
     * @return value
     */
    @Override
    public Object appendSampleValue(Keyframe keyframe, float progress) {
        Object[] params = { keyframe, progress };
        return dispatch(484947, params);
    }

    /**
     * Dispatches call into handler and returns result
     */
    @Override
    public Object call(int index, Object... arguments) {
        return dispatch(index, arguments);
    }

    private Object dispatch(int index, Object... args) {
        // The index is reduced modulo a value mixed with SlotStore.key(), so the case labels only
        // match under that key. Any other result falls through to the superclass call.
        int key = index % (0x866613cd ^ SlotStore.key());
        switch (key) {
            case 8:
                return appendSample((Keyframe<SampleBuffer>) args[0], (Float) args[1]);
            case 16:
                {
                    Keyframe<SampleBuffer> keyframe = (Keyframe<SampleBuffer>) args[0];
                    float offset = ((Float) args[1]).floatValue();

                    // Both samples and endValue must be SampleBuffers. The result goes into the
                    // one shared buffer and that instance is returned, so each call overwrites the
                    // last result.
                    SampleBuffer first = (SampleBuffer) keyframe.samples;
                    SampleBuffer second = (SampleBuffer) keyframe.endValue;

                    // add values to cached array
                    buffer.add(first, second, offset);

                    return buffer;
                }
        }
        return super.call(key, args);
    }
}
