/*
 * Wraps another AttrSource and hides keys that a camera filter rules out. A key is reported as
 * supported only if the delegate supports it and, when the key maps to a VideoResolution, every
 * CameraFilter in the cache store allows that resolution for the stored request config. Decoders
 * are handed out only for keys that pass this combined test.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public class FilteredAccessor implements AttrSource {
    /**
     * Keys missing from this map have no resolution and skip filtering entirely.
     */
    public static final Map<Integer, VideoResolution> levelMap;
    public final AttrSource delegate;
    public final CaptureRequestInfo config;
    public final CacheStore cacheStore;

    static {
        levelMap = new HashMap<>();

        levelMap.put(1, VideoResolution.HIGH);
        levelMap.put(8, VideoResolution.UHD);
        levelMap.put(6, VideoResolution.FULL_HD);
        levelMap.put(5, VideoResolution.HD);
        levelMap.put(4, VideoResolution.SD);
        levelMap.put(0, VideoResolution.LOW);
    }

    public FilteredAccessor(AttrSource delegate, CaptureRequestInfo config, CacheStore cacheStore) {
        this.delegate = delegate;
        this.config = config;
        this.cacheStore = cacheStore;
    }

    /**
     * A filter blocks a resolution only when it applies to config at that resolution and is not an
     * enabled AvailabilityCheck. For example, key 8 maps to UHD, and an applying non-check filter
     * makes this return false.
     */
    private boolean isResolutionAllowed(int key) {
        boolean allowed = true;
        VideoResolution resolution = levelMap.get(key);
        if (resolution != null) {
            for (CameraFilter filter :
                    cacheStore.getAll(CameraFilter.class)) {
                boolean filterAllowed = filter == null || !filter.appliesTo(config, resolution) || isEnabledCheck(filter);
                if (!filterAllowed) {
                    return false;
                }
            }
        }
        return allowed;
    }

    public static boolean isEnabledCheck(Marker20 marker) {
        return marker instanceof AvailabilityCheck &&
                ((AvailabilityCheck) marker).isEnabled();
    }

    @Override
    public boolean supports(int key) {
        // The delegate is checked first, so filters are never consulted for keys it already
        // rejects.
        return delegate.supports(key) &&
                isResolutionAllowed(key);
    }

    @Override
    public StringDecoder2 getDecoder(int key) {
        // Returns null instead of asking the delegate for any key that fails supports().
        return !supports(key) ? null : delegate.getDecoder(key);
    }
}
