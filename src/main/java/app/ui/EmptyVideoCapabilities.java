/*
 * Reports a video capability set with nothing in it: no dynamic ranges, no resolutions and no HDR,
 * and supports is false for every pair.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EmptyVideoCapabilities implements VideoCapabilities {

    @Override
    public Set<DynamicRange> getSupportedDynamicRanges() {
        // A new mutable collection is returned on every call, so adding to one never affects later
        // results.
        return new HashSet<>();
    }

    @Override
    public List<VideoResolution> getSupportedResolutions(DynamicRange dynamicRange) {
        return new ArrayList<>();
    }

    @Override
    public boolean supports(VideoResolution videoResolution,
                            DynamicRange dynamicRange) {
        return false;
    }

    @Override
    public boolean isHdrSupported() {
        return false;
    }

}
