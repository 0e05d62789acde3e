/*
 * Abstract pair of two capture info values, whose of() factory creates the concrete
 * implementation.
 */
package app.ui;

public abstract class CaptureInfoPair {
    public abstract CaptureInfoBase getFirst();

    public abstract CaptureInfoBase getSecond();

    public static CaptureInfoPair of(CaptureInfoBase first, CaptureInfoBase second) {
        return new CaptureInfoPairImpl(first, second);
    }
}
