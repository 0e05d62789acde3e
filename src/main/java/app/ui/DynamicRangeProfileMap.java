/*
 * Translates between long profile values and RangeType in both directions, using two static maps
 * filled once when the class loads. The values 1, 2, 4 and 8 each map to one RangeType, and each
 * of those ranges maps back to a one-element list. HDR_VIVID_10_BIT and RANGE_OTHER get empty
 * lists and no reverse entries.
 */
package app.ui;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DynamicRangeProfileMap {
    public static final Map<Long, RangeType> profileToRange;
    public static final Map<RangeType, List<Long>> rangeToProfiles;

    static {
        profileToRange = new HashMap();
        rangeToProfiles = new HashMap();
        Long valueOf = 1L;
        RangeType dynamicRange = RangeType.SDR_8_BIT;
        profileToRange.put(valueOf, dynamicRange);
        rangeToProfiles.put(dynamicRange, Collections.singletonList(valueOf));
        Long valueOf2 = 2L;
        profileToRange.put(valueOf2, RangeType.RANGE_2);
        // The range is read back from profileToRange, so this entry matches the one just stored
        // for 2.
        rangeToProfiles.put((RangeType) profileToRange.get(valueOf2), Collections.singletonList(valueOf2));
        Long valueOf3 = 4L;
        RangeType dynamicRange2 = RangeType.RANGE_4;
        profileToRange.put(valueOf3, dynamicRange2);
        rangeToProfiles.put(dynamicRange2, Collections.singletonList(valueOf3));
        Long valueOf4 = 8L;
        RangeType dynamicRange3 = RangeType.DOLBY_VISION_10_BIT;
        profileToRange.put(valueOf4, dynamicRange3);
        rangeToProfiles.put(dynamicRange3, Collections.singletonList(valueOf4));
        // The array is empty, so the loop adds no reverse entries and the range maps to an empty
        // list; the same holds for RANGE_OTHER below.
        List asList = Arrays.asList(new Long[0]);
        Iterator it = asList.iterator();
        while (it.hasNext()) {
            profileToRange.put((Long) it.next(), RangeType.HDR_VIVID_10_BIT);
        }
        rangeToProfiles.put(RangeType.HDR_VIVID_10_BIT, asList);
        List asList2 = Arrays.asList(new Long[0]);
        Iterator it2 = asList2.iterator();
        while (it2.hasNext()) {
            profileToRange.put((Long) it2.next(), RangeType.RANGE_OTHER);
        }
        rangeToProfiles.put(RangeType.RANGE_OTHER, asList2);
    }

    /**
     * Returns the first profile in the range's list that the device's supported set contains, or
     * null when the range has no list or none match. For HDR_VIVID_10_BIT and RANGE_OTHER the list
     * is empty, so the result is null. Example: SDR_8_BIT gives the list [1], which returns 1 only
     * if 1 is supported.
     */
    public static Long dynamicRangeToFirstSupportedProfile(RangeType dynamicRange, DynamicRangeProfiles dynamicRangeProfiles) {
        List<Long> list = rangeToProfiles.get(dynamicRange);
        if (list != null) {
            Set<Long> supportedDynamicRanges = ApiCompat.getSupportedDynamicRanges(dynamicRangeProfiles);
            for (Long l : list) {
                if (supportedDynamicRanges.contains(l)) {
                    return l;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Returns null for any value without an entry, such as 3.
     */
    public static RangeType toDynamicRange(long j) {
        return profileToRange.get(Long.valueOf(j));
    }
}
