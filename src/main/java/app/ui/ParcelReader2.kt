/*
 * Decodes a Base64 string into a Parcel and reads a tagged sequence of text-style fields from it
 * into a StyleSpec. readModifierChain loops over one-byte tags, checks that enough bytes remain
 * for that tag's payload, and hands off to small typed readers that consume the parcel in turn.
 * All readers share the parcel's single read position, so the order of reads inside each helper
 * fixes the byte layout.
 */
package app.ui

import android.os.Parcel
import android.util.Base64

internal class ParcelReader2(s: String) {

        /**
         * The position is reset to 0 after unmarshall so that the first read starts at the
         * beginning of the decoded bytes.
         */
        val parcel = Parcel.obtain().apply {
            val bytes = Base64.decode(s, 0)
            unmarshall(bytes, 0, bytes.size)
            setDataPosition(0)
        }

        private fun available(): Int {
            return this.parcel.dataAvail()
        }

        private fun readString2(): String? {
            return parcel.readString()
        }

        /**
         * Reads an 8-byte packed color, then two floats packed into one Offset, then a trailing
         * float: 20 bytes in all, which matches the check for tag 12.
         */
        private fun readBounds(): MediaFormat2 {
            val l = readPackedLongValue()
            val float1 = readFloat2()
            val float2 = readFloat2()
            // The second float's bits are masked to 32 bits so that sign extension cannot
            // overwrite the first float, which sits in the high half.
            val packOffset = Offset.pack(java.lang.Float.floatToRawIntBits(float1).toLong() shl 32 or (java.lang.Float.floatToRawIntBits(float2).toLong() and 0xFFFFFFFFL))
            val float3 = readFloat2()
            return MediaFormat2(l, packOffset, float3)
        }

        private fun readFloat2(): Float {
            return parcel.readFloat()
        }

        /**
         * Each of the two masks is tested separately: both set gives their combination, one gives
         * that flag alone, and neither gives none.
         */
        private fun readFontFlags(): TextFlags {
            val int = readInt()
            val flag0 = TextFlags.flag0().mask()
            val one = (int and flag0) != 0
            val two = (int and TextFlags.flagOne().mask()) != 0
            return if (one && two) {
                TextFlags.combine(FlagLists.of(TextFlags.flag0(), TextFlags.flagOne()))
            } else if (one) {
                TextFlags.flag0()
            } else if (two) {
                TextFlags.flagOne()
            } else {
                TextFlags.none()
            }
        }

        private fun readSize(): SizeF2 {
            return SizeF2(readFloat2(), readFloat2())
        }

        private fun readByte(): Byte {
            return parcel.readByte()
        }

        private fun readInt(): Int {
            return parcel.readInt()
        }

        private fun readPackedLong(): Long {
            val l = parcel.readLong()
            return ULongs.pack(l)
        }

        private fun readPackedFloat(): Float {
            val readFloat = readFloat2()
            return FloatWrapper.constructorImpl(readFloat)
        }

        /**
         * Unit byte 1 maps to Em, 2 to Sp and any other value to Unspecified, so a call consumes
         * either 1 byte or 5 bytes; that is why tags 2 and 7 require 5.
         */
        fun readPackedFloatValue(): Long {
            val unit = readByte()
            val divisor = if (unit == 1.toByte()) {
                TextUnitType.Em
            } else if (unit == 2.toByte()) {
                TextUnitType.Sp
            } else {
                TextUnitType.Unspecified
            }
            // An unspecified unit carries no float value
            return if (TextUnitType.isUnspecified(divisor, TextUnitType.Unspecified)) {
                Dimens.Unspecified
            } else {
                val readFloat = readFloat2()
                DimenProvider.toPixels(readFloat, divisor)
            }
        }

        fun readPackedLongValue(): Long {
            return ColorBits.of(readPackedLong())
        }

        /**
         * Bytes 0 to 3 map to the matching Spacing constant, and any other byte falls back to
         * Spacing.Zero.
         */
        fun readFontStyleFlag(): Int {
            val flag = readByte()
            return when (flag) {
                0.toByte() -> Spacing.Zero
                1.toByte() -> Spacing.One
                3.toByte() -> Spacing.Three
                2.toByte() -> Spacing.Two
                else -> Spacing.Zero
            }
        }

        /**
         * Only byte 1 yields Italic; 0 and any unknown value yield Normal.
         */
        fun readFontStyleWeight(): Int {
            val flag = readByte()
            return when (flag) {
                0.toByte() -> FontStyle.Normal
                1.toByte() -> FontStyle.Italic
                else -> FontStyle.Normal
            }
        }

        fun readFontWeight(): FontWeight {
            return FontWeight(readInt())
        }

        fun readModifierChain(): StyleSpec {
            val builder = StyleBuilder()
            // Reading stops as soon as a tagged field has too few bytes left
            while (parcel.dataAvail() > 1) {
                // The byte is read as unsigned so that tags above 127 stay positive. An unknown
                // tag hits the else branch without consuming any payload, so the next byte is read
                // as a tag.
                val b = readByte().toUByte()
                when (b.toInt()) {
                    1 -> if (available() >= 8) {
                        val l = readPackedLongValue()
                        builder.setColor(l)
                    } else break

                    2 -> if (available() >= 5) {
                        val l = readPackedFloatValue()
                        builder.setTextSize(l)
                    } else break

                    3 -> if (available() >= 4) {
                        val weight = readFontWeight()
                        builder.setFontWeight(weight)
                    } else break

                    4 -> if (available() >= 1) {
                        val constructorImpl = FontStyle.constructorImpl(readFontStyleWeight())
                        builder.setFontStyle(constructorImpl)
                    } else break

                    5 -> if (available() >= 1) {
                        val fontStyleFlag = readFontStyleFlag()
                        builder.setSpacing(Spacing.box(fontStyleFlag))
                    } else break

                    // Tag 6 reads a string with no available-bytes check, unlike every other tag.
                    6 -> builder.setString(readString2())
                    7 -> if (available() >= 5) {
                        val l = readPackedFloatValue()
                        builder.setTextSpacing(l)
                    } else break

                    8 -> if (available() >= 4) {
                        val f = readPackedFloat()
                        builder.setScale(FloatWrapper.box(f))
                    } else break

                    // The size is two 4-byte floats, hence the 8-byte check.
                    9 -> if (available() >= 8) {
                        val l = readSize()
                        builder.setSize(l)
                    } else break

                    10 -> if (available() >= 8) {
                        val l: Long = readPackedLongValue()
                        builder.setBackground(l)
                    } else break

                    11 -> if (available() >= 4) {
                        val fontFlags = readFontFlags()
                        builder.setFlags(fontFlags)
                    } else break

                    12 -> if (available() >= 20) {
                        val bounds = readBounds()
                        builder.setBounds(bounds)
                    } else break

                    else -> {}
                }
            }
            // Fields whose tags never appeared, or which came after a break, are left unset on the
            // builder.
            return builder.build()
        }
    }
