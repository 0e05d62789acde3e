/*
 * Keeps a MetricStore that a ConstraintLayout fills in attach, and turns its ten values into
 * labelled text lines. valueFor maps a kind constant (1 to 10) to its stored value, and
 * describeKind maps the same kind to a label. The formatters right-align the label in a valueWidth
 * column and append the value. Kinds 5, 7 and 6 are scaled by 1e-6 and shown through a
 * DecimalFormat. The other kinds are shown as whole longs. log formats this logger next to a
 * second one for each kind, and record, or log given null, formats this logger alone through
 * trace.
 */
package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.text.DecimalFormat;

public class MetricsLogger {

    /**
     * Final, so attach and the copy constructor fill the same store instead of replacing it.
     */
    public final MetricStore metrics = new MetricStore();
    /**
     * Set only by attach, so a logger made with the copy constructor or clone keeps it null, and
     * refresh then does nothing.
     */
    public ConstraintLayout layout;

    public static final int kindOne = 1;
    public static final int kindTwo = 2;
    public static final int kindThree = 3;
    public static final int kindFour = 4;
    public static final int kindFive = 5;
    public static final int kindSix = 6;
    public static final int kindSeven = 7;
    public static final int kindEight = 8;
    public static final int kindNine = 9;
    public static final int kindTen = 10;
    /**
     * Twenty-five spaces used as left padding for labels, the same width as the default
     * valueWidth.
     */
    public static final String blank = new String(new char[25]).replace('\0', ' ');
    /**
     * Mutable and static, so changing it affects every logger. It must stay at or below 25 plus
     * the label length, or the substring in the formatters gets a negative start index and throws.
     */
    public static int valueWidth = 25;

    public MetricsLogger(ConstraintLayout layout) {
        attach(layout);
    }

    @Override
    public MetricsLogger clone() {
        // Goes through the copy constructor, so the clone copies the metric values but is not
        // attached to any layout.
        return new MetricsLogger(this);
    }

    public void attach(ConstraintLayout layout) {
        // The store is filled before layout is assigned, so if fillMetrics throws, the old layout
        // stays in place.
        layout.fillMetrics(metrics);
        this.layout = layout;
    }

    public MetricsLogger(MetricsLogger metricsLogger) {
        metrics.copyFrom(metricsLogger.metrics);
    }

    // Right-aligns the formatted value in a field of i characters.
    private String formatPadded(DecimalFormat decimalFormat, float f, int i) {
        String format = decimalFormat.format(f);
        // The field is built as i spaces followed by the text, and the last i characters are kept.
        // For example, 1.5 with i = 7 gives 10 characters, and substring(3) leaves four spaces and
        // then 1.5. Text longer than i loses its leading characters.
        StringBuilder sb = StringHelper.newBuilder(new String(new char[i]).replace('\0', ' '));
        sb.append(format);
        String sb2 = sb.toString();
        return sb2.substring(sb2.length() - i);
    }

    private String formatMetric(DecimalFormat decimalFormat, MetricsLogger metricsLogger, int i) {
        // Values are scaled by 1e-6 as float, so a stored 2500000 is formatted as 2.5. Large longs
        // lose precision in the float conversion.
        String current = formatPadded(decimalFormat, valueFor(i) * 1e-6f, 7);
        short key = (short) (RandomSource.next() ^ 0x7750);
        // Each of these loops builds a string one code point at a time. The array is sized from
        // the source length and only the first count entries go into the String.
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int ch = reader.next();
            CharMapper mapper = CharMapper.of(ch);
            codes[count] = mapper.toCodePoint(mapper.toValue(ch) - (key ^ count));
            count++;
        }
        StringBuilder sb = StringHelper.concatBuilder(current, new String(codes, 0, count));
        // The second logger's value for the same kind is formatted in the same 7-character field,
        // so the two columns line up.
        String other = formatPadded(decimalFormat, metricsLogger.valueFor(i) * 1e-6f, 7);
        short key2 = (short) (SeedGenerator.next() ^ 0xffffcb3f);
        int[] codes2 = new int["".length()];
        CodePointReader reader2 = new CodePointReader("");
        int count2 = 0;
        while (reader2.hasNext()) {
            int ch = reader2.next();
            CharMapper mapper = CharMapper.of(ch);
            codes2[count2] = mapper.toCodePoint(key2 + key2 + count2 + mapper.toValue(ch));
            count2++;
        }
        String values = StringHelper.appendTwoAndGet(sb, other, new String(codes2, 0, count2));
        String label = describeKind(i);
        String padded = StringHelper.appendTwoAndGet(new StringBuilder(), blank, label);
        // Keeps the last valueWidth characters of the 25 blanks plus the label. A 4-character
        // label gives 29 characters, and substring(4) leaves 21 spaces before the label. A label
        // longer than valueWidth is cut from the left.
        String name = padded.substring(padded.length() - valueWidth);
        short key3 = (short) (PcgRandom.next() ^ 0x7ff8);
        short key4 = (short) (PcgRandom.next() ^ 0x237b);
        int[] codes3 = new int["".length()];
        CodePointReader reader3 = new CodePointReader("");
        int count3 = 0;
        while (reader3.hasNext()) {
            int ch = reader3.next();
            CharMapper mapper = CharMapper.of(ch);
            codes3[count3] = mapper.toCodePoint(key3 + count3 + mapper.toValue(ch) + key4);
            count3++;
        }
        String column = StringHelper.concatTwo(name, new String(codes3, 0, count3));
        short key5 = (short) (RandomSource.next() ^ 0x2c40);
        int[] codes4 = new int["".length()];
        CodePointReader reader4 = new CodePointReader("");
        int count4 = 0;
        while (reader4.hasNext()) {
            int ch = reader4.next();
            CharMapper mapper = CharMapper.of(ch);
            int value = mapper.toValue(ch);
            codes4[count4] = mapper.toCodePoint((StringCrypt.keys[count4 % StringCrypt.keys.length] ^ key5 + key5 + count4) + value);
            count4++;
        }
        return StringHelper.concatThree(new String(codes4, 0, count4), column, values);
    }

    private String formatLine(DecimalFormat decimalFormat, int i) {
        String value = formatPadded(decimalFormat, valueFor(i) * 1e-6f, 7);
        String label = describeKind(i);
        String padded = StringHelper.appendTwoAndGet(new StringBuilder(), blank, label);
        String column = StringHelper.concatTwo(padded.substring(padded.length() - valueWidth),
                StringDecoder.decode("", (short) (MaskSource.next() ^ 0xffffb1ab), (short) (MaskSource.next() ^ 0xffffe4e7)));
        return StringHelper.concatThree(TextCipher.decode("", (short) (SeededRandom.next() ^ 0x41a1), (short) (SeededRandom.next() ^ 0x48e6)),
                column, value);
    }

    private String formatIndexed(MetricsLogger metricsLogger, int i) {
        // Unlike formatMetric, this appends both raw long values with no scaling or fixed width.
        StringBuilder builder = new StringBuilder().append(valueFor(i));
        short key = (short) (PcgRandom.next() ^ 0x56b1);
        short key2 = (short) (PcgRandom.next() ^ 0x372a);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int ch = reader.next();
            CharMapper mapper = CharMapper.of(ch);
            codes[count] = mapper.toCodePoint(key + count + mapper.toValue(ch) - key2);
            count++;
        }
        String values = builder.append(new String(codes, 0, count)).append(metricsLogger.valueFor(i)).toString();
        String label = describeKind(i);
        String padded = StringHelper.appendTwoAndGet(new StringBuilder(), blank, label);
        String column = StringHelper.concatTwo(padded.substring(padded.length() - valueWidth),
                ZipEntryVerifier.decryptPair("", (short) (MaskSource.next() ^ 0xffff906b), (short) (MaskSource.next() ^ 0xffffec5c)));
        return StringHelper.concatThree(StringCrypt.decodeFirst("", (short) (MaskSource.next() ^ 0xffffb01e)), column,
                values);
    }

    private String formatLong(int i) {
        // Prints the raw long with no scaling, the format used for kinds other than 5, 6 and 7.
        String value = Long.toString(valueFor(i));
        String label = describeKind(i);
        String padded = StringHelper.appendTwoAndGet(new StringBuilder(), blank, label);
        String column = StringHelper.concatTwo(padded.substring(padded.length() - valueWidth),
                CryptoUtils.decodeString("", (short) (RandomSource.next() ^ 0x7e01), (short) (RandomSource.next() ^ 0x33c3)));
        short key = (short) (RandomSource.next() ^ 0x166);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int ch = reader.next();
            CharMapper mapper = CharMapper.of(ch);
            codes[count] = mapper.toCodePoint(key + key + key + count + mapper.toValue(ch));
            count++;
        }
        return StringHelper.concatThree(new String(codes, 0, count), column, value);
    }

    private void trace(String str) {
        // Frame 0 is trace and frame 1 is record or log, so index 2 is their caller. The stack
        // must be at least three frames deep.
        StackTraceElement ste = new Throwable().getStackTrace()[2];
        ste.getFileName();
        ste.getLineNumber();
        DecimalFormat decimalFormat = new DecimalFormat(ZipEntryVerifier.decryptString("", (short) (RandomSource1.next() ^ 0xffffefd0)));
        // Kinds 5, 7 and 6 go through the decimal formatter, and every other kind is printed as a
        // long. log uses the same grouping and order.
        formatLine(decimalFormat, kindFive);
        formatLine(decimalFormat, kindSeven);
        formatLine(decimalFormat, kindSix);
        formatLong(kindOne);
        formatLong(kindTwo);
        formatLong(kindThree);
        formatLong(kindFour);
        formatLong(kindEight);
        formatLong(kindNine);
        formatLong(kindTen);
    }

    public void record(String str) {
        trace(str);
    }

    public void refresh() {
        if (layout != null) {
            // Runs only when a layout is attached. The call is given null, not the metrics store.
            layout.fillMetrics(null);
        }
    }

    public void log(String str, MetricsLogger metricsLogger) {
        // With no second logger to compare against, this falls back to the single-logger output.
        // Index 2 in trace still points at log's caller.
        if (metricsLogger == null) {
            trace(str);
            return;
        }
        short key = (short) (KeySource.next() ^ 0xffff84ad);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int ch = reader.next();
            CharMapper mapper = CharMapper.of(ch);
            codes[count] = mapper.toCodePoint(key + key + count + mapper.toValue(ch));
            count++;
        }
        String pattern = new String(codes, 0, count);
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        // Index 1 here is log's caller, the same frame that trace reaches with index 2.
        StackTraceElement ste = new Throwable().getStackTrace()[1];
        ste.getFileName();
        ste.getLineNumber();
        // Each comparison line passes the same kind to this logger and to metricsLogger, so both
        // values come from matching fields.
        formatMetric(decimalFormat, metricsLogger, 5);
        formatMetric(decimalFormat, metricsLogger, 7);
        formatMetric(decimalFormat, metricsLogger, 6);
        formatIndexed(metricsLogger, 1);
        formatIndexed(metricsLogger, 2);
        formatIndexed(metricsLogger, 3);
        formatIndexed(metricsLogger, 4);
        formatIndexed(metricsLogger, 8);
        formatIndexed(metricsLogger, 9);
        formatIndexed(metricsLogger, 10);
    }

    public long valueFor(int i) {
        long j;
        switch (i) {
            case kindOne:
                j = metrics.valueOne;
                break;
            case kindTwo:
                j = metrics.valueTwo;
                break;
            case kindThree:
                j = metrics.valueThree;
                break;
            case kindFour:
                j = metrics.valueFour;
                break;
            case kindFive:
                j = metrics.valueFive;
                break;
            case kindSix:
                j = metrics.valueSix;
                break;
            case kindSeven:
                j = metrics.valueSeven;
                break;
            case kindEight:
                j = metrics.valueEight;
                break;
            case kindNine:
                j = metrics.valueNine;
                break;
            case kindTen:
                j = metrics.valueTen;
                break;
            default:
                // An unknown kind yields 0 rather than throwing, so out-of-range callers get a
                // zero value.
                j = 0;
                break;
        }
        return j;
    }

    public String describeKind(int i) {
        String str;
        switch (i) {
            case kindOne: {
                // Each kind builds its label through its own decoding step, with keys drawn from
                // the shared generators at the time of the call.
                short key = (short) (KeySource.next() ^ 0xffffedcd);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int ch = reader.next();
                    CharMapper mapper = CharMapper.of(ch);
                    codes[count] = mapper.toCodePoint(mapper.toValue(ch) - (key ^ count));
                    count++;
                }
                str = new String(codes, 0, count);
                break;
            }
            case kindTwo:
                str = StringCrypt.decodeFirst("", (short) (PcgRandom.next() ^ 0x1fce));
                break;
            case kindThree:
                str = ZipEntryVerifier.decryptPair("", (short) (RandomSource.next() ^ 0x7181), (short) (RandomSource.next() ^ 0x25f2));
                break;
            case kindFour: {
                short key = (short) (KeySource.next() ^ 0xfffff7cd);
                short key2 = (short) (KeySource.next() ^ 0xffffcbd2);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int ch = reader.next();
                    CharMapper mapper = CharMapper.of(ch);
                    codes[count] = mapper.toCodePoint(key + count + mapper.toValue(ch) - key2);
                    count++;
                }
                str = new String(codes, 0, count);
                break;
            }
            case kindFive:
                str = CryptoUtils.decode("", (short) (RandomSource.next() ^ 0x55d8));
                break;
            case kindSix: {
                short key = (short) (RandomSource1.next() ^ 0xfffffc8f);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int ch = reader.next();
                    CharMapper mapper = CharMapper.of(ch);
                    codes[count] = mapper.toCodePoint((key ^ count) + mapper.toValue(ch));
                    count++;
                }
                str = new String(codes, 0, count);
                break;
            }
            case kindSeven:
                str = StringCrypt.decodeSecond("", (short) (RandomSource.next() ^ 0xff4));
                break;
            case kindEight: {
                short key = (short) (RandomSource.next() ^ 0x7231);
                short key2 = (short) (RandomSource.next() ^ 0x5e43);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int ch = reader.next();
                    CharMapper mapper = CharMapper.of(ch);
                    codes[count] = mapper.toCodePoint(mapper.toValue(ch) - (key + count) + key2);
                    count++;
                }
                str = new String(codes, 0, count);
                break;
            }
            case kindNine:
                str = AppInitializer.decodeWithSalt("", (short) (SeededRandom.next() ^ 0x270), (short) (SeededRandom.next() ^ 0x4377));
                break;
            case kindTen:
                str = StringCrypt.decodeLegacy("", (short) (PcgRandom.next() ^ 0x5b6e));
                break;
            default:
                // An unknown kind gets an empty label, which the formatters pad to a column of
                // only spaces.
                str = "";
                break;
        }
        return str;
    }

    public void reset() {
        // Clears the shared store in place. A logger copied earlier keeps its own values, since
        // the copy constructor copies into a separate store.
        metrics.reset();
    }
}
