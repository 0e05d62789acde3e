/*
 * Renders text as a QR code bitmap. createWithOptions rejects empty text, negative sizes and any
 * format other than QR_CODE. It then takes the error-correction level and quiet-zone margin from
 * an optional options map, encodes the text with Encoder.encode and passes the resulting module
 * grid to render, which scales it into a BitMatrix. create follows the same path with no map, so
 * it uses level L and a four-module margin. An encoder result with no grid makes render throw
 * IllegalStateException.
 */
package app.ui;

import java.util.Map;

public final class QrCodeWriter2 implements ViewFactory8 {
    /**
     * Default quiet zone in modules; createWithOptions writes the same value 4 as a literal
     * instead of reading this constant.
     */
    public static final int DEFAULT_MARGIN = 4;

    /**
     * Scales the module grid into a BitMatrix of at least the requested size, keeping modules
     * square and the code centred. Example: a 21x21 grid, margin 4 and a 100x100 request give i5 =
     * 29, a scale of 100/29 = 3 and offsets of (100 - 63)/2 = 18, so the code covers pixels 18 to
     * 80 on each axis.
     */
    public static BitMatrix render(MotionKeyState motionKeyState, int i, int i2, int i3) {
        ByteGrid target = motionKeyState.getTarget();
        if (target == null) {
            throw new IllegalStateException();
        }
        int width = target.getWidth();
        int height = target.getHeight();
        // The margin is counted on both sides, so twice its value is added to each dimension.
        int i4 = i3 * 2;
        int i5 = width + i4;
        int i6 = height + i4;
        // A requested size smaller than code plus margin, zero included, is raised to that
        // minimum, so the scale below is at least 1.
        int max = Math.max(i, i5);
        int max2 = Math.max(i2, i6);
        // One integer scale is used for both axes, taken from the tighter axis so modules stay
        // square; any remainder becomes extra border.
        int min = Math.min(max / i5, max2 / i6);
        // The offset centres the scaled code, so the margin and the leftover from integer division
        // split evenly on both sides instead of being added explicitly.
        int i7 = (max - (width * min)) / 2;
        int i8 = (max2 - (height * min)) / 2;
        BitMatrix bitMatrix = new BitMatrix(max, max2);
        int i9 = 0;
        // i9 and i11 walk grid rows and columns, while i8 and i10 track the matching pixel corner,
        // advanced by the scale for each module; i10 restarts at the left offset on every row.
        while (i9 < height) {
            int i10 = i7;
            int i11 = 0;
            while (i11 < width) {
                // Only modules whose value is 1 fill a scale-by-scale block; all other modules
                // stay unset.
                if (target.get(i11, i9) == 1) {
                    bitMatrix.setRegion(i10, i8, min, min);
                }
                i11++;
                i10 += min;
            }
            i9++;
            i8 += min;
        }
        return bitMatrix;
    }

    @Override
    public BitMatrix create(String str, BarcodeFormat barcodeFormat, int i, int i2) {
        return createWithOptions(str, barcodeFormat, i, i2, null);
    }

    @Override
    public BitMatrix createWithOptions(String str, BarcodeFormat barcodeFormat, int i, int i2, Map<SessionOption, ?> map) {
        ErrorCorrectionLevel errorCorrectionLevel;
        int i3;
        // Empty text is rejected before the format is checked.
        if (str.isEmpty()) {
            int nextValue = SeedGenerator2.nextValue() ^ 15588;
            throw new IllegalArgumentException(DigestHelper.decode("", (short) nextValue, (short) (SeedGenerator2.nextValue() ^ 26826)));
        } else if (barcodeFormat == BarcodeFormat.QR_CODE) {
            // Only negative sizes are rejected, with the requested size appended to the message as
            // width x height; zero passes and render enlarges it.
            if (i < 0 || i2 < 0) {
                short nextValue2 = (short) (SeedGenerator.nextValue() ^ 0xffff8834);
                short nextValue3 = (short) (SeedGenerator.nextValue() ^ 0xffff8ca2);
                StringBuilder sb = new StringBuilder("".length());
                StringCursor stringCursor = new StringCursor("");
                int i4 = 0;
                while (stringCursor.hasMore()) {
                    int nextCodePoint = stringCursor.nextCodePoint();
                    CharEntry charEntry = CharEntry.entryFor(nextCodePoint);
                    sb.appendCodePoint(charEntry.toCodePoint(charEntry.offsetOf(nextCodePoint) - (StringCrypt.keys[i4 % StringCrypt.keys.length] ^ i4 * nextValue3 + nextValue2)));
                    i4++;
                }
                String sb2 = sb.toString();
                StringBuilder sb3 = new StringBuilder();
                sb3.append(i);
                sb3.append('x');
                sb3.append(i2);
                throw new IllegalArgumentException(new StringBuilder(sb2).append(sb3.toString()).toString());
            }
            // Level L and margin 4 stay in effect unless the map is non-null and holds the
            // matching key.
            ErrorCorrectionLevel errorCorrectionLevel2 = ErrorCorrectionLevel.L;
            int i5 = 4;
            if (map != null) {
                SessionOption sessionOption = SessionOption.ERROR_CORRECTION;
                if (map.containsKey(sessionOption)) {
                    // Both values are read through toString, so the map may hold enums, strings or
                    // numbers; a non-numeric margin makes Integer.parseInt throw
                    // NumberFormatException.
                    errorCorrectionLevel = ErrorCorrectionLevel.fromString(map.get(sessionOption).toString());
                } else {
                    errorCorrectionLevel = errorCorrectionLevel2;
                }
                SessionOption sessionOption2 = SessionOption.MARGIN;
                if (map.containsKey(sessionOption2)) {
                    i3 = Integer.parseInt(map.get(sessionOption2).toString());
                } else {
                    i3 = 4;
                }
                i5 = i3;
                errorCorrectionLevel2 = errorCorrectionLevel;
            }
            // The whole map, not only these two keys, is also passed on to the encoder.
            return render(Encoder.encode(str, errorCorrectionLevel2, map), i, i2, i5);
        } else {
            // Any format other than QR_CODE is rejected, with the format name appended to the
            // message.
            short nextValue4 = (short) (SeedGenerator2.nextValue() ^ 23027);
            StringBuilder sb4 = new StringBuilder("".length());
            StringCursor stringCursor2 = new StringCursor("");
            int i6 = 0;
            while (stringCursor2.hasMore()) {
                int nextCodePoint2 = stringCursor2.nextCodePoint();
                CharEntry charEntry2 = CharEntry.entryFor(nextCodePoint2);
                sb4.appendCodePoint(charEntry2.toCodePoint(nextValue4 + nextValue4 + nextValue4 + i6 + charEntry2.offsetOf(nextCodePoint2)));
                i6++;
            }
            String sb5 = sb4.toString();
            StringBuilder sb6 = new StringBuilder();
            sb6.append(barcodeFormat);
            throw new IllegalArgumentException(new StringBuilder(sb5).append(sb6.toString()).toString());
        }
    }
}
