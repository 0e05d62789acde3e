/*
 * Declares an analyzer that takes an image as an Android Bitmap, a YuvFrame or raw bytes. It
 * reports results as Bundles, byte arrays or float scores, and can compare two byte arrays for a
 * float. It redeclares the lifecycle and dispatch members of BaseAnalyzerSuper (call, accepts,
 * restoreState, sizeHint, stop, getName) alongside these image operations.
 */
package app.ui;

import android.graphics.Bitmap;
import android.os.Bundle;

public interface BitmapAnalyzer extends BaseAnalyzerSuper {
    @Override // app.ui.BaseAnalyzerSuper
    Object call(int i, Object... objArr);

    boolean hasResult();

    boolean isAvailable();

    Bundle analyzeBitmap(Bitmap bitmap);

    Bundle analyzeFrame(YuvFrame yuvFrame);

    float compare(byte[] a, byte[] b);

    Bundle describeBitmap(Bitmap bitmap);

    Bundle describeBytes(byte[] data);

    Bundle describeFrame(YuvFrame frame);

    @Override // app.ui.BaseAnalyzerSuper
    boolean accepts(AnalyzerInput input);

    float measure(byte[] data, Bitmap bitmap);

    float measureFrame(byte[] data, YuvFrame frame, int orientation);

    @Override // app.ui.BaseAnalyzerSuper
    void restoreState(Bundle bundle);

    @Override // app.ui.BaseAnalyzerSuper
    void sizeHint(int deviceType, int hasVertical);

    @Override // app.ui.BaseAnalyzerSuper
    void stop();

    @Override // app.ui.BaseAnalyzerSuper
    String getName();

    byte[] readBitmap(Bitmap image);

    byte[] readFrame(YuvFrame image);
}
