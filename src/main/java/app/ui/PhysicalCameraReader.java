package app.ui;

import android.hardware.camera2.CameraCharacteristics;

import java.util.Collections;
import java.util.Set;

public class PhysicalCameraReader extends CameraCharacteristicsAdapter {
    public static final String label;
    static {
        int i = SlotStore.nextValue();
        int b = (i | 0x97d3f92f) & (~i | ~-1747715793);
        int i2 = RandomSource2.nextValue();
        label = ProcessUtils.decode("", (short) (i2 ^ b));
    }



    public PhysicalCameraReader(CameraCharacteristics characteristics) {
        super(characteristics);
    }

    @Override
    public Set<String> getPhysicalCameraIds() {
        try {
            return characteristics.getPhysicalCameraIds();
        } catch (Exception e) {
            String tag = CryptoUtils.decode("", (short) (SeedGenerator.nextValue() ^ (int) 0xffffe2ae));
            short offset = (short) (SaltSource.nextValue() ^ 0x383f);
            short base = (short) (SaltSource.nextValue() ^ 0x10c);
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                Glyph glyph = Glyph.of(codePoint);
                codePoints[i] = glyph.fromValue(offset + i + glyph.toValue(codePoint) - base);
                i++;
            }
            TaggedLogger.errorWithThrowable(tag, new String(codePoints, 0, i), e);
            return Collections.emptySet();
        }
    }
}
