package app.ui;

import android.os.Build;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class DeviceBlocklist2 implements Marker20 {
    public static final List<String> BLOCKED_MODELS;

    static {
        String legacyDecoded = StringCrypt.decodeLegacy("", (short) (SlotStore.nextKey() ^ 24818));
        String textDecoded = ProcessUtils.decodeText("", (short) (RandomSource2.nextValue() ^ 84));

        // Each code point is shifted back by a rotating key table entry.
        short tableKey = (short) (SeedGenerator2.nextKey() ^ 0x5a34);
        int[] keyedCodePoints = new int["".length()];
        CodePointReader keyedReader = new CodePointReader("");
        int keyedCount = 0;
        while (keyedReader.hasNext()) {
            int codePoint = keyedReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            keyedCodePoints[keyedCount] = mapper.fromValue(mapper.toValue(codePoint)
                    - (StringCrypt.keyTable[keyedCount % StringCrypt.keyTable.length] ^ tableKey + keyedCount));
            keyedCount++;
        }
        String keyedDecoded = new String(keyedCodePoints, 0, keyedCount);

        // Each code point is shifted by its position and two runtime keys.
        short addKey = (short) (KeySource.nextKey() ^ 0xffff9500);
        short subtractKey = (short) (KeySource.nextKey() ^ 0xffffce0f);
        int[] offsetCodePoints = new int["".length()];
        CodePointReader offsetReader = new CodePointReader("");
        int offsetCount = 0;
        while (offsetReader.hasNext()) {
            int codePoint = offsetReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            offsetCodePoints[offsetCount] = mapper.fromValue(addKey + offsetCount + mapper.toValue(codePoint) - subtractKey);
            offsetCount++;
        }

        BLOCKED_MODELS = Arrays.asList(
                keyedDecoded,
                new String(offsetCodePoints, 0, offsetCount),
                ZipEntryVerifier.decryptWithKeys("", (short) (SlotStore.nextKey() ^ 3824), (short) (SlotStore.nextKey() ^ 25323)),
                StringCrypt.decodeXor("", (short) (SeedSource.nextKey() ^ -16012)),
                CryptoUtil.decodeCipher("", (short) (SeedGenerator2.nextKey() ^ 26026)),
                ZipEntryVerifier.decryptString("", (short) (SeedSource.nextKey() ^ -21554)),
                legacyDecoded,
                textDecoded
        );
    }

    public static boolean isBlockedDevice() {
        return BLOCKED_MODELS.contains(Build.MODEL.toLowerCase(Locale.US));
    }
}
