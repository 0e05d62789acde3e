/*
 * Classifies a camera stream by image format and size tier. select maps the format code to a
 * ModeEnum, takes the first tier, in the order checked, whose limit area is at least the size's
 * area, and builds a RecordKey through create. isCompatibleWith then compares two configurations
 * by mode and gate rank.
 */
package app.ui;

import android.util.Size;

public abstract class StreamConfig2 {
    public static final long DEFAULT_ID = 0;

    public static ModeEnum toImageFormat(int format) {
        if (format == 35) {
            return ModeEnum.YUV;
        }
        if (format == 256) {
            return ModeEnum.JPEG;
        }
        if (format == 4101) {
            return ModeEnum.HEIC;
        }
        if (format == 32) {
            return ModeEnum.RAW;
        }
        return ModeEnum.UNKNOWN;
    }

    public static StreamConfig2 select(int operatingMode, int format, Size size, SizeConfig defaultSizes) {
        ModeEnum imageFormat = toImageFormat(format);
        GatePort gate = GatePort.NONE;
        int sizeArea = CameraSizes.area(size);
        // Mode 1 checks only tiers 1 and 2, and any other mode checks tiers 3 to 7. The
        // comparisons are inclusive: if area(size) is 2,073,600, tier 3's limit is 307,200 and
        // tier 4's is 2,073,600, TIER_4 is chosen.
        if (operatingMode == 1) {
            if (sizeArea <= CameraSizes.area(defaultSizes.getTier1Size(format))) {
                gate = GatePort.TIER_1;
            } else if (sizeArea <= CameraSizes.area(defaultSizes.getTier2Size(format))) {
                gate = GatePort.TIER_2;
            }
        } else if (sizeArea <= CameraSizes.area(defaultSizes.getTier3Size())) {
            gate = GatePort.TIER_3;
        } else if (sizeArea <= CameraSizes.area(defaultSizes.getTier4Size())) {
            gate = GatePort.TIER_4;
        } else if (sizeArea <= CameraSizes.area(defaultSizes.getTier5Size())) {
            gate = GatePort.TIER_5;
        } else if (sizeArea <= CameraSizes.area(defaultSizes.getTier6Size(format))) {
            gate = GatePort.TIER_6;
        } else {
            // Tier 7 may have no limit for this format. A null skips it, and the gate stays NONE,
            // as it does for any size above every limit checked.
            Size sizeOrNull = defaultSizes.getTier7Size(format);
            if (sizeOrNull != null && sizeArea <= CameraSizes.area(sizeOrNull)) {
                gate = GatePort.TIER_7;
            }
        }
        return create(imageFormat, gate);
    }

    public static StreamConfig2 create(ModeEnum imageFormat, GatePort gate) {
        return new RecordKey(imageFormat, gate, DEFAULT_ID);
    }

    public static StreamConfig2 create(ModeEnum imageFormat, GatePort gate, long streamId) {
        return new RecordKey(imageFormat, gate, streamId);
    }

    public abstract GatePort getGate();

    public abstract ModeEnum getMode();

    public abstract long getStreamId();

    public final boolean isCompatibleWith(StreamConfig2 other) {
        ModeEnum otherMode = other.getMode();
        // The check is one-way: it holds when the modes match and the other gate ranks no higher,
        // so a.isCompatibleWith(b) can be true while b.isCompatibleWith(a) is false.
        return other.getGate().rank() <= getGate().rank() && otherMode == getMode();
    }
}
