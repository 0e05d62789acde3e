package app.ui;

import android.os.Build;
import android.util.Range;
import android.util.Size;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceCapabilities implements ProfileOverrideProvider {
    public static final String DECODED_VALUE;

    static {
        int i = SeedGenerator.seed();
        DECODED_VALUE = CryptoUtil.decryptString("$", (short) (KeySeedSource.seed() ^ ((i | 0xe87ac582) & (~i | ~-394607230))));
    }

    // Matches the current device against a brand and model that are decoded at runtime
    public static boolean isRestrictedDevice() {
        short k1 = (short) (Seeds.seed() ^ 0xfffff26f);
        short k2 = (short) (Seeds.seed() ^ 0xffffc565);
        String enc1 = "MNRLNJF:";
        int[] chars1 = new int[enc1.length()];
        StringCursor cursor1 = new StringCursor(enc1);
        int idx1 = 0;
        while (cursor1.hasNext()) {
            int code = cursor1.nextChar();
            CharEntry entry = CharEntry.of(code);
            chars1[idx1] = entry.decode(k1 + idx1 + entry.offset(code) + k2);
            idx1++;
        }
        String restrictedBrand = new String(chars1, 0, idx1);
        if (!restrictedBrand.equalsIgnoreCase(Build.BRAND)) {
            return false;
        }
        String enc2 = "y,e}O`";
        short k3 = (short) (RandomSource.seed() ^ 0x67b8);
        String restrictedModel = CacheUtils.decodeString(enc2, k3);
        return restrictedModel.equalsIgnoreCase(Build.MODEL);
    }

    public static boolean isRestrictedDeviceCheck() {
        return isRestrictedDevice();
    }

    // Supported range for the profile's format, or the empty range when the matcher has none
    public static Range<Integer> sizeRange(VideoCodecProfile profile, ContextFactory<VideoFormatSpec, AttrValue> matcher) {
        AttrValue specs = matcher.apply(FormatMapper.toFormat(profile));
        return specs != null ? specs.getRange() : IntRangeSpec.EMPTY;
    }

    private Map<Integer, ProfileBundle> buildMap(CaptureRequestInfo captureInfo, AttrSource envelope, ContextFactory<VideoFormatSpec, AttrValue> matcher) {
        short k = (short) (RandomSource.seed() ^ 0xab0);
        String encoded = "\u0004";
        int[] chars = new int[encoded.length()];
        StringCursor cursor = new StringCursor(encoded);
        int idx = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            CharEntry entry = CharEntry.of(code);
            chars[idx] = entry.decode(k + k + idx + entry.offset(code));
            idx++;
        }
        String decoded = new String(chars, 0, idx);
        if (decoded.equals(captureInfo.getKey()) && !envelope.hasAttr(4)) {
            ProfileBundle original = envelope.getAttr(1);
            VideoCodecProfile profile = CodecResolver.fromAttr(original);
            if (profile == null) return null;

            // Derive an extra profile at the fixed size from the existing one
            Range<Integer> range = sizeRange(profile, matcher);
            Size minSize = CameraSizes.SD_480P;
            VideoCodecProfile newProfile = CodecResolver.withSize(profile, minSize, range);
            List<VideoCodecProfile> profiles = Collections.singletonList(newProfile);
            ResultSnapshot fallback = ResultSnapshot.of(original.getCount(), original.getFlags(), original.getMode(), profiles);

            Map<Integer, ProfileBundle> map = new HashMap<>();
            map.put(4, fallback);

            // Also replace entry 1 when the original profile is smaller than the fixed size
            int minArea = CameraSizes.area(minSize);
            int profileArea = CameraSizes.area(new Size(profile.width(), profile.height()));
            if (minArea > profileArea) {
                map.put(1, fallback);
            }
            return map;
        }
        return null;
    }

    public Map<Integer, ProfileBundle> resolve(CaptureRequestInfo captureInfo, AttrSource envelope, ContextFactory<VideoFormatSpec, AttrValue> matcher) {
        if (isRestrictedDevice()) {
            return buildMap(captureInfo, envelope, matcher);
        }
        return Collections.EMPTY_MAP;
    }
}
