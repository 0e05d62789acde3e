/*
 * Finds every layout in a bit matrix and decodes each one independently, returning all that
 * succeed. Detection failure raises NotFoundException, while a per-layout decode failure just
 * drops that layout.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Map;

public final class MultiDecoder extends BaseDecoder {
    public static final BaseFilter[] EMPTY_ARRAY = new BaseFilter[0];

    public MultiDecoder(BitMatrix bitMatrix) {
        super(bitMatrix);
    }

    public BaseFilter[] decode(Map<DecodeHint, ?> map) throws NotFoundException {
        BitMatrix matrix = getMatrix();
        // A null hint map is allowed; in that case no result-point callback is passed to the
        // detector.
        ResultPointCallback resultPointCallback = map == null ? null : (ResultPointCallback) map.get(DecodeHint.NEED_RESULT_POINT_CALLBACK);
        LayoutDetector layoutDetector = new LayoutDetector(matrix, resultPointCallback);
        LayoutTriple[] layoutTripleArrDetect = layoutDetector.detect(map);
        if (layoutTripleArrDetect.length == 0) {
            // The exception is thrown only when detection finds nothing; layouts that are found
            // but cannot be decoded do not cause it.
            throw NotFoundException.getInstance();
        }
        ArrayList arrayList = new ArrayList();
        for (LayoutTriple layoutTriple : layoutTripleArrDetect) {
            try {
                // A NoStackException skips only this layout, so one bad layout does not hide the
                // others.
                arrayList.add(decodeLayout(layoutTriple));
            } catch (NoStackException unused) {
            }
        }
        // Returns the shared empty array when every decode failed, so callers get an empty array
        // rather than null.
        return arrayList.isEmpty() ? EMPTY_ARRAY : (BaseFilter[]) arrayList.toArray(EMPTY_ARRAY);
    }
}
