/*
 * Decides whether a frame configuration's level, alignment and kind are permitted, using three
 * fixed enum sets, and logs the checked values at debug level on each call. Style STYLE_1 or
 * STYLE_2 exempts the level check, scale SCALE_1 exempts the alignment check, and policy STRICT
 * exempts the kind check.
 */
package app.ui;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * A utility class that checks whether a frame configuration is allowed.
 */
public class AccessValidator {

    public static final String MARKER;

    static {
        short seed = (short) (ShiftSeed.value() ^ 0xffffc55c);
        short step = (short) (ShiftSeed.value() ^ 0xffffffaf);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            // By Java operator precedence this is (count * step) ^ seed, so the shift subtracted
            // from each code point changes with its index.
            codes[count] = codec.fromValue(codec.toValue(codePoint) - (count * step ^ seed));
            count++;
        }
        MARKER = new String(codes, 0, count);
    }

    public static final Set<Level3> allowedTypes = Collections.unmodifiableSet(
            EnumSet.of(Level3.LEVEL_1, Level3.LEVEL_2, Level3.LEVEL_3, Level3.LEVEL_4));

    public static final Set<Kind2> allowedKinds = Collections.unmodifiableSet(
            EnumSet.of(Kind2.KIND_1, Kind2.KIND_2));

    public static final Set<Alignment2> allowedAlignments = Collections.unmodifiableSet(
            EnumSet.of(Alignment2.ALIGN_1, Alignment2.ALIGN_2, Alignment2.ALIGN_3));

    /**
     * Holds only ALIGN_1; it is the narrower set that isAllowed uses when isForMediaCodec is true.
     */
    public static final Set<Alignment2> restrictedFlags;

    static {
        // Create a modifiable copy
        EnumSet<Alignment2> temp = EnumSet.copyOf(allowedAlignments);
        // The copy is needed because allowedAlignments is unmodifiable; removing two of its three
        // values leaves ALIGN_1.
        temp.remove(Alignment2.ALIGN_2);
        temp.remove(Alignment2.ALIGN_3);
        restrictedFlags = Collections.unmodifiableSet(temp);
    }

    /**
     * Checks if the configuration of a given {@link FrameInfoSource} is allowed.
     *
     * @param config The frame config to validate.
     * @param isForMediaCodec Whether to check the alignment against the narrower set.
     * @return `true` if the configuration is allowed; `false` otherwise.
     */
    public static boolean isAllowed(
            FrameInfoSource config,
            boolean isForMediaCodec) {

        boolean isTypeAllowed =
                (config.getStyle() == Style.STYLE_1
                        || config.getStyle() == Style.STYLE_2)
                        || allowedTypes.contains(config.getLevel());

        // Example: with scale other than SCALE_1, alignment ALIGN_2 passes when isForMediaCodec is
        // false but fails when it is true.
        boolean isAlignmentAllowed = config.getScale()
                == Scale2.SCALE_1 || (isForMediaCodec
                ? restrictedFlags.contains(config.getAlignment())
                : allowedAlignments.contains(config.getAlignment()));

        // Check allowed Kind.
        boolean isPolicyAllowed =
                config.getPolicy() == Policy.STRICT || allowedKinds.contains(config.getKind());

        short seed = (short) (ShiftSeed.value() ^ 0xffffb559);
        short offset = (short) (ShiftSeed.value() ^ 0xffffa938);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            codes[count] = codec.fromValue(codec.toValue(codePoint) - (seed + count) + offset);
            count++;
        }
        final String prefix = new String(codes, 0, count);

        // The enum values are appended through their string form, so the message shows alignment,
        // level and kind in that order.
        final String logMessage = new StringBuilder(prefix)
                .append(config.getAlignment())
                .append(TextDecoder.unmask("", (short) (OffsetSeed.value() ^ 0x3c44)))
                .append(config.getLevel())
                .append(ShortDecoder.decode("", (short) (SaltSeed.value() ^ 0xffffb12a)))
                .append(config.getKind()).toString();
        TaggedLogger.debug(MaskDecoder.decode("",
                (short) (SaltSeed.value() ^ 0xffffb59d)), logMessage);
        // All three checks must hold; the message is logged before this line, so it is written
        // whether the result is true or false.
        return isTypeAllowed && isAlignmentAllowed && isPolicyAllowed;
    }
}
