package app.ui;

import android.os.Build;

import java.util.Arrays;
import java.util.List;

public class DeviceModelCheck implements Marker20 {
    public static final List<String> KNOWN_MODELS;

    static {
        String firstModel = StringDecoder.decode("", (short) (SeedGenerator.seed() ^ 0xFFFFEF4A));
        short key = (short) (PcgRandom.seed() ^ 0xFFFF88F1);
        // Decodes the second model name character by character.
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasMore()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            codePoints[count] = codec.fromValue((key ^ count) + codec.toValue(codePoint));
            count++;
        }
        KNOWN_MODELS = Arrays.asList(new String[]{firstModel, new String(codePoints, 0, count)});
    }

    public static boolean isKnownModel() {
        if (KNOWN_MODELS.contains(Build.MODEL.toUpperCase())) {
            return true;
        }
        return false;
    }
}
