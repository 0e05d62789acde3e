/*
 * An AttrSource that puts per-id decoder overrides in front of a parent source. The overrides come
 * from the single DeviceCapabilities record in the cache store, and any id without an override is
 * passed on to the parent.
 */
package app.ui;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OverrideAttrSource implements AttrSource {
    public Map<Integer, StringDecoder2> overrides;
    public final AttrSource parent;

    public OverrideAttrSource(AttrSource attrSource, CacheStore cacheStore, CaptureRequestInfo captureRequestInfo, ContextFactory<VideoFormatSpec, AttrValue> contextFactory) {
        this.parent = attrSource;
        List<DeviceCapabilities> all = cacheStore.findAll(DeviceCapabilities.class);
        // With no DeviceCapabilities record, overrides stays null and every lookup goes to the
        // parent.
        if (!all.isEmpty()) {
            Preconditions.check(all.size() == 1);
            Map<Integer, StringDecoder2> buildOverrides = all.get(0).buildOverrides(captureRequestInfo, attrSource, contextFactory);
            if (buildOverrides != null) {
                // The returned map is copied into a new HashMap, so later changes to the source
                // map do not change these overrides.
                this.overrides = new HashMap(buildOverrides);
            }
        }
    }

    private StringDecoder2 lookupDecoder(int i) {
        Map<Integer, StringDecoder2> map = this.overrides;
        // containsKey is used instead of a null check on get. An override key mapped to null
        // therefore hides the parent's decoder, and hasDecoder returns false for that id.
        return (map == null || !map.containsKey(Integer.valueOf(i))) ? this.parent.getDecoder(i) : this.overrides.get(Integer.valueOf(i));
    }

    @Override // app.ui.AttrSource
    public boolean hasDecoder(int i) {
        return lookupDecoder(i) != null;
    }

    @Override // app.ui.AttrSource
    public StringDecoder2 getDecoder(int i) {
        return lookupDecoder(i);
    }
}
