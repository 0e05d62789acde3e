/*
 * Builds the list of device-specific camera checks for one camera and wraps it in a CacheStore.
 * Each candidate class is added when FormatFilter.isEnabledFor returns true for that class, given
 * the class's own applicability result, which most classes compute from the characteristics and a
 * few compute with no arguments. Once the store is built, a message holding CacheStore.describe of
 * it is logged under a tag, and the store is returned. A static string is also produced once at
 * class load from several generator values.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public class ModuleLoader {
    /**
     * Set once in the static initializer from values drawn from SeedGenerator and RandomSource2 at
     * class load.
     */
    public static final String decoded;

    static {
        // Since & binds tighter than ^, the generator value is XORed with the ANDed constant pair,
        // not the other way round.
        int first = SeedGenerator.nextValue() ^ (0x7e78e062 | 0x96027897) & (~2121850978 | ~-1778222953);
        int second = RandomSource2.nextValue();
        int mask = ~-1565890178 & second | ~second & 0xa2aa697e;
        int third = RandomSource2.nextValue();
        int fourth = RandomSource2.nextValue();
        // Both shorts are XORs written out: (a | b) & (~a | ~b) equals a ^ b, and ~m & f | ~f & m
        // equals m ^ f.
        decoded = DigestHelper.decodeWith("", (short) ((third | first) & (~third | ~first)),
                (short) (~mask & fourth | ~fourth & mask));
    }

    public static CacheStore load(String cameraId, CameraCharacteristicsReader characteristics) {
        // A new filter is requested on every call. It is asked once per candidate class, with that
        // class's applicability result as the second argument.
        FormatFilter compatConfig = FilterHolder.instance().createFilter();
        // Detectors are added in the order of the checks below, and that is the order CacheStore
        // receives.
        List<Marker20> detectors = new ArrayList<>();
        if (compatConfig.isEnabledFor(FpsRangeSelector.class, FpsRangeSelector.isLegacyDevice(characteristics))) {
            // Some detectors take the characteristics in their constructor; most need nothing.
            detectors.add(new FpsRangeSelector(characteristics));
        }
        if (compatConfig.isEnabledFor(HardwareLevelChecker.class, HardwareLevelChecker.isApplicable(characteristics))) {
            detectors.add(new HardwareLevelChecker());
        }
        if (compatConfig.isEnabledFor(DeviceProbe3.class, DeviceProbe3.isApplicable(characteristics))) {
            detectors.add(new DeviceProbe3());
        }
        if (compatConfig.isEnabledFor(LegacyCameraDevices.class, LegacyCameraDevices.isApplicable(characteristics))) {
            detectors.add(new LegacyCameraDevices());
        }
        if (compatConfig.isEnabledFor(DeviceProbe5.class, DeviceProbe5.isApplicable(characteristics))) {
            detectors.add(new DeviceProbe5(characteristics));
        }
        if (compatConfig.isEnabledFor(CameraFacingChecker.class, CameraFacingChecker.isApplicable(characteristics))) {
            detectors.add(new CameraFacingChecker());
        }
        if (compatConfig.isEnabledFor(DeviceProbe7.class, DeviceProbe7.isApplicable(characteristics))) {
            detectors.add(new DeviceProbe7());
        }
        if (compatConfig.isEnabledFor(CameraLevelChecker.class, CameraLevelChecker.isApplicable(characteristics))) {
            detectors.add(new CameraLevelChecker());
        }
        if (compatConfig.isEnabledFor(CameraQuirks2.class, CameraQuirks2.isApplicable(characteristics))) {
            detectors.add(new CameraQuirks2());
        }
        if (compatConfig.isEnabledFor(DeviceProbe10.class, DeviceProbe10.isApplicable(characteristics))) {
            detectors.add(new DeviceProbe10());
        }
        if (compatConfig.isEnabledFor(EmulatorDetector3.class, EmulatorDetector3.isApplicable(characteristics))) {
            detectors.add(new EmulatorDetector3());
        }
        if (compatConfig.isEnabledFor(DeviceProbe12.class, DeviceProbe12.isApplicable(characteristics))) {
            detectors.add(new DeviceProbe12());
        }
        if (compatConfig.isEnabledFor(DeviceProbe13.class, DeviceProbe13.isApplicable(characteristics))) {
            detectors.add(new DeviceProbe13());
        }
        if (compatConfig.isEnabledFor(CameraLevelChecker2.class, CameraLevelChecker2.isApplicable(characteristics))) {
            detectors.add(new CameraLevelChecker2());
        }
        if (compatConfig.isEnabledFor(DeviceProbe15.class, DeviceProbe15.isApplicable(characteristics))) {
            detectors.add(new DeviceProbe15());
        }
        if (compatConfig.isEnabledFor(DeviceProbe16.class, DeviceProbe16.isApplicable(characteristics))) {
            detectors.add(new DeviceProbe16());
        }
        if (compatConfig.isEnabledFor(DeviceProbe17.class, DeviceProbe17.isApplicable(characteristics))) {
            detectors.add(new DeviceProbe17());
        }
        if (compatConfig.isEnabledFor(DeviceProbe18.class, DeviceProbe18.isApplicable(characteristics))) {
            detectors.add(new DeviceProbe18());
        }
        if (compatConfig.isEnabledFor(DeviceProbe19.class, DeviceProbe19.isApplicable(characteristics))) {
            detectors.add(new DeviceProbe19());
        }
        if (compatConfig.isEnabledFor(DeviceProbe20.class, DeviceProbe20.isApplicable(characteristics))) {
            detectors.add(new DeviceProbe20());
        }
        if (compatConfig.isEnabledFor(CameraQuirks.class, CameraQuirks.isApplicable(characteristics))) {
            detectors.add(new CameraQuirks(characteristics));
        }
        // These applicability tests take no characteristics, so their result does not depend on
        // which camera is loaded.
        if (compatConfig.isEnabledFor(DeviceProbe22.class, DeviceProbe22.isApplicable())) {
            detectors.add(new DeviceProbe22());
        }
        if (compatConfig.isEnabledFor(DeviceProbe23.class, DeviceProbe23.isApplicable())) {
            detectors.add(new DeviceProbe23());
        }
        if (compatConfig.isEnabledFor(EmulatorDetector2.class, EmulatorDetector2.isApplicable())) {
            detectors.add(new EmulatorDetector2());
        }
        if (compatConfig.isEnabledFor(DeviceProbe25.class, DeviceProbe25.isApplicable(characteristics))) {
            detectors.add(new DeviceProbe25());
        }
        if (compatConfig.isEnabledFor(EmulatorDetector4.class, EmulatorDetector4.isApplicable())) {
            detectors.add(new EmulatorDetector4());
        }
        if (compatConfig.isEnabledFor(DeviceProbe27.class, DeviceProbe27.isApplicable())) {
            detectors.add(new DeviceProbe27());
        }
        CacheStore store = new CacheStore(detectors);
        // The log message is a prefix built by the loop below, followed by the store's
        // description.
        short keyA = (short) (PcgRandom.getSeedLong() ^ 0xffffdadc);
        short keyB = (short) (PcgRandom.getSeedLong() ^ 0xffff8128);
        int[] prefixChars = new int["".length()];
        CodePointReader prefixReader = new CodePointReader("");
        int prefixLength = 0;
        while (prefixReader.hasNext()) {
            int codePoint = prefixReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Each code point value is shifted down by keyA plus its index plus keyB, then turned
            // back into a character.
            prefixChars[prefixLength] = codec.fromValue(codec.toValue(codePoint) - (keyA + prefixLength) - keyB);
            prefixLength++;
        }
        String prefix = new String(prefixChars, 0, prefixLength);
        String message = new StringBuilder(prefix).append(CacheStore.describe(store)).toString();
        short tagKey = (short) (SlotStore.nextValue() ^ 0x308);
        int[] tagChars = new int["".length()];
        CodePointReader tagReader = new CodePointReader("");
        int tagLength = 0;
        while (tagReader.hasNext()) {
            int codePoint = tagReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // The tag is built the same way, but each value is shifted up by tagKey plus its
            // index.
            tagChars[tagLength] = codec.fromValue(tagKey + tagLength + codec.toValue(codePoint));
            tagLength++;
        }
        // Logging runs on every call after the store exists, so the message reflects the final
        // detector list.
        TaggedLogger.log(new String(tagChars, 0, tagLength), message);
        return store;
    }
}
