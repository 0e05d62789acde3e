/*
 * Sorts camera output sizes into buckets keyed by height class and aspect-ratio key. The
 * constructor first creates an empty list for every class, paired with each ratio key and with -1.
 * It then puts each standard size into its class's -1 bucket and files each size from allSizes
 * under its height class and matched ratio, skipping sizes that match neither. Finally it orders
 * every bucket by closeness to its class's standard height. getSizes returns a copy of a bucket,
 * so changes made to the result do not reach the stored list.
 */
package app.ui;

import android.util.Range;
import android.util.Rational;
import android.util.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 管理和吧<code>Size</code> 放到对应的桶中
 */
public class ResolutionBuckets {

    // 高度范围
    public static final Map<VideoResolution, Range<Integer>> HEIGHT_RANGES = new HashMap<>();

    static {

        // Ranges are inclusive at both ends and leave gaps: heights 1440–2159, up to 240, and 4320
        // or more fall in no class, so getHeightClass returns null for 1440.
        HEIGHT_RANGES.put(VideoResolution.UHD, Range.create(2160, 4319));
        HEIGHT_RANGES.put(VideoResolution.FHD, Range.create(1080, 1439));
        HEIGHT_RANGES.put(VideoResolution.HD, Range.create(720, 1079));
        HEIGHT_RANGES.put(VideoResolution.SD, Range.create(241, 719));
    }

    // 当前支持的宽高比常量
    private static final int RATIO_4_3 = 0;
    private static final int RATIO_16_9 = 1;
    public static final Map<Integer, Rational> ASPECT_RATIOS = new HashMap<>();

    static {
        ASPECT_RATIOS.put(RATIO_4_3, AspectRatio2.RATIO_4_3);
        ASPECT_RATIOS.put(RATIO_16_9, AspectRatio2.RATIO_16_9);
    }
    /**
     * Key ratio -1 marks the buckets that hold the standard sizes; ratios 0 and 1 hold the sizes
     * matched by aspect ratio.
     */
    public final Map<BucketKey, List<Size>> buckets = new HashMap<>();

    /**
     * 创建一个存储解析分辨率的桶
     */
    public ResolutionBuckets(List<Size> allSizes, Map<VideoResolution, Size> standardSizes) {
        // Pre-creating every list means getBucket returns non-null for any class in HEIGHT_RANGES
        // with ratio -1, 0 or 1. Sorting has to come last because it orders what the two add steps
        // put in.
        for (VideoResolution quality : HEIGHT_RANGES.keySet()) {
            buckets.put(BucketKey.of(quality, -1),
                    new ArrayList<>());
            for (Integer ratio : ASPECT_RATIOS.keySet()) {
                buckets.put(BucketKey.of(quality, ratio),
                        new ArrayList<>());
            }
        }
        addToDefaultBucket(standardSizes);
        addToResolutionBuckets(allSizes);
        sortBuckets(standardSizes);
    }

    /**
     * 返回与尺寸匹配的宽高比键，没有匹配时返回 null
     */
    public static Integer findAspectRatio(Size size) {
        // HashMap iteration order is unspecified, so if a size matched both ratios within
        // tolerance, which key comes back depends on that order.
        for (Map.Entry<Integer, Rational> entry :
                ASPECT_RATIOS.entrySet()) {
            if (AspectRatio2.matches(size,
                    entry.getValue(), CameraSizes.TOLERANCE)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * 将桶中的尺寸列表进行排序（按照接近标准高度）
     */
    private void sortBuckets(Map<VideoResolution,
            Size> standardSizes) {
        for (Map.Entry<BucketKey, List<Size>> entry : buckets.entrySet()) {
            BucketKey key = entry.getKey();
            Size standardSize = standardSizes.get(key.getResolution());
            // Buckets whose class has no standard size stay in insertion order.
            if (standardSize == null) {
                continue;
            }
            int height = CameraSizes.heightOf(standardSize);
            // Collections.sort is stable, so with a standard height of 1080, sizes of 1088 and
            // 1072 (both 8 away) compare as 0 and keep their insertion order.
            Collections.sort(entry.getValue(),
                    (size1, size2) -> compareDistance(height, size1, size2));
        }
    }

    /**
     * 获取视频的高度类别
     */
    public static VideoResolution getHeightClass(Size size) {
        // The ranges do not overlap, so at most one entry can match.
        for (Map.Entry<VideoResolution, Range<Integer>> entry : HEIGHT_RANGES.entrySet()) {
            if (entry.getValue().contains(size.getHeight())) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * 将尺寸添加到默认桶中
     */
    private void addToDefaultBucket(Map<VideoResolution, Size> standardSizes) {
        for (Map.Entry<VideoResolution, Size> entry : standardSizes.entrySet()) {
            List<Size> defaultSizes = getBucket(entry.getKey(), -1);
            // This throws if standardSizes holds a resolution that has no height range, because no
            // bucket was created for it.
            Objects.requireNonNull(defaultSizes);
            defaultSizes.add(entry.getValue());
        }
    }

    /**
     * 返回给定分辨率和宽高比的桶
     */
    private List<Size> getBucket(VideoResolution quality,
                                 int ratio) {
        return buckets.get(BucketKey.of(quality, ratio));
    }

    private void addToResolutionBuckets(List<Size> allSizes) {
        for (Size size : allSizes) {
            //将尺寸分配到非标准分辨率的某个桶中
            VideoResolution quality = getHeightClass(size);
            if (quality == null) {
                continue;
            }
            Integer ratio = findAspectRatio(size);
            if (ratio == null) {
                continue;
            }
            List<Size> defaultSizes = getBucket(quality, ratio);
            Objects.requireNonNull(defaultSizes);
            defaultSizes.add(size);
        }

    }

    /**
     * A negative result puts o1 first. For a target of 720, heights 700 and 760 give 20 − 40 =
     * −20, so 700 sorts ahead.
     */
    public static int compareDistance(int size, Size o1, Size o2) {
        return Math.abs(CameraSizes.heightOf(o1) - size)
                - Math.abs(CameraSizes.heightOf(o2) - size);
    }

    public List<Size> getSizes(VideoResolution quality,
                        int ratio) {
        // This is null when the class or the ratio key has no bucket, and an empty list is
        // returned instead.
        List<Size> result = getBucket(quality, ratio);
        if (result != null) {
            return new ArrayList<>(result);
        } else {
            // can happen if ratio is not supported - (null)
            return new ArrayList<>(0);
        }
    }
}
