/*
 * Interpolates view properties over keyframes stored in a SparseArray keyed by integer position.
 * setup turns them into time and value arrays and builds the inherited interpolator, and
 * applyToView evaluates it at a time and pushes the values onto a view. setup must run after all
 * keyframes are added and before applyToView, because it allocates values and creates the
 * interpolator.
 */
package app.ui;

import android.util.SparseArray;
import android.view.View;

public class ViewSplineSet extends ElevationAdapter {
    public String tag;
    public SparseArray<TargetHolder2> keyframes;
    public float[] values;

    public ViewSplineSet(String name, SparseArray<TargetHolder2> keyframes) {
        // Decodes the separator that splits the attribute name.
        short step = (short) (MaskSource.next() ^ 0x4d1c);
        int[] codePoints = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            codePoints[index] = decoder.encodeChar(decoder.offsetOf(codePoint) - (step + step + step + index));
            index++;
        }
        // The name is split on the decoded text as a regular expression and the second piece kept,
        // so a name without that separator throws ArrayIndexOutOfBoundsException.
        this.tag = name.split(new String(codePoints, 0, index))[1];
        this.keyframes = keyframes;
    }

    public void addKeyframe(int i, TargetHolder2 holder) {
        this.keyframes.append(i, holder);
    }

    @Override
    public void setup(int n) {
        int nKeys = this.keyframes.size();
        // The value count comes from the first keyframe, so at least one keyframe is required and
        // each is assumed to supply that many values.
        int nValues = this.keyframes.valueAt(0).getValueCount();
        double[] mT = new double[nKeys];
        this.values = new float[nValues];
        double[][] mY = new double[nKeys][nValues];
        for (int i = 0; i < nKeys; ++i) {
            int time = this.keyframes.keyAt(i);
            TargetHolder2 poseKeyframes = this.keyframes.valueAt(i);
            // Keys are scaled by 0.01, so a keyframe at position 50 lands at time 0.5; SparseArray
            // keeps keys sorted, so times ascend.
            mT[i] = (double)time * 0.01;
            // values serves as a scratch buffer here: each keyframe fills it and the inner loop
            // copies it into that keyframe's row of mY.
            poseKeyframes.fillValues(this.values);
            for (int j = 0; j < this.values.length; ++j) {
                mY[i][j] = this.values[j];
            }
        }
        this.interpolator = Interpolator2.create(n, mT, mY);
    }

    @Override
    public void applyToView(View view, float t) {
        this.interpolator.interpolate(t, this.values);
        ViewAnimator2.apply(this.keyframes.valueAt(0), view, this.values);
    }

    @Override
    public void throwError(int i, float v) {
        // Ignores both arguments and always throws a RuntimeException carrying the decoded
        // message.
        short base = (short) (OffsetSource.next() ^ 0xffffc1f6);
        short step = (short) (OffsetSource.next() ^ 0xffff899b);
        int[] codePoints = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            codePoints[index] = decoder.encodeChar(decoder.offsetOf(codePoint) - (index * step ^ base));
            index++;
        }
        String string = new String(codePoints, 0, index);
        throw new RuntimeException(string);
    }
}
