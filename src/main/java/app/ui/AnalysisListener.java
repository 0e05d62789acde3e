package app.ui;

import android.os.Bundle;

@Deprecated
public interface AnalysisListener extends Observer {
    default void onAnalysisData(Bundle bundle) {
    }

    default void onAnalysisError(String str) {
    }

    void onAnalysisResult(YuvFrame image, BundleState state);

    default void analysis(BundleState bundleState, YuvFrame image) {
        onAnalysisResult(image, bundleState);
    }

    @Override
    Object dispatch(int id, Object... args);
}
