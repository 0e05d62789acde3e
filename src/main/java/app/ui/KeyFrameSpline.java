package app.ui;

public class KeyFrameSpline extends SplineBase {
    public float[] values;
    public String tag;
    public SparseEntryMap frames;

    /**
     * make spline set from key frame list
     *
     * @param xy key for spline
     * @param frames list of `KeyFrames`
     */
    public KeyFrameSpline(String xy, SparseEntryMap frames) {
        // Decodes the separator the key is split on.
        short offset = (short) (RandomSource2.next() ^ 0x75c);
        short step = (short) (RandomSource2.next() ^ 0x30a0);
        int[] decoded = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int c = reader.next();
            CharCodec codec = CharCodec.forChar(c);
            decoded[i] = codec.fromValue(codec.toValue(c)
                    - (KeyTable.key[i % KeyTable.key.length] ^ i * step + offset));
            i++;
        }
        tag = xy.split(new String(decoded, 0, i))[1];
        this.frames = frames;
    }

    /**
     * Builds the curve fit from the key frames.
     *
     * @param type Interpolation type
     */
    @Override
    public void setup(int type) {
        int count = frames.size();
        int attributes = frames.valueAt(0).getDimension();
        double[] knots = new double[count];
        values = new float[attributes];
        double[][] points = new double[count][attributes];
        for (int i = 0; i < count; i++) {
            int key = frames.keyAt(i);
            KeyFrame frame = frames.valueAt(i);
            knots[i] = key * (1 / 100.0);
            frame.fillValues(values);
            for (int j = 0; j < values.length; j++) {
                points[i][j] = values[j];
            }
        }
        curveFit = Interpolator2.create(type, knots, points);
    }

    /**
     * Apply a spline to a constraint Attribute
     */
    @Override
    public void setProperty(ConstraintTarget constraintSet, float period) {
        applyConstraints((AnimatedWidget) constraintSet, period);
    }

    /**
     * Not supported; always throws.
     */
    @Override
    public void setFloatValue(int index, float value) {
        throw new RuntimeException(RuntimeChecks.decodeString("",
                (short) (SlotStore.slot0() ^ 0x133c)));

    }

    public void addKeyFrame(int position, KeyFrame keyFrame) {
        frames.put(position, keyFrame);
    }

    /**
     * Apply a spline to a constraint Attributes
     */
    public void applyConstraints(AnimatedWidget widget, float period) {
        curveFit.getPos(period, values);
        frames.valueAt(0).applyTo(widget, values);
    }
}
