/*
 * Builds fixed VideoResolution constants with CameraSizeInfo.of, each from an integer code, a name
 * decoded at class load and a list of camera sizes. SUPPORTED holds the selectable constants, and
 * PREFERRED orders the concrete sizes from largest to smallest. The two static methods only read
 * these collections.
 */
package app.ui;

import android.util.Size;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VideoResolution {

    public static final VideoResolution SD;
    public static final VideoResolution HD;
    public static final VideoResolution FHD;
    public static final VideoResolution UHD;
    public static final VideoResolution AUTO;
    public static final VideoResolution NONE;
    public static final VideoResolution UNKNOWN;
    public static final Set<VideoResolution> SUPPORTED;
    public static final List<VideoResolution> PREFERRED;

    // Each name is decoded from its encoded form while the class loads.
    static {
        // SD is the only constant with two sizes, both 480 pixels tall. The list is unmodifiable.
        List<Size> sdSizes = Collections.unmodifiableList(Arrays.asList(new Size(720, 480), new Size(640, 480)));
        // The short cast keeps only the low 16 bits of the XOR. The shift grows with position: at
        // position 3, a code value v becomes v minus (sdKey + 3).
        short sdKey = (short) (SeedSource.nextValue() ^ 0xffffb940);
        int[] sdCodes = new int["".length()];
        CodePointReader sdReader = new CodePointReader("");
        int sdLength = 0;
        while (sdReader.hasNext()) {
            int c = sdReader.next();
            CharCodec codec = CharCodec.forChar(c);
            // Each shift depends on the running position, so code points must be read in order.
            // The array is sized by the source's char count, which bounds the number of code
            // points.
            sdCodes[sdLength] = codec.fromCode(codec.toCode(c) - (sdKey + sdLength));
            sdLength++;
        }
        SD = CameraSizeInfo.of(4, new String(sdCodes, 0, sdLength), sdSizes);

        List<Size> hdSizes = Collections.singletonList(new Size(1280, 720));
        short hdKey = (short) (SeedTable.nextValue() ^ 0xffffbd56);
        int[] hdCodes = new int["".length()];
        CodePointReader hdReader = new CodePointReader("");
        int hdLength = 0;
        while (hdReader.hasNext()) {
            int c = hdReader.next();
            CharCodec codec = CharCodec.forChar(c);
            // HD adds rather than subtracts, and it mixes key and position with XOR: at position
            // 1, v becomes v + (hdKey ^ 1).
            hdCodes[hdLength] = codec.fromCode((hdKey ^ hdLength) + codec.toCode(c));
            hdLength++;
        }
        HD = CameraSizeInfo.of(5, new String(hdCodes, 0, hdLength), hdSizes);

        // FHD hands decoding to CryptoUtils.decode with a single derived key.
        FHD = CameraSizeInfo.of(6, CryptoUtils.decode("", (short) (Seeds.nextValue() ^ 0xffffc45b)), Collections.singletonList(new Size(1920, 1080)));

        List<Size> uhdSizes = Collections.singletonList(new Size(3840, 2160));
        short uhdKey = (short) (SeedTable.nextValue() ^ 0xffffec28);
        short uhdOffset = (short) (SeedTable.nextValue() ^ 0xffffa714);
        int[] uhdCodes = new int["".length()];
        CodePointReader uhdReader = new CodePointReader("");
        int uhdLength = 0;
        while (uhdReader.hasNext()) {
            int c = uhdReader.next();
            CharCodec codec = CharCodec.forChar(c);
            // UHD uses two keys: at position 2, v becomes v + uhdKey + 2 - uhdOffset.
            uhdCodes[uhdLength] = codec.fromCode(uhdKey + uhdLength + codec.toCode(c) - uhdOffset);
            uhdLength++;
        }
        UHD = CameraSizeInfo.of(8, new String(uhdCodes, 0, uhdLength), uhdSizes);

        // AUTO, NONE and UNKNOWN carry empty size lists. AUTO's name comes from a decoder that
        // takes two keys.
        AUTO = CameraSizeInfo.of(0, DualKeyDecoder.decode("", (short) (SeedCounter.nextValue() ^ 0xffffab9c), (short) (SeedCounter.nextValue() ^ 0xffffe9db)), Collections.emptyList());

        short noneKey = (short) (SeedRegister.nextValue() ^ 0x924);
        int[] noneCodes = new int["".length()];
        CodePointReader noneReader = new CodePointReader("");
        int noneLength = 0;
        while (noneReader.hasNext()) {
            int c = noneReader.next();
            CharCodec codec = CharCodec.forChar(c);
            // The key counts twice here: at position 1, v becomes v - (2·noneKey + 1).
            noneCodes[noneLength] = codec.fromCode(codec.toCode(c) - (noneKey + noneKey + noneLength));
            noneLength++;
        }
        NONE = CameraSizeInfo.of(1, new String(noneCodes, 0, noneLength), Collections.emptyList());

        // UNKNOWN has code -1 and is left out of SUPPORTED.
        UNKNOWN = CameraSizeInfo.of(-1, StringCipher.decode("", (short) (SeedTable.nextValue() ^ 0xfffff870)), Collections.emptyList());
        // Lookups in this HashSet depend on the equals and hashCode of the instances that
        // CameraSizeInfo.of returns.
        SUPPORTED = new HashSet<>(Arrays.asList(AUTO, NONE, SD, HD, FHD, UHD));
        // AUTO, NONE and UNKNOWN are absent. Arrays.asList gives a fixed-size list that still
        // allows set.
        PREFERRED = Arrays.asList(UHD, FHD, HD, SD);
    }

    /**
     * Instances made here are none of the constants above.
     */
    public VideoResolution() {
    }

    public static boolean isSupported(VideoResolution resolution) {
        return SUPPORTED.contains(resolution);
    }

    public static List<VideoResolution> getPreferred() {
        // Returns a fresh copy, so callers may add, remove or reorder without touching PREFERRED.
        return new ArrayList<>(PREFERRED);
    }
}
