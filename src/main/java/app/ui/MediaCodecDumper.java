/*
 * Builds multi-line text reports about Android media codecs: one buffer's metadata, a codec's
 * capability block with its video, audio and encoder sections, and a scan of every encoder in a
 * MediaCodecList against one MediaFormat. Most labels and separators are produced at run time by a
 * loop that walks a source string with CodePointCursor, maps each code point through CharMapper,
 * shifts it by a key derived from a Seed*.get() value and the character position, and rebuilds a
 * String; the other labels come from the Decoder* and KeyTable helpers. describeCodecs calls
 * appendCodecCapabilities, which fans out to the per-kind methods, and all of them write through
 * appendLine into one caller-owned StringBuilder. The only shared state is the five public texts,
 * which are set once in the static initializer.
 */
package app.ui;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

public final class MediaCodecDumper {
    /**
     * Assigned only in the static initializer below, and each of the five texts uses its own key
     * scheme. Being static final, they are fixed for the life of the class loader.
     */
    public static final String TEXT_PRIMARY;
    public static final String TEXT_SECONDARY;
    public static final String TEXT_TERTIARY;
    public static final String TEXT_QUATERNARY;
    public static final String TEXT_QUINARY;

    // The public texts are decoded once when the class is loaded.
    static {
        // The constant part is built only from literals, so primaryMask is the value from
        // SeedAlpha.get() XOR a fixed 32-bit constant.
        int primaryMask = SeedAlpha.get() ^ (~-210348862 & 0x11f3f503 | ~301200643 & 0xf37654c2);
        int primarySeed = SeedBeta.get();
        // (a | b) & (~a | ~b) is the bitwise XOR of a and b, so the key is primarySeed ^
        // primaryMask. The cast to short keeps the low 16 bits, sign-extended when the result is
        // widened back to int.
        TEXT_PRIMARY = DecoderAlpha.decode("", (short) ((primarySeed | primaryMask) & (~primarySeed | ~primaryMask)));

        int secondarySeed = SeedGamma.get();
        int secondaryMask = 0x4f2a5ce5 ^ 0x58af2fe6;
        // Same XOR identity as the primary key: the result is secondarySeed ^ secondaryMask.
        int secondaryMixed = (secondarySeed | secondaryMask) & (~secondarySeed | ~secondaryMask);
        int secondarySalt = SeedDelta.get();
        // ~m & s | ~s & m is also XOR, so the key is secondaryMixed ^ secondarySalt truncated to
        // 16 bits.
        short secondaryKey = (short) (~secondaryMixed & secondarySalt | ~secondarySalt & secondaryMixed);
        // The array is sized by the source's char count. Each code point uses one or two chars, so
        // the number of code points written can never exceed the array length.
        int[] secondaryCodes = new int["".length()];
        CodePointCursor secondaryCursor = new CodePointCursor("");
        int secondaryLength = 0;
        while (secondaryCursor.hasNext()) {
            int codePoint = secondaryCursor.next();
            // CharMapper is chosen per code point, so toValue and fromValue below are always the
            // pair for that character's category.
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int value = mapper.toValue(codePoint);
            // The table key cycles through KeyTable.KEYS by position: with a 4-entry table,
            // position 5 uses entry 1. An empty table would make the modulo throw
            // ArithmeticException.
            short tableKey = KeyTable.KEYS[secondaryLength % KeyTable.KEYS.length];
            // This carry loop adds the position to the key without using +. XOR adds without
            // carries, and AND shifted left by one yields the carries, repeated until none remain.
            // For 5 + 3: 6 with carry 2, then 4 with carry 4, then 0 with carry 8, then 8 with
            // carry 0, giving 8.
            int sum = secondaryKey;
            int carry = secondaryLength;
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            // Each output code is the input value minus (tableKey XOR (key + position)), mapped
            // back through the same mapper.
            secondaryCodes[secondaryLength] = mapper.fromValue(value - (tableKey ^ sum));
            // The same carry-loop addition increments secondaryLength by one. That makes it both
            // the next write index and the position fed into the key for the next character.
            int increment = 1;
            while (increment != 0) {
                int partial = secondaryLength ^ increment;
                increment = (secondaryLength & increment) << 1;
                secondaryLength = partial;
            }
        }
        // Only the first secondaryLength entries are used, so any unused array slots are never
        // read.
        TEXT_SECONDARY = new String(secondaryCodes, 0, secondaryLength);

        int tertiarySeed = SeedDelta.get();
        int tertiaryMask = 0x136a007b ^ 0x84b98840;
        // XOR form again: tertiaryMixed is tertiarySeed ^ tertiaryMask.
        int tertiaryMixed = ~tertiaryMask & tertiarySeed | ~tertiarySeed & tertiaryMask;
        // Built from literals only, so tertiaryOffsetMask is a fixed constant.
        int tertiaryOffsetMask = ~1148603073 & 0x44763196 | ~1148596630 & 0x44764ac1;
        int tertiarySalt = SeedBeta.get();
        short tertiaryKey = (short) (~tertiaryMixed & tertiarySalt | ~tertiarySalt & tertiaryMixed);
        int tertiaryOffsetSalt = SeedBeta.get();
        // The offset is tertiaryOffsetMask ^ SeedBeta.get() in 16 bits. The salts at 65 and 67
        // both come from SeedBeta.
        short tertiaryOffset = (short) (~tertiaryOffsetMask & tertiaryOffsetSalt | ~tertiaryOffsetSalt & tertiaryOffsetMask);
        int[] tertiaryCodes = new int["".length()];
        CodePointCursor tertiaryCursor = new CodePointCursor("");
        int tertiaryLength = 0;
        while (tertiaryCursor.hasNext()) {
            int codePoint = tertiaryCursor.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int value = mapper.toValue(codePoint);
            int sum = tertiaryKey;
            int carry = tertiaryLength;
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            // (a & b) + (a | b) equals a + b, so the code is value + (key + position) -
            // tertiaryOffset.
            tertiaryCodes[tertiaryLength] = mapper.fromValue((sum & value) + (sum | value) - tertiaryOffset);
            int increment = 1;
            while (increment != 0) {
                int partial = tertiaryLength ^ increment;
                increment = (tertiaryLength & increment) << 1;
                tertiaryLength = partial;
            }
        }
        TEXT_TERTIARY = new String(tertiaryCodes, 0, tertiaryLength);

        int quaternarySeed = SeedEpsilon.get();
        // The decimal and hex literals denote the same 32-bit value, so this XOR form is
        // quaternarySeed XOR that value.
        int quaternaryMixed = ~-888695161 & quaternarySeed | ~quaternarySeed & 0xcb079687;
        int quaternaryStepSeed = SeedEpsilon.get();
        int quaternaryStepMask = 0x6bf3350f ^ 0xa0f4b151;
        // XOR form: quaternaryStepMixed is quaternaryStepSeed ^ quaternaryStepMask.
        int quaternaryStepMixed = (quaternaryStepSeed | quaternaryStepMask) & (~quaternaryStepSeed | ~quaternaryStepMask);
        int quaternarySalt = SeedZeta.get();
        short quaternaryKey = (short) ((quaternarySalt | quaternaryMixed) & (~quaternarySalt | ~quaternaryMixed));
        int quaternaryStepSalt = SeedZeta.get();
        // The step is the XOR of quaternaryStepMixed and SeedZeta.get(), truncated to a short, and
        // is scaled by the position below.
        short quaternaryStep = (short) (~quaternaryStepMixed & quaternaryStepSalt | ~quaternaryStepSalt & quaternaryStepMixed);
        int[] quaternaryCodes = new int["".length()];
        CodePointCursor quaternaryCursor = new CodePointCursor("");
        int quaternaryLength = 0;
        while (quaternaryCursor.hasNext()) {
            int codePoint = quaternaryCursor.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int value = mapper.toValue(codePoint);
            short tableKey = KeyTable.KEYS[quaternaryLength % KeyTable.KEYS.length];
            // The carry loop adds quaternaryKey to itself, so doubled ends as 2 * key. For key 3:
            // 3 ^ 3 is 0 with carry 6, then 0 ^ 6 is 6 with carry 0.
            int doubled = quaternaryKey;
            int carry = quaternaryKey;
            while (carry != 0) {
                int partial = doubled ^ carry;
                carry = (doubled & carry) << 1;
                doubled = partial;
            }
            // For position p, mixed is 2 * key + p * step. This uses ordinary int arithmetic,
            // which wraps silently on overflow.
            int mixed = doubled + quaternaryLength * quaternaryStep;
            // XOR form: the table key for this position is folded in with mixed ^ tableKey.
            int result = ~mixed & tableKey | ~tableKey & mixed;
            // This carry loop adds value into result and consumes value down to zero. That is why
            // value is not read again after it.
            while (value != 0) {
                int partial = result ^ value;
                value = (result & value) << 1;
                result = partial;
            }
            quaternaryCodes[quaternaryLength] = mapper.fromValue(result);
            quaternaryLength++;
        }
        TEXT_QUATERNARY = new String(quaternaryCodes, 0, quaternaryLength);

        int quinarySeed = SeedGamma.get();
        int quinaryMask = ~41250737 & 0x15f03a96 | ~368065174 & 0x2756fb1;
        int quinaryMixed = (quinarySeed | quinaryMask) & (~quinarySeed | ~quinaryMask);
        int quinarySalt = SeedEta.get();
        short quinaryKey = (short) ((quinarySalt | quinaryMixed) & (~quinarySalt | ~quinaryMixed));
        int[] quinaryCodes = new int["".length()];
        CodePointCursor quinaryCursor = new CodePointCursor("");
        int quinaryLength = 0;
        while (quinaryCursor.hasNext()) {
            int codePoint = quinaryCursor.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int value = mapper.toValue(codePoint);
            int doubled = quinaryKey;
            int carry = quinaryKey;
            while (carry != 0) {
                int partial = doubled ^ carry;
                carry = (doubled & carry) << 1;
                doubled = partial;
            }
            // The sum (doubled & i) + (doubled | i) equals 2 * key + position, and it is
            // subtracted from the code point's value.
            quinaryCodes[quinaryLength] = mapper.fromValue(value - ((doubled & quinaryLength) + (doubled | quinaryLength)));
            quinaryLength++;
        }
        TEXT_QUINARY = new String(quinaryCodes, 0, quinaryLength);
    }

    /**
     * Appends the caller's line, then a suffix built on each call from the source string. Each
     * code point of the suffix is shifted by 2 * key + position. A null line is appended as the
     * text "null" by StringBuilder. All capability sections write through this method, so every
     * one of their lines ends with the same suffix.
     */
    public static void appendLine(StringBuilder builder, String line) {
        builder.append(line);
        short key = (short) (SeedBeta.get() ^ 0x75c8);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            codes[length] = mapper.fromValue(key + key + length + mapper.toValue(codePoint));
            length++;
        }
        builder.append(new String(codes, 0, length));
    }

    /**
     * Describes one MediaCodec.BufferInfo in this order: the object's toString, then offset, size
     * and flags lines, then a bracketed list of the flag names set, then the presentation time raw
     * and formatted. Only the public fields and toString of info are read, so it is not modified.
     */
    public static String describeBufferInfo(MediaCodec.BufferInfo info) {
        StringBuilder builder = new StringBuilder();
        short infoKey = (short) (SeedEta.get() ^ 0xffffe960);
        short infoOffset = (short) (SeedEta.get() ^ 0xffff98bc);
        int[] infoCodes = new int["".length()];
        CodePointCursor infoCursor = new CodePointCursor("");
        int infoLength = 0;
        while (infoCursor.hasNext()) {
            int codePoint = infoCursor.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            infoCodes[infoLength] = mapper.fromValue(infoKey + infoLength + mapper.toValue(codePoint) + infoOffset);
            infoLength++;
        }
        // nl is built once and reused after each of the first three lines and after the flags
        // group.
        String nl = DecoderBeta.decode("", (short) (SeedEta.get() ^ 0xffff86f4));
        builder.append(new StringBuilder(new String(infoCodes, 0, infoLength)).append(info.toString()).append(nl).toString());
        builder.append(new StringBuilder(DecoderGamma.decode("", (short) (SeedAlpha.get() ^ 0xfffff3a7), (short) (SeedAlpha.get() ^ 0xffff8d00))).append(info.offset).append(nl).toString());
        builder.append(new StringBuilder(DecoderDelta.decode("", (short) (SeedAlpha.get() ^ 0xffffc94e))).append(info.size).append(nl).toString());
        // No nl follows the flags value, so the flag-name group below lands on the same line as
        // the number.
        builder.append(new StringBuilder(DecoderEpsilon.decode("", (short) (SeedBeta.get() ^ 0x6ffe), (short) (SeedBeta.get() ^ 0x77fa))).append(info.flags).toString());

        // One label is added per set flag, tested in a fixed order: end of stream, codec config,
        // key frame, partial frame. With KEY_FRAME and END_OF_STREAM both set, parts holds two
        // entries, with end of stream first.
        List<String> parts = new ArrayList<>();
        if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
            short key = (short) (SeedEpsilon.get() ^ 0xffff8a07);
            short offset = (short) (SeedEpsilon.get() ^ 0xffff83af);
            int[] codes = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                // Each code is the value minus (key + position) minus offset. Here both key and
                // offset are derived from SeedEpsilon.
                codes[length] = mapper.fromValue(mapper.toValue(codePoint) - (key + length) - offset);
                length++;
            }
            parts.add(new String(codes, 0, length));
        }
        if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            short key = (short) (SeedTheta.get() ^ 0x6d58);
            int[] codes = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                codes[length] = mapper.fromValue(key + length + mapper.toValue(codePoint));
                length++;
            }
            parts.add(new String(codes, 0, length));
        }
        if ((info.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0) {
            short key = (short) (SeedZeta.get() ^ 0x2b87);
            int[] codes = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                // The shift here is three times the key plus the position, subtracted from each
                // value.
                codes[length] = mapper.fromValue(mapper.toValue(codePoint) - (key + key + key + length));
                length++;
            }
            parts.add(new String(codes, 0, length));
        }
        if ((info.flags & MediaCodec.BUFFER_FLAG_PARTIAL_FRAME) != 0) {
            parts.add(DecoderZeta.decode("", (short) (SeedAlpha.get() ^ 0xffffc6fc), (short) (SeedAlpha.get() ^ 0xffffe029)));
        }

        // groupOpen is built even when no flag is set, because it is reused before the formatted
        // presentation time at 275.
        boolean empty = parts.isEmpty();
        short groupKey = (short) (SeedGamma.get() ^ 0xfffffc47);
        short groupOffset = (short) (SeedGamma.get() ^ 0xffffecb8);
        int[] groupCodes = new int["".length()];
        CodePointCursor groupCursor = new CodePointCursor("");
        int groupLength = 0;
        while (groupCursor.hasNext()) {
            int codePoint = groupCursor.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            groupCodes[groupLength] = mapper.fromValue(mapper.toValue(codePoint) - (groupKey + groupLength) + groupOffset);
            groupLength++;
        }
        String groupOpen = new String(groupCodes, 0, groupLength);
        // When no flags match, the group, its separators and its closing text are all skipped, and
        // only nl follows the number.
        if (!empty) {
            builder.append(groupOpen);
            short joinKey = (short) (SeedBeta.get() ^ 0x58f7);
            int[] joinCodes = new int["".length()];
            CodePointCursor joinCursor = new CodePointCursor("");
            int joinLength = 0;
            while (joinCursor.hasNext()) {
                int codePoint = joinCursor.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                joinCodes[joinLength] = mapper.fromValue(mapper.toValue(codePoint) - (joinKey + joinLength));
                joinLength++;
            }
            // TextUtils.join inserts the separator only between elements. A single flag therefore
            // produces its label alone.
            builder.append(TextUtils.join(new String(joinCodes, 0, joinLength), parts));
            short closeKey = (short) (SeedTheta.get() ^ 0x381);
            int[] closeCodes = new int["".length()];
            CodePointCursor closeCursor = new CodePointCursor("");
            int closeLength = 0;
            while (closeCursor.hasNext()) {
                int codePoint = closeCursor.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                // The close text adds (closeKey XOR position) to each value instead of
                // subtracting.
                closeCodes[closeLength] = mapper.fromValue((closeKey ^ closeLength) + mapper.toValue(codePoint));
                closeLength++;
            }
            builder.append(new String(closeCodes, 0, closeLength));
        }

        builder.append(nl);
        builder.append(DecoderGamma.decodeAlt("", (short) (SeedGamma.get() ^ 0xffffdc5d)));
        builder.append(info.presentationTimeUs);
        builder.append(groupOpen);
        // The time passes through formatMicros, which truncates to whole milliseconds before
        // splitting into units.
        builder.append(formatMicros(info.presentationTimeUs));
        short endKey = (short) (SeedEta.get() ^ 0xfffff2dc);
        short endOffset = (short) (SeedEta.get() ^ 0xffffdff6);
        int[] endCodes = new int["".length()];
        CodePointCursor endCursor = new CodePointCursor("");
        int endLength = 0;
        while (endCursor.hasNext()) {
            int codePoint = endCursor.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            endCodes[endLength] = mapper.fromValue(endKey + endLength + mapper.toValue(codePoint) - endOffset);
            endLength++;
        }
        return builder.append(new String(endCodes, 0, endLength)).toString();
    }

    /**
     * The tag is rebuilt on each call, and nothing is logged unless DebugLog.isLoggable accepts
     * it. Scanner splits the text on line terminators, and each line goes out as a separate
     * DebugLog.log call, so a multi-line report arrives line by line.
     */
    public static void logLines(String text) {
        String tag = DecoderEta.decode("", (short) (SeedGamma.get() ^ 0xfffff7e2), (short) (SeedGamma.get() ^ 0xffff9bd9));
        if (DebugLog.isLoggable(tag)) {
            Scanner sc = new Scanner(text);
            while (sc.hasNextLine()) {
                DebugLog.log(tag, sc.nextLine());
            }
        }
    }

    /**
     * Delegates directly to formatDuration, which does all the formatting.
     */
    public static String formatMillis(long millis) {
        return formatDuration(millis);
    }

    /**
     * TimeUnit conversion truncates toward zero, so 1,500,999 µs becomes 1,500 ms before
     * formatting.
     */
    public static String formatMicros(long micros) {
        return formatMillis(TimeUnit.MICROSECONDS.toMillis(micros));
    }

    /**
     * Splits millis into hours, minutes, seconds and milliseconds, removing each larger unit
     * before converting the rest. For 3,723,456 ms the result is 1 hour, then 123,456 left gives 2
     * minutes, then 3,456 gives 3 seconds and 456 ms. Negative input truncates toward zero, so
     * -1,500 gives 0, 0, -1 and -500.
     */
    public static String formatDuration(long millis) {
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis - TimeUnit.HOURS.toMillis(hours));
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes));
        long msecs = millis - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes) - TimeUnit.SECONDS.toMillis(seconds);
        short key = (short) (SeedGamma.get() ^ 0xfffff10f);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // The format pattern is built here, subtracting (key XOR position) from each code
            // point.
            codes[length] = mapper.fromValue(mapper.toValue(codePoint) - (key ^ length));
            length++;
        }
        // Locale.US fixes digit and separator formatting whatever the device locale is. The four
        // arguments are always passed as hours, minutes, seconds, milliseconds.
        return String.format(Locale.US, new String(codes, 0, length), hours, minutes, seconds, msecs);
    }

    /**
     * Formats one profile/level pair. A null entry gets a fixed text instead of throwing, so a
     * sparse profileLevels array still joins cleanly. Note that level is passed to the format
     * before profile.
     */
    public static String formatProfileLevel(MediaCodecInfo.CodecProfileLevel p) {
        if (p == null) {
            return KeyTable.decode("", (short) (SeedBeta.get() ^ 0x582b));
        }
        return String.format(DecoderTheta.decode("", (short) (SeedDelta.get() ^ 0xffff9c3c)), p.level, p.profile);
    }

    /**
     * Writes a codec's capability block to builder: whether the format is supported, the default
     * format, profile levels, color formats, then the video, audio and encoder sections. Each of
     * the last three is written only when its getter returns non-null.
     */
    public static void appendCodecCapabilities(StringBuilder builder, MediaCodecInfo.CodecCapabilities capabilities, MediaFormat format) {
        short supportedKey = (short) (SeedZeta.get() ^ 0x71dc);
        int[] supportedCodes = new int["".length()];
        CodePointCursor supportedCursor = new CodePointCursor("");
        int supportedLength = 0;
        while (supportedCursor.hasNext()) {
            int codePoint = supportedCursor.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            supportedCodes[supportedLength] = mapper.fromValue(mapper.toValue(codePoint) - (supportedKey + supportedLength));
            supportedLength++;
        }
        // The name pad is misleading: this is the label placed before the isFormatSupported
        // result.
        String pad = new String(supportedCodes, 0, supportedLength);
        try {
            appendLine(builder, new StringBuilder(pad).append(capabilities.isFormatSupported(format)).toString());
        } catch (ClassCastException e) {
            short errorKey = (short) (SeedEpsilon.get() ^ 0xffffa3bb);
            int[] errorCodes = new int["".length()];
            CodePointCursor errorCursor = new CodePointCursor("");
            int errorLength = 0;
            while (errorCursor.hasNext()) {
                int codePoint = errorCursor.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                errorCodes[errorLength] = mapper.fromValue((errorKey ^ errorLength) + mapper.toValue(codePoint));
                errorLength++;
            }
            appendLine(builder, new String(errorCodes, 0, errorLength));
        }
        short defaultKey = (short) (SeedEta.get() ^ 0xfffffeaa);
        int[] defaultCodes = new int["".length()];
        CodePointCursor defaultCursor = new CodePointCursor("");
        int defaultLength = 0;
        while (defaultCursor.hasNext()) {
            int codePoint = defaultCursor.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            defaultCodes[defaultLength] = mapper.fromValue(mapper.toValue(codePoint)
                    - (KeyTable.KEYS[defaultLength % KeyTable.KEYS.length] ^ defaultKey + defaultLength));
            defaultLength++;
        }
        appendLine(builder, new StringBuilder(new String(defaultCodes, 0, defaultLength)).append(capabilities.getDefaultFormat()).toString());
        // profileLevels is a public array field, and the whole profile line is skipped when it is
        // null.
        if (capabilities.profileLevels != null) {
            short openKey = (short) (SeedZeta.get() ^ 0x6f63);
            short openOffset = (short) (SeedZeta.get() ^ 0x3e65);
            int[] openCodes = new int["".length()];
            CodePointCursor openCursor = new CodePointCursor("");
            int openLength = 0;
            while (openCursor.hasNext()) {
                int codePoint = openCursor.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                openCodes[openLength] = mapper.fromValue(openKey + openLength + mapper.toValue(codePoint) - openOffset);
                openLength++;
            }
            StringBuilder sb = new StringBuilder(new String(openCodes, 0, openLength));
            List<String> levels = new ArrayList<>();
            // Every entry is formatted through formatProfileLevel, including null ones, so the
            // list keeps the array's length and order.
            for (MediaCodecInfo.CodecProfileLevel p : capabilities.profileLevels) {
                levels.add(formatProfileLevel(p));
            }
            short joinKey = (short) (SeedDelta.get() ^ 0xffffd0e8);
            short joinStep = (short) (SeedDelta.get() ^ 0xffffa1f8);
            int[] joinCodes = new int["".length()];
            CodePointCursor joinCursor = new CodePointCursor("");
            int joinLength = 0;
            while (joinCursor.hasNext()) {
                int codePoint = joinCursor.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                int value = mapper.toValue(codePoint);
                joinCodes[joinLength] = mapper.fromValue((KeyTable.KEYS[joinLength % KeyTable.KEYS.length] ^ joinKey + joinKey + joinLength * joinStep)
                        + value);
                joinLength++;
            }
            sb.append(TextUtils.join(new String(joinCodes, 0, joinLength), levels));
            short closeKey = (short) (SeedAlpha.get() ^ 0xffffcbbc);
            int[] closeCodes = new int["".length()];
            CodePointCursor closeCursor = new CodePointCursor("");
            int closeLength = 0;
            while (closeCursor.hasNext()) {
                int codePoint = closeCursor.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                closeCodes[closeLength] = mapper.fromValue(mapper.toValue(codePoint) - (closeKey + closeKey + closeLength));
                closeLength++;
            }
            sb.append(new String(closeCodes, 0, closeLength));
            short labelKey = (short) (SeedAlpha.get() ^ 0xfffffbaa);
            int[] labelCodes = new int["".length()];
            CodePointCursor labelCursor = new CodePointCursor("");
            int labelLength = 0;
            while (labelCursor.hasNext()) {
                int codePoint = labelCursor.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                labelCodes[labelLength] = mapper.fromValue(mapper.toValue(codePoint) - (labelKey ^ labelLength));
                labelLength++;
            }
            // The line is assembled as label, opening text, the joined levels and the closing
            // text, in that order.
            appendLine(builder, new StringBuilder(new String(labelCodes, 0, labelLength)).append(sb.toString()).toString());
        }
        if (capabilities.colorFormats != null) {
            short colorKey = (short) (SeedTheta.get() ^ 0x23a8);
            int[] colorCodes = new int["".length()];
            CodePointCursor colorCursor = new CodePointCursor("");
            int colorLength = 0;
            while (colorCursor.hasNext()) {
                int codePoint = colorCursor.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                // Each code here is the value plus 2 * colorKey + position.
                colorCodes[colorLength] = mapper.fromValue(colorKey + colorKey + colorLength + mapper.toValue(codePoint));
                colorLength++;
            }
            // Arrays.toString prints the color format integers as a bracketed, comma-separated
            // list.
            appendLine(builder, new StringBuilder(new String(colorCodes, 0, colorLength)).append(Arrays.toString(capabilities.colorFormats)).toString());
        }
        MediaCodecInfo.VideoCapabilities videoCapabilities = capabilities.getVideoCapabilities();
        if (videoCapabilities != null) {
            appendVideoCapabilities(builder, videoCapabilities, format);
        }
        MediaCodecInfo.AudioCapabilities audioCapabilities = capabilities.getAudioCapabilities();
        if (audioCapabilities != null) {
            appendAudioCapabilities(builder, audioCapabilities, format);
        }
        MediaCodecInfo.EncoderCapabilities encoderCapabilities = capabilities.getEncoderCapabilities();
        if (encoderCapabilities != null) {
            appendEncoderCapabilities(builder, encoderCapabilities, format);
        }
    }

    /**
     * Writes the audio lines: bitrate range and max input channels, then two extra lines on API
     * level S and above via CapabilityReader, then the sample-rate ranges and the listed rates,
     * and finally the format's own sample rate with its support result.
     */
    public static void appendAudioCapabilities(StringBuilder builder, MediaCodecInfo.AudioCapabilities caps, MediaFormat format) {
        // pad prefixes the format's sample rate at 499 and is unused on the error path.
        String pad = DecoderTheta.decode("", (short) (SeedTheta.get() ^ 0x6ce2));
        appendLine(builder, new StringBuilder(DecoderEta.decodeExtra("", (short) (SeedAlpha.get() ^ 0xffffaa56))).append(caps.getBitrateRange()).toString());
        appendLine(builder, new StringBuilder(DecoderIota.decode("", (short) (SeedZeta.get() ^ 0x1560), (short) (SeedZeta.get() ^ 0x4be1))).append(caps.getMaxInputChannelCount()).toString());
        // The readings at 470 and 471 run only on devices at API level S or higher. Older devices
        // get no line for them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            short valueKey = (short) (SeedZeta.get() ^ 0x2176);
            int[] valueCodes = new int["".length()];
            CodePointCursor valueCursor = new CodePointCursor("");
            int valueLength = 0;
            while (valueCursor.hasNext()) {
                int codePoint = valueCursor.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                int value = mapper.toValue(codePoint);
                // By precedence the added amount is KEYS[i] ^ (2 * valueKey + i).
                valueCodes[valueLength] = mapper.fromValue((KeyTable.KEYS[valueLength % KeyTable.KEYS.length] ^ valueKey + valueKey + valueLength) + value);
                valueLength++;
            }
            appendLine(builder, new StringBuilder(new String(valueCodes, 0, valueLength)).append(CapabilityReader.readAudioValue(caps)).toString());
            appendLine(builder, new StringBuilder(DecoderGamma.decode("", (short) (SeedEpsilon.get() ^ 0xffffdac5), (short) (SeedEpsilon.get() ^ 0xffffda27))).append(Arrays.toString(CapabilityReader.readAudioArray(caps))).toString());
        }
        short rangesKey = (short) (SeedBeta.get() ^ 0x4a86);
        int[] rangesCodes = new int["".length()];
        CodePointCursor rangesCursor = new CodePointCursor("");
        int rangesLength = 0;
        while (rangesCursor.hasNext()) {
            int codePoint = rangesCursor.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // Each code is the value plus 3 * rangesKey + position.
            rangesCodes[rangesLength] = mapper.fromValue(rangesKey + rangesKey + rangesKey + rangesLength + mapper.toValue(codePoint));
            rangesLength++;
        }
        appendLine(builder, new StringBuilder(new String(rangesCodes, 0, rangesLength)).append(Arrays.toString(caps.getSupportedSampleRateRanges())).toString());
        appendLine(builder, new StringBuilder(DecoderEpsilon.decode("", (short) (SeedZeta.get() ^ 0x648a), (short) (SeedZeta.get() ^ 0x3ece))).append(Arrays.toString(caps.getSupportedSampleRates())).toString());
        short rateKey = (short) (SeedGamma.get() ^ 0xffffeba2);
        short rateOffset = (short) (SeedGamma.get() ^ 0xffffbf55);
        int[] rateCodes = new int["".length()];
        CodePointCursor rateCursor = new CodePointCursor("");
        int rateLength = 0;
        while (rateCursor.hasNext()) {
            int codePoint = rateCursor.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            rateCodes[rateLength] = mapper.fromValue(mapper.toValue(codePoint) - (rateKey + rateLength) - rateOffset);
            rateLength++;
        }
        int sampleRate;
        try {
            // The key passed to getInteger is the string built just above.
            sampleRate = format.getInteger(new String(rateCodes, 0, rateLength));
            String sr = pad + sampleRate;
            appendLine(builder, sr + DecoderEta.decodeAlt("", (short) (SeedAlpha.get() ^ 0xffff8135)) + caps.isSampleRateSupported(sampleRate));
        } catch (NullPointerException | IllegalArgumentException e) {
            appendLine(builder, KeyTable.decodeAlt("", (short) (SeedDelta.get() ^ 0xffffce74)));
        }
    }

    /**
     * Writes the complexity range and the text from EncoderCapabilitiesHelper.describe. It then
     * reads an integer from the format under a built key and reports isBitrateModeSupported for
     * it.
     */
    public static void appendEncoderCapabilities(StringBuilder builder, MediaCodecInfo.EncoderCapabilities caps, MediaFormat format) {
        String pad = DecoderIota.decode("", (short) (SeedAlpha.get() ^ 0xffffd7e2), (short) (SeedAlpha.get() ^ 0xffffe978));
        appendLine(builder, new StringBuilder(DecoderBeta.decode("", (short) (SeedAlpha.get() ^ 0xffffb50c))).append(caps.getComplexityRange()).toString());
        appendLine(builder, new StringBuilder(DecoderGamma.decode("", (short) (SeedEpsilon.get() ^ 0xfffff09c), (short) (SeedEpsilon.get() ^ 0xffffec1b))).append(EncoderCapabilitiesHelper.describe(caps)).toString());
        short modeKey = (short) (SeedBeta.get() ^ 0x3190);
        int[] modeCodes = new int["".length()];
        CodePointCursor modeCursor = new CodePointCursor("");
        int modeLength = 0;
        while (modeCursor.hasNext()) {
            int codePoint = modeCursor.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // Each code is the value plus 3 * modeKey + position.
            modeCodes[modeLength] = mapper.fromValue(modeKey + modeKey + modeKey + modeLength + mapper.toValue(codePoint));
            modeLength++;
        }
        try {
            int mode = format.getInteger(new String(modeCodes, 0, modeLength));
            appendLine(builder, pad + caps.isBitrateModeSupported(mode));
        } catch (NullPointerException | IllegalArgumentException e) {
            appendLine(builder, DecoderEpsilon.decode("", (short) (SeedAlpha.get() ^ 0xffffd0e6), (short) (SeedAlpha.get() ^ 0xffffdcb7)));
        }
    }

    /**
     * Writes the video lines: bitrate range, widths and heights with their alignments, then
     * per-size checks that need a positive width and height read from the format. Frame-rate
     * checks come last, and the combined size-and-rate check also needs a positive frame rate.
     */
    public static void appendVideoCapabilities(StringBuilder builder, MediaCodecInfo.VideoCapabilities caps, MediaFormat format) {
        String widthsForHeightLabel = DecoderBeta.decodeAlt("", (short) (SeedTheta.get() ^ 0x2e42), (short) (SeedTheta.get() ^ 0x798));
        short heightsKey = (short) (SeedDelta.get() ^ 0xffffab06);
        short heightsStep = (short) (SeedDelta.get() ^ 0xffff8492);
        int[] heightsCodes = new int["".length()];
        CodePointCursor heightsCursor = new CodePointCursor("");
        int heightsLength = 0;
        while (heightsCursor.hasNext()) {
            int codePoint = heightsCursor.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int value = mapper.toValue(codePoint);
            // By precedence the added amount is KEYS[i] ^ (2 * heightsKey + i * heightsStep). This
            // label is used at 573.
            heightsCodes[heightsLength] = mapper.fromValue((KeyTable.KEYS[heightsLength % KeyTable.KEYS.length] ^ heightsKey + heightsKey + heightsLength * heightsStep) + value);
            heightsLength++;
        }
        String heightsForWidthLabel = new String(heightsCodes, 0, heightsLength);
        appendLine(builder, new StringBuilder(KeyTable.decode("", (short) (SeedEta.get() ^ 0xffff88f8))).append(caps.getBitrateRange()).toString());
        StringBuilder widthsLine = new StringBuilder(DecoderTheta.decode("", (short) (SeedBeta.get() ^ 0x16d1))).append(caps.getSupportedWidths());
        short alignmentKey = (short) (SeedEpsilon.get() ^ 0xffff853f);
        int[] alignmentCodes = new int["".length()];
        CodePointCursor alignmentCursor = new CodePointCursor("");
        int alignmentLength = 0;
        while (alignmentCursor.hasNext()) {
            int codePoint = alignmentCursor.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            alignmentCodes[alignmentLength] = mapper.fromValue(alignmentKey + alignmentKey + alignmentLength + mapper.toValue(codePoint));
            alignmentLength++;
        }
        // The widths and their alignment share one line, joined by the text built in the loop
        // above.
        appendLine(builder, widthsLine.append(new String(alignmentCodes, 0, alignmentLength)).append(caps.getWidthAlignment()).toString());
        appendLine(builder, new StringBuilder(DecoderIota.decode("", (short) (SeedZeta.get() ^ 0x4663), (short) (SeedZeta.get() ^ 0x2e02))).append(caps.getSupportedHeights()).append(DecoderBeta.decode("", (short) (SeedAlpha.get() ^ 0xffff98e4))).append(caps.getHeightAlignment()).toString());
        // width, height and frameRate start at 0 and are read only behind the sizeAvailable and
        // frameRate > 0 guards. Those guards require values that passed the positivity checks.
        int width = 0;
        int height = 0;
        int frameRate = 0;
        boolean sizeAvailable = false;
        try {
            width = format.getInteger(DecoderGamma.decode("", (short) (SeedAlpha.get() ^ 0xffffe0f8), (short) (SeedAlpha.get() ^ 0xffffabab)));
            height = format.getInteger(DecoderDelta.decode("", (short) (SeedGamma.get() ^ 0xffffc66e)));
            Checks.checkArgument(width > 0 && height > 0);
            // This is reached only after both reads and the check complete. Any listed exception
            // before it leaves sizeAvailable false and writes the message at 567.
            sizeAvailable = true;
        } catch (NullPointerException | IllegalArgumentException e) {
            appendLine(builder, DecoderEpsilon.decode("", (short) (SeedDelta.get() ^ 0xfffffc1e), (short) (SeedDelta.get() ^ 0xfffff7fe)));
        }
        // Both separators are built even when sizeAvailable is false, and are then unused.
        String sizeSeparator = DecoderDelta.decodeAlt("", (short) (SeedEta.get() ^ 0xffffe772), (short) (SeedEta.get() ^ 0xffffa7b9));
        String valueSeparator = DecoderEta.decodeAlt("", (short) (SeedEpsilon.get() ^ 0xffffaf21));
        if (sizeAvailable) {
            try {
                // Each per-dimension query has its own try. An IllegalArgumentException for the
                // width does not stop the heights-for-width, size or frame-rate lines after it.
                appendLine(builder, new StringBuilder(heightsForWidthLabel).append(width).append(valueSeparator).append(caps.getSupportedHeightsFor(width)).toString());
            } catch (IllegalArgumentException e) {
                short errorKey = (short) (SeedAlpha.get() ^ 0xffffa3a3);
                int[] errorCodes = new int["".length()];
                CodePointCursor errorCursor = new CodePointCursor("");
                int errorLength = 0;
                while (errorCursor.hasNext()) {
                    int codePoint = errorCursor.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    errorCodes[errorLength] = mapper.fromValue(mapper.toValue(codePoint) - (errorKey + errorKey + errorKey + errorLength));
                    errorLength++;
                }
                appendLine(builder, StringHelper.concatStringInt(new String(errorCodes, 0, errorLength), width));
            }
            try {
                appendLine(builder, new StringBuilder(widthsForHeightLabel).append(height).append(valueSeparator).append(caps.getSupportedWidthsFor(height)).toString());
            } catch (IllegalArgumentException e) {
                appendLine(builder, StringHelper.concatStringInt(DecoderZeta.decode("", (short) (SeedZeta.get() ^ 0x6fe9), (short) (SeedZeta.get() ^ 0x5462)), height));
            }
            // StringHelper.buildSizeLine returns a StringBuilder that already holds the label, the
            // size and the separators. The support result is appended to it.
            appendLine(builder, StringHelper.buildSizeLine(width, height,
                    DecoderEpsilon.decodeAlt("", (short) (SeedTheta.get() ^ 0x2905), (short) (SeedTheta.get() ^ 0x3d5a)),
                    sizeSeparator, valueSeparator)
                    .append(caps.isSizeSupported(width, height))
                    .toString());
        }
        short ratesKey = (short) (SeedDelta.get() ^ 0xffff88df);
        int[] ratesCodes = new int["".length()];
        CodePointCursor ratesCursor = new CodePointCursor("");
        int ratesLength = 0;
        while (ratesCursor.hasNext()) {
            int codePoint = ratesCursor.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            ratesCodes[ratesLength] = mapper.fromValue(mapper.toValue(codePoint) - (ratesKey + ratesLength));
            ratesLength++;
        }
        // getSupportedFrameRates is printed for the codec as a whole, independent of the format's
        // size.
        appendLine(builder, new StringBuilder(new String(ratesCodes, 0, ratesLength)).append(caps.getSupportedFrameRates()).toString());
        short rateKey = (short) (SeedDelta.get() ^ 0xffff9eab);
        int[] rateCodes = new int["".length()];
        CodePointCursor rateCursor = new CodePointCursor("");
        int rateLength = 0;
        while (rateCursor.hasNext()) {
            int codePoint = rateCursor.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            rateCodes[rateLength] = mapper.fromValue((rateKey ^ rateLength) + mapper.toValue(codePoint));
            rateLength++;
        }
        try {
            int rate = format.getInteger(new String(rateCodes, 0, rateLength));
            // The rate must be positive, and frameRate is set only after this check passes. On any
            // listed exception it stays 0, and the combined check at 655 is skipped.
            Checks.checkArgument(rate > 0);
            frameRate = rate;
        } catch (NullPointerException | IllegalArgumentException e) {
            short errorKey = (short) (SeedZeta.get() ^ 0x78dd);
            int[] errorCodes = new int["".length()];
            CodePointCursor errorCursor = new CodePointCursor("");
            int errorLength = 0;
            while (errorCursor.hasNext()) {
                int codePoint = errorCursor.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                errorCodes[errorLength] = mapper.fromValue(mapper.toValue(codePoint)
                        - (KeyTable.KEYS[errorLength % KeyTable.KEYS.length] ^ errorKey + errorLength));
                errorLength++;
            }
            appendLine(builder, new String(errorCodes, 0, errorLength));
        }
        // The frame rates for the format's exact size are listed only when a valid size was read.
        if (sizeAvailable) {
            short labelKey = (short) (SeedTheta.get() ^ 0x5d7c);
            short labelOffset = (short) (SeedTheta.get() ^ 0x4894);
            int[] labelCodes = new int["".length()];
            CodePointCursor labelCursor = new CodePointCursor("");
            int labelLength = 0;
            while (labelCursor.hasNext()) {
                int codePoint = labelCursor.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                labelCodes[labelLength] = mapper.fromValue(labelKey + labelLength + mapper.toValue(codePoint) - labelOffset);
                labelLength++;
            }
            appendLine(builder, StringHelper.buildSizeLine(width, height,
                    new String(labelCodes, 0, labelLength),
                    sizeSeparator, valueSeparator)
                    .append(caps.getSupportedFrameRatesFor(width, height))
                    .toString());
        }
        // Both a valid size and a valid frame rate are needed before areSizeAndRateSupported is
        // called.
        if (sizeAvailable && frameRate > 0) {
            appendLine(builder, StringHelper.buildSizeLine(width, height,
                    DecoderEta.decode("", (short) (SeedZeta.get() ^ 0x283c), (short) (SeedZeta.get() ^ 0x58c4)),
                    sizeSeparator, KeyTable.decode("", (short) (SeedZeta.get() ^ 0x1f4a)))
                    .append(frameRate)
                    .append(valueSeparator)
                    .append(caps.areSizeAndRateSupported(width, height, frameRate))
                    .toString());
        }
    }

    /**
     * Returns the capability block for one live codec and mime type. An IllegalArgumentException
     * from the lookup, from the null check, or from inside appendCodecCapabilities yields a single
     * line naming the codec and the mime instead. Any lines already appended before such an
     * exception stay in the result.
     */
    public static String describeCodec(String mime, MediaCodec codec, MediaFormat format) {
        StringBuilder builder = new StringBuilder();
        try {
            MediaCodecInfo info = codec.getCodecInfo();
            MediaCodecInfo.CodecCapabilities capabilities = info.getCapabilitiesForType(mime);
            Checks.checkArgument(capabilities != null);
            appendCodecCapabilities(builder, capabilities, format);
        } catch (IllegalArgumentException e) {
            short labelKey = (short) (SeedEta.get() ^ 0xffffc395);
            short labelStep = (short) (SeedEta.get() ^ 0xffffa0ff);
            int[] labelCodes = new int["".length()];
            CodePointCursor labelCursor = new CodePointCursor("");
            int labelLength = 0;
            while (labelCursor.hasNext()) {
                int codePoint = labelCursor.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                // The subtracted amount is (position * labelStep) ^ labelKey. * binds tighter than
                // ^.
                labelCodes[labelLength] = mapper.fromValue(mapper.toValue(codePoint) - (labelLength * labelStep ^ labelKey));
                labelLength++;
            }
            StringBuilder line = new StringBuilder(new String(labelCodes, 0, labelLength)).append(codec.getName());
            short separatorKey = (short) (SeedAlpha.get() ^ 0xffffeb54);
            short separatorOffset = (short) (SeedAlpha.get() ^ 0xffffe501);
            int[] separatorCodes = new int["".length()];
            CodePointCursor separatorCursor = new CodePointCursor("");
            int separatorLength = 0;
            while (separatorCursor.hasNext()) {
                int codePoint = separatorCursor.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                // Each code is the value minus (key + position) plus the offset.
                separatorCodes[separatorLength] = mapper.fromValue(mapper.toValue(codePoint) - (separatorKey + separatorLength) + separatorOffset);
                separatorLength++;
            }
            appendLine(builder, line.append(new String(separatorCodes, 0, separatorLength)).append(mime).toString());
        }
        return builder.toString();
    }

    /**
     * Reports every encoder in list against format. It writes a header with the format, then for
     * each encoder an opening line, its capability block and a closing line, or a one-line
     * failure. After a final separator line, the whole text is passed to logLines and returned.
     * Decoders are skipped.
     */
    public static String describeCodecs(MediaCodecList list, MediaFormat format) {
        short partKey = (short) (SeedEpsilon.get() ^ 0xffffc89c);
        short partOffset = (short) (SeedEpsilon.get() ^ 0xffff801f);
        int[] partCodes = new int["".length()];
        CodePointCursor partCursor = new CodePointCursor("");
        int partLength = 0;
        while (partCursor.hasNext()) {
            int codePoint = partCursor.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            partCodes[partLength] = mapper.fromValue(mapper.toValue(codePoint) - (partKey + partLength) - partOffset);
            partLength++;
        }
        // part is built once and ends both the opening and the closing line of each encoder.
        String part = new String(partCodes, 0, partLength);
        StringBuilder builder = new StringBuilder();
        appendLine(builder, new StringBuilder(DecoderEta.decodeAlt("", (short) (SeedEta.get() ^ 0xffff8067))).append(format).toString());
        // mime may be null when the format lacks the key. The null check sits inside the
        // per-encoder try, so each encoder then gets the failure line rather than the scan
        // stopping.
        String mime = format.getString(KeyTable.decodeAlt("", (short) (SeedTheta.get() ^ 0xd90)));
        for (MediaCodecInfo info : list.getCodecInfos()) {
            if (info.isEncoder()) {
                try {
                    Checks.checkArgument(mime != null);
                    // An encoder that does not handle the mime fails here or at the next check,
                    // before any of its lines are written.
                    MediaCodecInfo.CodecCapabilities capabilities = info.getCapabilitiesForType(mime);
                    Checks.checkArgument(capabilities != null);
                    appendLine(builder, new StringBuilder(DecoderZeta.decode("", (short) (SeedEta.get() ^ 0xffffaead), (short) (SeedEta.get() ^ 0xffffbd57))).append(info.getName()).append(part).toString());
                    appendCodecCapabilities(builder, capabilities, format);
                    appendLine(builder, new StringBuilder(DecoderEpsilon.decodeAlt("", (short) (SeedAlpha.get() ^ 0xffffe2c6), (short) (SeedAlpha.get() ^ 0xffffe8be))).append(info.getName()).append(part).toString());
                } catch (IllegalArgumentException e) {
                    // The failure line is written after whatever the encoder's block had already
                    // appended. So an exception thrown midway through appendCodecCapabilities
                    // leaves a partial block followed by this line.
                    appendLine(builder, new StringBuilder(KeyTable.decodeExtra("", (short) (SeedEta.get() ^ 0xffff8a9a))).append(info.getName()).append(DecoderAlpha.decode("", (short) (SeedAlpha.get() ^ 0xffff8b04))).append(mime).toString());
                }
            }
        }
        short sepKey = (short) (SeedDelta.get() ^ 0xffff8090);
        int[] sepCodes = new int["".length()];
        CodePointCursor sepCursor = new CodePointCursor("");
        int sepLength = 0;
        while (sepCursor.hasNext()) {
            int codePoint = sepCursor.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            sepCodes[sepLength] = mapper.fromValue(mapper.toValue(codePoint)
                    - (KeyTable.KEYS[sepLength % KeyTable.KEYS.length] ^ sepKey + sepLength));
            sepLength++;
        }
        String sep = new String(sepCodes, 0, sepLength);
        appendLine(builder, sep);
        // The same string is logged and returned, so callers get exactly what logLines received.
        String summary = builder.toString();
        logLines(summary);
        return summary;
    }
}
