/*
 * Serialises a LinkSource into an Android Parcel as tagged fields and exports the bytes as Base64
 * text. writeLinkSource writes each set field as a tag byte from 1 to 12, followed by that field's
 * encoding from the type-specific helpers. Here "set" means not null, not the unspecified colour,
 * and not a zero dimension. A reader must know each tag's payload layout. marshallToString does
 * not clear the parcel, so successive writes accumulate until reset recycles it and obtains a
 * fresh one.
 */
package app.ui

import android.os.Parcel
import android.util.Base64

class NodeParcelWriter {
    private var parcel = Parcel.obtain()

    fun reset() {
        parcel.recycle()
        parcel = Parcel.obtain()
    }

    fun marshallToString(): String {
        // Returns every byte written since the last reset.
        val data = parcel.marshall()
        return Base64.encodeToString(data, Base64.DEFAULT)
    }

    /**
     * Absent fields are skipped entirely, and tags are always written in ascending order, so the
     * tag tells the reader which payload comes next.
     */
    fun writeLinkSource(data: LinkSource) {
        val color = data.color
        if (!ColorFormatter.equalsCore(color, ColorFormatter.unspecified)) {
            writeByte(1)
            writeColor(data.color)
        }
        val sizeValue = data.sizeValue
        if (!MetricDimensionFormatter.isSame(sizeValue, MetricDimensionFormatter.zero)) {
            writeByte(2)
            writeSizeValue(data.sizeValue)
        }

        val fontWeight = data.fontWeight
        if (fontWeight != null) {
            writeByte(3)
            writeFontWeight(fontWeight)
        }

        val fontStyle = data.fontStyle
        if (fontStyle != null) {
            val styleFlags = fontStyle.styleFlags
            writeByte(4)
            writeFontStyle(styleFlags)
        }

        val insetsType = data.insetsType
        if (insetsType != null) {
            val flags = insetsType.flagsValue
            writeByte(5)
            writeInsetsFlags(flags)
        }
        val label = data.label
        if (label != null) {
            writeByte(6)
            writeString(label)
        }

        // Duration reuses the dimension encoding under tag 7.
        if (
            !MetricDimensionFormatter
                .isSame(data.duration, MetricDimensionFormatter.zero)
        ) {
            writeByte(7)
            writeSizeValue(data.duration)
        }

        val scale = data.scale
        if (scale != null) {
            // Shadows the outer scale; only its float value is written.
            val scale = scale.value
            writeByte(8)
            writeScale(scale)
        }

        val size = data.size
        if (size != null) {
            writeByte(9)
            writeSize(size)
        }

        val borderColor = data.borderColor
        if (!ColorFormatter.equalsCore(borderColor, ColorFormatter.unspecified)) {
            writeByte(10)
            writeColor(data.borderColor)
        }
        val codecInfo = data.codecInfo
        if (codecInfo != null) {
            writeByte(11)
            writeCodecInfo(codecInfo)
        }
        val format = data.format
        if (format != null) {
            writeByte(12)
            writeFormat(format)
        }
    }

    fun writeByte(value: Byte) {
        parcel.writeByte(value)
    }

    /**
     * Writes 1 only when the regular flag is absent and the bold flag is present; with both flags
     * set, it writes 0.
     */
    fun writeFontStyle(styleInt: Int) {
        val defaults = FontStyleFlags.Default
        val isBold: Byte =
            if (
                !defaults.containsFlag(styleInt, defaults.regularFlag) &&
                    defaults.containsFlag(styleInt, defaults.boldFlag)
            ) {
                1
            } else 0

        writeByte(isBold)
    }

    fun writeInsetsFlags(flags: Int) {
        val typeFlags = InsetsTypeFlags.Default
        // The first matching flag wins, in the order statusBars, navigationBars, caption, ime; no
        // match also writes 0.
        val insetsCode: Byte =
            when {
                typeFlags.containsFlag(flags, typeFlags.statusBars) -> 0
                typeFlags.containsFlag(flags, typeFlags.navigationBars) -> 1
                typeFlags.containsFlag(flags, typeFlags.caption) -> 2
                typeFlags.containsFlag(flags, typeFlags.ime) -> 3
                else -> 0
            }

        writeByte(insetsCode)
    }

    fun writeInt(value: Int) {
        parcel.writeInt(value)
    }

    fun writeFontWeight(weight: FontWeightValue) =
        writeInt(weight.weight)

    fun writeFloat(value: Float) {
        parcel.writeFloat(value)
    }

    fun writeScale(scale: Float) {
        writeFloat(scale)
    }

    fun writeString(value: String) {
        parcel.writeString(value)
    }

    fun writeLong(value: Long) {
        parcel.writeLong(value)
    }

    fun writeColor(packed: Long) {
        writeLong(packed)
    }

    /**
     * Width then height, four bytes each.
     */
    fun writeSize(size: SizePair) {
        writeFloat(size.width)
        writeFloat(size.height)
    }

    fun writeCodecInfo(codecInfo: MediaCodecInfo2) =
        writeInt(codecInfo.id)

    /**
     * Writes a unit byte (0 none, 1 px, 2 millis, and 0 for any other unit). The float value
     * follows only when the unit is not unitNone, so a reader must check the unit before reading
     * further.
     */
    fun writeSizeValue(dimension: Long) {
        val unit = MetricDimensionFormatter.unitHigh(dimension)
        val layoutUnit: Byte =
            when {
                TimingAccessors.matches(unit, TimingAccessors.unitNone) -> 0
                TimingAccessors.matches(unit, TimingAccessors.unitPx) -> 1
                TimingAccessors.matches(unit, TimingAccessors.startMillis) -> 2
                else -> 0
            }
        writeByte(layoutUnit)
        if (!TimingAccessors.matches(MetricDimensionFormatter.unitHigh(dimension), TimingAccessors.unitNone)) {
            writeFloat(MetricDimensionFormatter.lowFloat(dimension))
        }
    }

    /**
     * Writes the format type as an eight-byte long, then the two packed floats, then scale: twenty
     * bytes in total.
     */
    fun writeFormat(format: MediaFormat2) {
        writeColor(format.formatType)
        // The packed size holds two floats: high bits first, then low bits.
        writeFloat(Float.fromBits((format.packedSize shr 32).toInt()))
        writeFloat(Float.fromBits((format.packedSize and 0xffffffffL).toInt()))
        writeFloat(format.scale)
    }
}
