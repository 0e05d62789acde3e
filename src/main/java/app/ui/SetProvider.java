package app.ui;

import java.util.Set;

public class SetProvider {
    public static Set<int[]> getValues() {
        return CameraRangesLegacy.getValue();
    }
}
