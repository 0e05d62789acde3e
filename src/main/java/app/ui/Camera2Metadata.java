/*
 * Wraps one Camera2 CaptureResult and turns its raw integer metadata into the app's own enums for
 * autofocus, auto-exposure, white balance and flash, exposed through FrameInfoSource. Each getter
 * reads one key, returns a fallback constant when the key is absent, and switches on the unboxed
 * value otherwise. For values outside its switch, most getters log the raw number at debug level
 * and return the same fallback used for a missing key. accept runs the interface's default visit,
 * then pushes exposure, lens and white-balance readings into a FrameVisitor, skipping any key the
 * result lacks. The PropertyBag given at construction travels with the result unchanged.
 */
package app.ui;

import android.hardware.camera2.CaptureResult;

import java.nio.BufferUnderflowException;

/**
 * Provides access to metadata from a Camera2 capture result.
 */
public class Camera2Metadata implements FrameInfoSource {

    public static final String logTag = CacheUtils.decode("", (short) (SlotStore.value() ^ 0x7999c860 ^ SeedGenerator.value()));

    // Capture metadata from Camera2.

    public final CaptureResult captureResult;

    /**
     * Caller-supplied properties held next to the capture result; final, set only by the
     * constructors and handed back as-is by getPropertyBag.
     */
    public final PropertyBag bag;

    /**
     * Convenience form for frames with no extra properties: delegates to the two-argument
     * constructor with PropertyBag.empty().
     */
    public Camera2Metadata(CaptureResult captureResult) {
        this(PropertyBag.empty(), captureResult);
    }

    public Camera2Metadata(PropertyBag bag, CaptureResult captureResult) {
        this.bag = bag;
        this.captureResult = captureResult;
    }

    @Override
    public Level3 getAfState() {
        // A key the camera did not report reads as null, so the null check must come before the
        // switch, which would otherwise fail unboxing a null Integer.
        Integer afState = captureResult.get(CaptureResult.CONTROL_AF_STATE);
        if (afState == null) {
            return Level3.UNKNOWN;
        }
        switch (afState) {
            case CaptureResult.CONTROL_AF_STATE_INACTIVE:
                return Level3.INACTIVE;
            case CaptureResult.CONTROL_AF_STATE_PASSIVE_SCAN:
            // Passive and active scans both collapse to SCANNING, so callers cannot tell whether
            // the camera or a trigger started the scan.
            case CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN:
                return Level3.SCANNING;
            case CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED:
                return Level3.FOCUSED;
            case CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED:
                return Level3.LOCKED;
            case CaptureResult.CONTROL_AF_STATE_PASSIVE_UNFOCUSED:
                return Level3.PASSIVE_UNFOCUSED;
            case CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED:
                return Level3.NOT_FOCUSED;
            // Any state value not listed above is logged with the raw number appended to the
            // message, then treated exactly like a missing key.
            default:
                String decodedMessage = new StringBuilder(ZipEntryVerifier.decryptString("", (short) (SlotStore.value() ^ 0x508a))).append(afState).toString();
                String decodedTag = StringCrypt.decodeLegacy("", (short) (RandomSource2.value() ^ 0x2fbb));
                TaggedLogger.debug(decodedTag, decodedMessage);
                return Level3.UNKNOWN;
        }
    }

    @Override
    public Kind2 getAwbState() {
        Integer awbState = captureResult.get(CaptureResult.CONTROL_AWB_STATE);
        if (awbState == null) {
            return Kind2.UNKNOWN;
        }
        switch (awbState) {
            case CaptureResult.CONTROL_AWB_STATE_INACTIVE:
                return Kind2.INACTIVE;
            case CaptureResult.CONTROL_AWB_STATE_SEARCHING:
                return Kind2.SEARCHING;
            case CaptureResult.CONTROL_AWB_STATE_CONVERGED:
                return Kind2.CONVERGED;
            case CaptureResult.CONTROL_AWB_STATE_LOCKED:
                return Kind2.LOCKED;
            // Same fallback as the AF getter: the debug message ends with the raw awbState so
            // unexpected values show up in logs, and UNKNOWN is returned just as for a missing
            // key.
            default:
                short useBcKey = (short) (RandomSource2.value() ^ 0x1e1c);
                short nextUseBcKey = (short) (RandomSource2.value() ^ 0x5937);
                int[] paramList = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int index = 0;

                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.of(codePoint);
                    int offset = decoder.lookup(codePoint);
                    paramList[index] = decoder.decode(offset - (index * nextUseBcKey ^ useBcKey));
                    ++index;
                }

                String decodedMessage = new StringBuilder(new String(paramList, 0, index)).append(awbState).toString();
                String decodedTag = DigestHelper.decodeRanged("", (short) (SlotStore.value() ^ 0x6258), (short) (SlotStore.value() ^ 0x3d73));
                TaggedLogger.debug(decodedTag, decodedMessage);
                return Kind2.UNKNOWN;
        }
    }

    @Override
    public long getSensorTimestamp() {
        Long sensorTimestamp = captureResult.get(CaptureResult.SENSOR_TIMESTAMP);
        if (sensorTimestamp == null) {
            // -1 marks a missing timestamp, so callers must test for it before using the value as
            // a time.
            return -1;
        } else {
            return sensorTimestamp;
        }
    }

    @Override
    public Style getAfMode() {
        Integer mode = captureResult.get(CaptureResult.CONTROL_AF_MODE);
        if (mode == null) {
            return Style.UNKNOWN;
        }
        switch (mode) {
            case CaptureResult.CONTROL_AF_MODE_OFF:
            // EDOF is reported as OFF and MACRO as AUTO at the next group, so the returned Style
            // hides these two distinctions.
            case CaptureResult.CONTROL_AF_MODE_EDOF:
                return Style.OFF;

            case CaptureResult.CONTROL_AF_MODE_AUTO:
            case CaptureResult.CONTROL_AF_MODE_MACRO:
                return Style.AUTO;

            case CaptureResult.CONTROL_AF_MODE_CONTINUOUS_PICTURE:
            // Continuous picture and continuous video both map to CONTINUOUS.
            case CaptureResult.CONTROL_AF_MODE_CONTINUOUS_VIDEO:
                return Style.CONTINUOUS;

            // Unlisted AF modes are logged with the raw value and reported as UNKNOWN.
            default:
                String decodedMessage = new StringBuilder(DigestHelper.decodeWithKeys("", (short) (RandomSource2.value() ^ 0x5612), (short) (RandomSource2.value() ^ 0x9f5))).append(mode).toString();
                String decodedTag = RuntimeChecks.decodeString("", (short) (RandomSource2.value() ^ 0x3be7), (short) (RandomSource2.value() ^ 0x75fa));
                TaggedLogger.debug(decodedTag, decodedMessage);
                return Style.UNKNOWN;
        }
    }

    @Override
    public Flags getFlashState() {
        Integer state = captureResult.get(CaptureResult.FLASH_STATE);
        if (state == null) {
            return Flags.UNKNOWN;
        }
        switch (state) {
            // Unavailable and charging both mean the flash cannot fire now, hence NOT_READY;
            // PARTIAL is grouped with FIRED below.
            case CaptureResult.FLASH_STATE_UNAVAILABLE:
            case CaptureResult.FLASH_STATE_CHARGING:
                return Flags.NOT_READY;
            case CaptureResult.FLASH_STATE_READY:
                return Flags.READY;
            case CaptureResult.FLASH_STATE_FIRED:
            case CaptureResult.FLASH_STATE_PARTIAL:
                return Flags.FIRED;
            // Unlisted flash states are logged with the raw value and reported as UNKNOWN,
            // matching the missing-key result.
            default:
                String decodedMessage = new StringBuilder(StringCrypt.decodeValue("", (short) (SlotStore.value() ^ 0x6ba2))).append(state).toString();
                String decodedTag = ProcessUtils.decodeString("", (short) (RandomSource2.value() ^ 0x324e));
                TaggedLogger.debug(decodedTag, decodedMessage);
                return Flags.UNKNOWN;
        }
    }

    @Override
    public Scale2 getAeMode() {
        Integer mode = captureResult.get(CaptureResult.CONTROL_AE_MODE);
        if (mode == null) {
            return Scale2.UNKNOWN;
        }
        switch (mode) {
            case CaptureResult.CONTROL_AE_MODE_OFF:
                return Scale2.OFF;
            case CaptureResult.CONTROL_AE_MODE_ON:
                return Scale2.ON;
            case CaptureResult.CONTROL_AE_MODE_ON_AUTO_FLASH:
                return Scale2.AUTO_FLASH;
            case CaptureResult.CONTROL_AE_MODE_ON_ALWAYS_FLASH:
                return Scale2.ALWAYS_FLASH;
            case CaptureResult.CONTROL_AE_MODE_ON_AUTO_FLASH_REDEYE:
                return Scale2.AUTO_FLASH_REDEYE;
            case CaptureResult.CONTROL_AE_MODE_ON_EXTERNAL_FLASH:
                return Scale2.EXTERNAL_FLASH;
            // Unlike most getters here, an unrecognized AE mode returns UNKNOWN without logging
            // anything.
            default:
                return Scale2.UNKNOWN;
        }
    }

    @Override
    public CaptureResult getCaptureResult() {
        return captureResult;
    }

    @Override
    public void accept(FrameVisitor visitor) {
        // The interface's default visit runs first; the Camera2-specific values below are added
        // afterwards, each only when its key is present in this result.
        FrameInfoSource.super.accept(visitor);

        // Reading JPEG_ORIENTATION can throw BufferUnderflowException; catching it here logs a
        // warning and lets the remaining fields still be visited instead of aborting the whole
        // visit.
        try {
            Integer orientation = captureResult.get(CaptureResult.JPEG_ORIENTATION);
            if (orientation != null) {
                visitor.setJpegOrientation(orientation);
            }
        } catch (BufferUnderflowException e) {
            TaggedLogger.warn(CryptoUtils.decode("", (short) (SeededRandom.value() ^ 0xffff8f40)), CacheUtils.decodeWithOffset("", (short) (SeedGenerator.value() ^ 0xfffffede), (short) (SeedGenerator.value() ^ 0xffffda63)));
        }

        Long exposureTime = captureResult.get(CaptureResult.SENSOR_EXPOSURE_TIME);
        if (exposureTime != null) {
            visitor.setExposureTime(exposureTime);
        }

        Float aperture = captureResult.get(CaptureResult.LENS_APERTURE);
        if (aperture != null) {
            visitor.setAperture(aperture);
        }

        Integer iso = captureResult.get(CaptureResult.SENSOR_SENSITIVITY);
        if (iso != null) {
            Integer isoBoost = captureResult.get(CaptureResult.CONTROL_POST_RAW_SENSITIVITY_BOOST);
            if (isoBoost != null) {
                // The post-RAW boost is a percentage applied to sensor sensitivity: ISO 400 with
                // boost 150 gives 400 × 1.5 = 600, boost 100 leaves ISO unchanged, and the int
                // cast drops any fraction.
                iso = (int) (iso * (isoBoost / 100f));
            }
            visitor.setIso(iso);
        }

        Float focalLength = captureResult.get(CaptureResult.LENS_FOCAL_LENGTH);
        if (focalLength != null) {
            visitor.setFocalLength(focalLength);
        }

        Integer colorTemperature = captureResult.get(CaptureResult.CONTROL_AWB_MODE);
        if (colorTemperature != null) {
            visitor.setWhiteBalanceMode(colorTemperature == CaptureResult.CONTROL_AWB_MODE_OFF ? WhiteBalanceMode.AUTO : WhiteBalanceMode.MANUAL);
        }
    }

    @Override
    public PropertyBag getPropertyBag() {
        return bag;
    }

    @Override
    public Alignment2 getAeState() {
        Integer aeState = captureResult.get(CaptureResult.CONTROL_AE_STATE);
        // A missing AE state and an unrecognized one both yield PRECAPTURE_NULL; this getter has
        // no separate UNKNOWN value.
        if (aeState == null) {
            return Alignment2.PRECAPTURE_NULL;
        }
        switch (aeState) {
            case CaptureResult.CONTROL_AE_STATE_INACTIVE:
                return Alignment2.INACTIVE;
            case CaptureResult.CONTROL_AE_STATE_SEARCHING:
            // PRECAPTURE is reported as SEARCHING, so callers cannot see a precapture sequence in
            // progress as its own state.
            case CaptureResult.CONTROL_AE_STATE_PRECAPTURE:
                return Alignment2.SEARCHING;
            case CaptureResult.CONTROL_AE_STATE_CONVERGED:
                return Alignment2.CONVERGED;
            case CaptureResult.CONTROL_AE_STATE_LOCKED:
                return Alignment2.LOCKED;
            case CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED:
                return Alignment2.FLASH_REQUIRED;
            // Unlisted AE states are logged at debug with the raw aeState in the message, then
            // reported as PRECAPTURE_NULL like a missing key.
            default:
                String decodedMessage = new StringBuilder(CryptoUtils.decodeString("", (short) (SeededRandom.value() ^ 0xffffe8ca), (short) (SeededRandom.value() ^ 0xffffe7f0))).append(aeState).toString();
                short nextDecodedMessage = (short) (Seeds.value() ^ 0xfffff851);
                int[] paramList = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.of(codePoint);
                    int offset = decoder.lookup(codePoint);
                    paramList[index] = decoder.decode(nextDecodedMessage + nextDecodedMessage + nextDecodedMessage + index + offset);
                    ++index;
                }
                TaggedLogger.debug(new String(paramList, 0, index), decodedMessage);
                return Alignment2.PRECAPTURE_NULL;
        }
    }

    @Override
    public Policy getAwbMode() {
        Integer mode = captureResult.get(CaptureResult.CONTROL_AWB_MODE);
        if (mode == null) {
            return Policy.UNKNOWN;
        }
        switch (mode) {
            case CaptureResult.CONTROL_AWB_MODE_AUTO: return Policy.AUTO;
            case CaptureResult.CONTROL_AWB_MODE_INCANDESCENT: return Policy.INCANDESCENT;
            case CaptureResult.CONTROL_AWB_MODE_FLUORESCENT: return Policy.FLUORESCENT;
            case CaptureResult.CONTROL_AWB_MODE_WARM_FLUORESCENT: return Policy.WARM_FLUORESCENT;
            case CaptureResult.CONTROL_AWB_MODE_DAYLIGHT: return Policy.DAYLIGHT;
            case CaptureResult.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT: return Policy.CLOUDY_DAYLIGHT;
            case CaptureResult.CONTROL_AWB_MODE_TWILIGHT: return Policy.TWILIGHT;
            case CaptureResult.CONTROL_AWB_MODE_SHADE: return Policy.SHADE;
            // OFF maps to OTHER; any value not listed falls out of the switch to UNKNOWN without
            // logging.
            case CaptureResult.CONTROL_AWB_MODE_OFF: return Policy.OTHER;
        }
        return Policy.UNKNOWN;
    }
}
