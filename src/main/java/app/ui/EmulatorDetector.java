package app.ui;

import android.os.Build;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class EmulatorDetector implements DeviceQuirk {
    public static final List<String> KNOWN_MODELS;

    static {
        String str = "";
        int profile = SeedGenerator.next();
        short seed = (short) (profile ^ 0xffffcd1f);
        String str2 = ZipEntryVerifier.decryptString(str, seed);
        short seed2 = (short) (SeedGenerator2.next() ^ 0x2361);
        String str3 = KeyTable.decodeLegacy(str, seed2);
        KNOWN_MODELS = Arrays.asList(new String[]{AppInitializer.compose(str, (short) (RandomSource2.next() ^ 0x7d69), (short) (RandomSource2.next() ^ 0x66dd)), DigestHelper.digest(str, (short) (SeedGenerator.next() ^ 0xffff815e), (short) (SeedGenerator.next() ^ 0xfffff10a)), str2, str3});
    }

    public static boolean hasEmulatorBuildProfileA() {
        String str = "";
        int seed = RandomSource2.next();
        short seedA = (short) (seed ^ 0x4e23);
        int seedB = RandomSource2.next();
        short seedC = (short) (seedB ^ 0x285b);
        int[] buffer = new int[str.length()];
        StringCursor cursor = new StringCursor(str);
        int offset = 0;

        // Decodes the obfuscated brand name character by character
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();

            CharEntry entry = CharEntry.entryFor(ch);
            int mapped = entry.toChar((seedA + (entry.offsetOf(ch) + offset) - seedC));
            buffer[offset] = mapped;
            offset++;
        }

        str = new String(buffer, 0, offset);
        if (str.equalsIgnoreCase(Build.BRAND)) {
            short modelSeedA = (short) (SlotStore.next() ^ 0x5923);
            short modelSeedB = (short) (SlotStore.next() ^ 0x4fe);
            return ZipEntryVerifier.decryptWithKeys("", modelSeedA, modelSeedB).equalsIgnoreCase(Build.MODEL);
        }
        return false;
    }

    public static boolean hasEmulatorBuildProfileG() {

        String left = RuntimeChecks.decode("", (short) (PcgRandom.next() ^ 0xffffb3f0));
        String right = Build.BRAND;

        if (left.equalsIgnoreCase(right)) {
            String str = "";
            short base = (short) (PcgRandom.next() ^ 0xffffb6d6);
            short step = (short) (PcgRandom.next() ^ 0xffffa260);

            int[] buffer = new int[str.length()];
            StringCursor cursor = new StringCursor(str);
            int offset = 0;

            while (cursor.hasNext()) {
                int cp = cursor.nextChar();

                CharEntry enc = CharEntry.entryFor(cp);
                int decoded;
                int shift = offset * step;

                decoded = enc.toChar((shift ^ base) + enc.offsetOf(cp));

                buffer[offset++] = decoded;
            }
            String out = new String(buffer, 0, offset);
            return out.equalsIgnoreCase(Build.MODEL);
        }
        return false;
    }

    public static boolean hasEmulatorBuildProfileB() {
        String str = ProcessUtils.runCommand("", (short) (SlotStore.next() ^ 0x2089));
        if (str.equalsIgnoreCase(Build.BRAND)) {
            String str2 = CryptoUtils.decode("", (short) (SeededRandom.next() ^ 0xffffc812));
            return str2.equalsIgnoreCase(Build.MODEL);
        }
        return false;
    }

    public static boolean hasEmulatorBuildProfileD() {
        String str = "";
        int seed = PcgRandom.next();
        short mask = (short) (seed ^ 0xffff8de7);

        int[] buffer = new int[str.length()];
        int[] keys = KeyTable.keys;
        StringCursor cursor = new StringCursor(str);
        int offset = 0;

        while (cursor.hasNext()) {
            int ch = cursor.nextChar();

            CharEntry entry = CharEntry.entryFor(ch);
            int index = offset % keys.length;
            int key = keys[index];
            int transformed = (mask + mask + offset) ^ key;

            buffer[offset] = entry.toChar(entry.offsetOf(ch) + transformed);
            offset += 1;
        }
        str = new String(buffer, 0, offset);
        if (str.equalsIgnoreCase(Build.BRAND)) {
            int nextA = SeedSource.next();
            short seedA = (short) (nextA ^ 0xffffecf4);

            int nextB = SeedSource.next();
            short seedB = (short) (nextB ^ 0xffff9923);

            str = "";
            int[] buffer2 = new int[str.length()];
            StringCursor cursor2 = new StringCursor(str);
            int offset2 = 0;

            while (cursor2.hasNext()) {
                int ch = cursor2.nextChar();

                CharEntry entry = CharEntry.entryFor(ch);
                int index2 = offset2 % keys.length;
                int key = keys[index2];
                int transformed = (seedA + offset2 * seedB) ^ key;

                buffer2[offset2] = entry.toChar(entry.offsetOf(ch) - transformed);
                offset2 += 1;
            }
            str = new String(buffer2, 0, offset2);
            return str.equalsIgnoreCase(Build.MODEL);
        }
        return false;
    }

    public static boolean isEmulator() {
        return hasEmulatorBuildProfileC() || hasEmulatorBuildProfileB() || hasEmulatorBuildProfileA() || hasEmulatorBuildProfileE() || hasEmulatorBuildProfileF() || hasEmulatorBuildProfileD() || hasEmulatorBuildProfileG();
    }

    public static boolean hasEmulatorBuildProfileE() {
        String str = "";
        int seed = SeedSource.next();
        short seedA = (short) (seed ^ 0xffffa8b1);

        int[] buffer = new int[str.length()];
        StringCursor cursor = new StringCursor(str);
        int i = 0;

        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            CharEntry enc = CharEntry.entryFor(cp);
            int mapped = enc.toChar(enc.offsetOf(cp) - (seedA + seedA + i));

            buffer[i++] = mapped;
        }
        str = new String(buffer, 0, i);
        if (str.equalsIgnoreCase(Build.BRAND)) {
            str = "";
            int seedB = SlotStore.next();
            short seedC = (short) (seedB ^ 0x736f);

            int[] norm = new int[str.length()];
            StringCursor sc = new StringCursor(str);
            int idx = 0;
            while (sc.hasNext()) {
                int cp = sc.nextChar();

                CharEntry enc = CharEntry.entryFor(cp);
                int mapped = enc.toChar(enc.offsetOf(cp) - (seedC ^ idx));
                norm[idx++] = mapped;
            }
            str = new String(norm, 0, idx);
            return str.equalsIgnoreCase(Build.MODEL);
        }
        return false;
    }

    public static boolean hasEmulatorBuildProfileF() {
        String str = "";
        int seed = SeedGenerator2.next();
        short seedA = (short) (seed ^ 0x3845);

        int[] buffer = new int[str.length()];
        StringCursor cursor = new StringCursor(str);
        int offset = 0;

        while (cursor.hasNext()) {
            int cp = cursor.nextChar();

            CharEntry enc = CharEntry.entryFor(cp);
            int mapped = enc.toChar((seedA + seedA + offset) + enc.offsetOf(cp));

            buffer[offset++] = mapped;

        }
        str = new String(buffer, 0, offset);
        if (str.equalsIgnoreCase(Build.BRAND)) {
            short modelSeedA = (short) (SeedGenerator2.next() ^ 0x6742);
            short modelSeedB = (short) (SeedGenerator2.next() ^ 0x6ce6);
            return StringDecoder4.decode("", modelSeedA, modelSeedB).equalsIgnoreCase(Build.MODEL);
        }
        return false;
    }

    public static boolean hasEmulatorBuildProfileC() {
        String str = "";
        int seed = SeedGenerator.next();
        short mask = (short) (seed ^ 0xfffff104);

        int[] buffer = new int[str.length()];
        StringCursor cursor = new StringCursor(str);
        int offset = 0;

        while (cursor.hasNext()) {
            int ch = cursor.nextChar();

            CharEntry entry = CharEntry.entryFor(ch);
            int delta = (mask + offset);
            int decrypted = entry.offsetOf(ch) - delta;
            buffer[offset] = entry.toChar(decrypted);

            offset += 1;
        }
        str = new String(buffer, 0, offset);

        if (str.equalsIgnoreCase(Build.BRAND)) {
            return KNOWN_MODELS.contains(Build.MODEL.toLowerCase(Locale.ROOT));
        }
        return false;
    }
}
