/*
 * Turns a content string into a one-row bar pattern and scales it into a BitMatrix.
 * createWithOptions rejects empty contents, negative sizes and unsupported formats. It then takes
 * the margin from the MARGIN hint or getDefaultMargin and passes the encodeBits output to
 * renderMatrix. Subclasses supply encodeContents and may override the format list, the margin and
 * the hint-aware encoding; fillRuns and validateContents are static helpers for building and
 * checking patterns.
 */
package app.ui;

import java.util.Collection;
import java.util.Map;
import java.util.regex.Pattern;

public abstract class BarcodeWriter implements ViewFactory8 {

    /**
     * Built once when the class loads; validateContents uses matches(), so the whole content must
     * fit the pattern, not just a substring of it.
     */
    public static final Pattern PATTERN = Pattern.compile(CacheUtils.decodeWithOffset("",
            (short) (PcgRandom.next() ^ 0xffffd00e), (short) (PcgRandom.next() ^ 0xffffdb30)));

    public abstract boolean[] encodeContents(String str);

    /**
     * Returns normally only on a full match; any other content ends in an IllegalArgumentException
     * whose text is decoded afresh on each failing call.
     */
    public static void validateContents(String content) {
        if (PATTERN.matcher(content).matches()) {
            return;
        }
        short nextVal = (short) (SeededRandom.next() ^ 0xfffff917);
        short nextVal2 = (short) (SeededRandom.next() ^ 0xfffff645);
        int[] destination = new int["".length()];
        StringCursor stringCursor = new StringCursor("");
        int destIndex = 0;
        // Decodes the error message one code point at a time
        while (stringCursor.hasNext()) {
            int nextChar = stringCursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(nextChar);
            int value = decoder.computeValue(nextChar);
            // Since + binds tighter than ^, each rotating StringCrypt.keys entry is XORed with
            // 2*nextVal + destIndex*nextVal2 before the code point's value is added.
            destination[destIndex] = decoder.toChar((StringCrypt.keys[destIndex % StringCrypt.keys.length] ^ nextVal + nextVal + destIndex * nextVal2) + value);
            destIndex++;
        }
        throw new IllegalArgumentException(new String(destination, 0, destIndex));
    }

    @Override
    public final BitMatrix encode(String contents, BarcodeFormat barcodeFormat, int width, int height) {
        return createWithOptions(contents, barcodeFormat, width, height, null);
    }

    @Override
    public BitMatrix createWithOptions(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> map) {
        // Checks run in this order and the first failure throws; null contents throw
        // NullPointerException here, while a width or height of zero still passes.
        if (contents.isEmpty()) {
            short key = (short) (Seeds.next() ^ 0xffffa0ff);
            short key2 = (short) (Seeds.next() ^ 0xffffab98);
            int[] destination = new int["".length()];
            StringCursor stringCursor = new StringCursor("");
            int destIndex = 0;
            while (stringCursor.hasNext()) {
                int nextChar = stringCursor.nextCodePoint();
                CharDecoder decoder = CharDecoder.forCodePoint(nextChar);
                destination[destIndex] = decoder.toChar(key + destIndex + decoder.computeValue(nextChar) + key2);
                destIndex++;
            }
            throw new IllegalArgumentException(new String(destination, 0, destIndex));
        } else if (width < 0 || height < 0) {
            short key = (short) (SeededRandom.next() ^ 0xffffd4bd);
            int[] destination2 = new int["".length()];
            StringCursor stringCursor2 = new StringCursor("");
            int destIndex2 = 0;
            while (stringCursor2.hasNext()) {
                int nextChar2 = stringCursor2.nextCodePoint();
                CharDecoder decoder2 = CharDecoder.forCodePoint(nextChar2);
                destination2[destIndex2] = decoder2.toChar(key + key + destIndex2 + decoder2.computeValue(nextChar2));
                destIndex2++;
            }
            StringBuilder stringBuilder = new StringBuilder(new String(destination2, 0, destIndex2));
            stringBuilder.append(width);
            stringBuilder.append('x');
            stringBuilder.append(height);
            throw new IllegalArgumentException(stringBuilder.toString());
        } else {
            Collection<BarcodeFormat> supportedFormats = getSupportedFormats();
            if (supportedFormats != null && !supportedFormats.contains(format)) {
                String prefix = StringCrypt.decodeShifted("", (short) (Seeds.next() ^ 0xffffc4f5));
                StringBuilder stringBuilder2 = new StringBuilder(prefix).append(supportedFormats);
                short key = (short) (SeedSource.next() ^ 0xffffb82e);
                int[] destination4 = new int["".length()];
                StringCursor stringCursor4 = new StringCursor("");
                int destIndex4 = 0;
                while (stringCursor4.hasNext()) {
                    int nextChar4 = stringCursor4.nextCodePoint();
                    CharDecoder decoder4 = CharDecoder.forCodePoint(nextChar4);
                    destination4[destIndex4] = decoder4.toChar(decoder4.computeValue(nextChar4) - (key ^ destIndex4));
                    destIndex4++;
                }
                // Message order: decoded prefix, the supported list, a decoded middle part, then
                // the rejected format.
                String message = stringBuilder2.append(new String(destination4, 0, destIndex4)).append(format).toString();
                throw new IllegalArgumentException(message);
            }
            int margin = getDefaultMargin();
            if (map != null && map.containsKey(EncodeHintType.MARGIN)) {
                // The hint goes through toString and parseInt, so an Integer 4 or the string "4"
                // both give 4, and anything non-numeric throws NumberFormatException.
                margin = Integer.parseInt(map.get(EncodeHintType.MARGIN).toString());
            }
            return renderMatrix(encodeBits(contents, map), width, height, margin);
        }
    }

    public Collection<BarcodeFormat> getSupportedFormats() {
        return null;
    }

    public int getDefaultMargin() {
        return 10;
    }

    public boolean[] encodeBits(String contents, Map<EncodeHintType, ?> map) {
        return encodeContents(contents);
    }

    /**
     * Width becomes at least bars plus margin and height at least 1. Each bar is widened by the
     * whole-number factor that fits, and the leftover is split evenly on both sides. For 67 bars,
     * margin 10 and width 200: 77 in total, scale 200/77 = 2, left offset (200 - 134)/2 = 33.
     */
    public static BitMatrix renderMatrix(boolean[] bArr, int i, int i2, int i3) {
        int length = bArr.length;
        int i4 = length + i3;
        int max = Math.max(i, i4);
        int max2 = Math.max(1, i2);
        int i5 = max / i4;
        int i6 = (max - (length * i5)) / 2;
        BitMatrix bitMatrix = new BitMatrix(max, max2);
        int i7 = i6;
        // The x cursor advances for false entries too, so gaps keep their scaled width; true
        // entries fill a full-height column.
        for (int i8 = 0; i8 < length; i8++) {
            if (bArr[i8]) {
                bitMatrix.setRegion(i7, 0, i5, max2);
            }
            i7 += i5;
        }
        return bitMatrix;
    }

    /**
     * Writes alternating runs into bArr from index i, starting with colour z, and returns their
     * total length. For example, {2,1} from 0 with true gives true,true,false and returns 3.
     * Writing past the array end throws ArrayIndexOutOfBoundsException.
     */
    public static int fillRuns(boolean[] bArr, int i, int[] iArr, boolean z) {
        int i2 = 0;
        boolean z2 = z;
        for (int i3 : iArr) {
            int i4 = 0;
            while (i4 < i3) {
                bArr[i] = z2;
                i4++;
                i++;
            }
            i2 += i3;
            z2 = !z2;
        }
        return i2;
    }
}
