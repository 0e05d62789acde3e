/*
 * Wraps another AttrSource and fills gaps in its decoder for each camera id. A gap exists when the
 * camera has size info among the video resolutions and its entries do not cover every configured
 * dynamic range. The code then searches size by size for routes serving the missing ranges that
 * the encoder context accepts. It appends the resulting track entries to the base entries. Results
 * are cached per camera id in byId, null results included, and route lookups are cached per range
 * in entryCache.
 */
package app.ui;

import android.util.Size;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public class ResolverCache implements AttrSource {
    public final AttrSource attrSource;
    public final Set<VideoResolution> videoResolutions;
    public final Set<DynamicRange> dynamicRanges;
    public final Set<Size> sizes;
    public final ContextFactory<VideoFormatSpec, AttrValue> contextFactory;
    public final Map<Integer, StringDecoder2> byId = new HashMap<>();
    public final Map<DynamicRange, CacheEntry> entryCache = new HashMap<>();

    /**
     * Ranges are validated before any field is set, so an invalid range throws
     * IllegalArgumentException and no instance is created. The three collections are copied into
     * sets, which drops duplicates.
     */
    public ResolverCache(AttrSource attrSource, Collection<VideoResolution> videoResolutions, Collection<DynamicRange> dynamicRanges, Collection<Size> sizes, ContextFactory<VideoFormatSpec, AttrValue> contextFactory) {
        validateDynamicRanges(dynamicRanges);
        this.attrSource = attrSource;
        this.videoResolutions = new HashSet<>(videoResolutions);
        this.dynamicRanges = new HashSet<>(dynamicRanges);
        this.sizes = new HashSet<>(sizes);
        this.contextFactory = contextFactory;
    }
    @Override
    public boolean hasDecoder(int cameraId) {
        return resolve(cameraId) != null;
    }

    @Override
    public StringDecoder2 getDecoder(int cameraId) {
        return resolve(cameraId);
    }

    private StringDecoder2 resolve(int cameraId) {
        // Uses containsKey rather than a null check, so a null result stored below comes back from
        // the cache instead of being recomputed.
        if (this.byId.containsKey(cameraId)) {
            return this.byId.get(cameraId);
        }
        StringDecoder2 base = this.attrSource.getDecoder(cameraId);
        CameraSizeInfo sizeInfo = findSizeInfo(cameraId);
        StringDecoder2 merged = null;
        if (sizeInfo != null) {
            // Only a camera with size info whose base entries miss some range gets extra entries.
            // If no size yields any, best is null and the merge holds base alone, or is null when
            // base is null too.
            if (!matchesAllRanges(base)) {
                StringDecoder2 best = findBestMatch(sizeInfo);
                merged = mergeDecoders(base, best);
            } else {
                merged = base;
            }
        } else {
            merged = base;
        }
        this.byId.put(cameraId, merged);
        return merged;
    }

    private CameraSizeInfo findSizeInfo(int cameraId) {
        for (VideoResolution vr : this.videoResolutions) {
            // Every configured resolution is cast to CameraSizeInfo, so any other implementation
            // fails here with a ClassCastException.
            CameraSizeInfo info = (CameraSizeInfo) vr;
            if (info.getCameraId() == cameraId) {
                return info;
            }
        }
        return null;
    }

    private boolean matchesAllRanges(StringDecoder2 decoder) {
        if (decoder == null) {
            return false;
        }
        // An empty range set makes this true for any non-null decoder.
        for (DynamicRange dr : this.dynamicRanges) {
            if (!hasMatch(decoder, dr)) {
                return false;
            }
        }
        return true;
    }

    private StringDecoder2 findBestMatch(CameraSizeInfo sizeInfo) {
        Checks2.check(this.videoResolutions.contains(sizeInfo));

        TreeMap<Size, RouteSpec> routeSpecs;
        StringDecoder2 decoder = this.attrSource.getDecoder(sizeInfo.getCameraId());

        // Sizes are tried in the order getSizes returns them, and unconfigured sizes are skipped.
        // The first size that yields at least one entry decides the result.
        for (Size size : sizeInfo.getSizes()) {
            if (!this.sizes.contains(size)) {
                continue;
            }

            routeSpecs = new TreeMap<>(new SizeComparator());
            List<VideoCodecProfile> modifiedEntries = new ArrayList<>();
            for (DynamicRange dr : this.dynamicRanges) {
                // Ranges the base decoder already covers need no route.
                if (hasMatch(decoder, dr)) {
                    continue;
                }

                CacheEntry entry = getCacheEntry(dr);
                RouteSpec spec = entry.findRoute(size);
                if (spec == null) {
                    continue;
                }

                VideoCodecProfile videoProfile = spec.getProfile();

                VideoFormatSpec videoFormat = VideoFormats.of(videoProfile);
                AttrValue context = this.contextFactory.apply(videoFormat);
                // A route is used only when an encoder context exists for its profile and supports
                // this size.
                if (context == null || !context.supportsSize(size.getWidth(), size.getHeight())) {
                    continue;
                }

                Size videoSize = new Size(videoProfile.getWidth(), videoProfile.getHeight());
                routeSpecs.put(videoSize, spec);
                VideoCodecProfile trackInfo = TrackInfo.create(videoProfile, size, context.getInfo());
                modifiedEntries.add(trackInfo);
            }

            if (!modifiedEntries.isEmpty()) {
                // CameraSizes.ceilingOrFloor chooses among the routes for this size, which are
                // keyed by profile size. The chosen route's count, depth and attrs carry over with
                // the new entries.
                StringDecoder2 match = (StringDecoder2) CameraSizes.ceilingOrFloor(size, routeSpecs);
                Objects.requireNonNull(match);
                return ResultSnapshot.create(match.getCount(), match.getDepth(), match.getAttrs(), modifiedEntries);
            }
        }
        return null;
    }

    public static boolean hasMatch(StringDecoder2 decoder, DynamicRange dt) {
        if (decoder == null) {
            return false;
        }
        for (VideoCodecProfile accepted : decoder.getEntries()) {
            // Returns true as soon as one accepted profile is a valid transition for the range. A
            // null decoder matches nothing.
            if (EncodingTables.isValidTransition(accepted, dt)) {
                return true;
            }
        }
        return false;
    }

    private CacheEntry getCacheEntry(DynamicRange dt) {
        // Builds one CacheEntry per range on first use and reuses it afterwards.
        if (this.entryCache.containsKey(dt)) {
            CacheEntry entry = this.entryCache.get(dt);
            Objects.requireNonNull(entry);
            return entry;
        }

        ItemCache itemCache = new ItemCache(this.attrSource, dt);
        CacheEntry result = new CacheEntry(itemCache);
        this.entryCache.put(dt, result);
        return result;
    }

    public static StringDecoder2 mergeDecoders(StringDecoder2 primary, StringDecoder2 secondary) {
        if (primary == null && secondary == null) {
            return null;
        }
        // Scalar fields come from primary when it is present and otherwise from secondary. Entries
        // are joined into a fresh list, primary first.
        int count = primary != null ? primary.getCount() : secondary.getCount();
        int depth = primary != null ? primary.getDepth() : secondary.getDepth();
        List<AudioEncoderSpec> attrs = primary != null ? primary.getAttrs() : secondary.getAttrs();
        List<VideoCodecProfile> entries = new ArrayList<>();
        if (primary != null) {
            entries.addAll(primary.getEntries());
        }
        if (secondary != null) {
            entries.addAll(secondary.getEntries());
        }
        return ResultSnapshot.create(count, depth, attrs, entries);
    }

    public static void validateDynamicRanges(Collection<DynamicRange> dynamicRanges) {
        for (DynamicRange dt : dynamicRanges) {
            // Stops at the first invalid range and appends that range to the exception message.
            if (!dt.isValidRange()) {
                short seed = (short) (SlotStore.value() ^ 0x375b);
                int[] chars = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharEntry entry = CharDecoder.forCodePoint(codePoint);
                    chars[index] = entry.decodeCodePoint(entry.encodedValue(codePoint) - (seed + seed + seed + index));
                    index++;
                }
                String message = new String(chars, 0, index);
                throw new IllegalArgumentException(new StringBuilder(message).append(dt).toString());
            }
        }
    }
}
