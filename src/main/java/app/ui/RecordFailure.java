package app.ui;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class RecordFailure extends RequestBase2 {
    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_10 = 10;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;
    public static final int CODE_9 = 9;

    // Decodes the text for the given code.
    public static String decodeByIndex(int i) {
        switch (i) {
            case 0:
                short key = (short) (SeedGenerator2.nextShort() ^ 26882);
                int[] codePoints = new int["".length()];
                StringCursor stringCursor = new StringCursor("");
                int count = 0;
                while (stringCursor.hasNext()) {
                    int nextCodePoint = stringCursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.of(nextCodePoint);
                    codePoints[count] = decoder.encodeChar((key ^ count) + decoder.keyFor(nextCodePoint));
                    count = (count & 1) + (count | 1);
                }
                return new String(codePoints, 0, count);
            case 1:
                short key2 = (short) (SeededRandom.nextShort() ^ (-17825));
                int[] codePoints2 = new int["".length()];
                StringCursor stringCursor2 = new StringCursor("");
                int count2 = 0;
                while (stringCursor2.hasNext()) {
                    int nextCodePoint2 = stringCursor2.nextCodePoint();
                    CharDecoder decoder2 = CharDecoder.of(nextCodePoint2);
                    codePoints2[count2] = decoder2.encodeChar(decoder2.keyFor(nextCodePoint2) - (key2 + count2));
                    count2 = (count2 & 1) + (count2 | 1);
                }
                return new String(codePoints2, 0, count2);
            case 2:
                return DigestHelper.decodeTwoKeys("", (short) (SlotStore.nextShort() ^ 24125), (short) (SlotStore.nextShort() ^ 32231));
            case 3:
                short key3 = (short) (SeededRandom.nextShort() ^ (-6132));
                short step3 = (short) (SeededRandom.nextShort() ^ (-11819));
                int[] codePoints3 = new int["".length()];
                StringCursor stringCursor3 = new StringCursor("");
                int count3 = 0;
                while (stringCursor3.hasNext()) {
                    int nextCodePoint3 = stringCursor3.nextCodePoint();
                    CharDecoder decoder3 = CharDecoder.of(nextCodePoint3);
                    codePoints3[count3] = decoder3.encodeChar(decoder3.keyFor(nextCodePoint3) - (key3 ^ (count3 * step3)));
                    count3 = (count3 & 1) + (count3 | 1);
                }
                return new String(codePoints3, 0, count3);
            case 4:
                short key4 = (short) (Seeds.nextShort() ^ (-11713));
                int[] codePoints4 = new int["".length()];
                StringCursor stringCursor4 = new StringCursor("");
                int count4 = 0;
                while (stringCursor4.hasNext()) {
                    int nextCodePoint4 = stringCursor4.nextCodePoint();
                    CharDecoder decoder4 = CharDecoder.of(nextCodePoint4);
                    codePoints4[count4] = decoder4.encodeChar(decoder4.keyFor(nextCodePoint4) - (((key4 + key4) + key4) + count4));
                    count4 = (count4 & 1) + (count4 | 1);
                }
                return new String(codePoints4, 0, count4);
            case 5:
                short key5 = (short) (SeededRandom.nextShort() ^ (-4626));
                int[] codePoints5 = new int["".length()];
                StringCursor stringCursor5 = new StringCursor("");
                int count5 = 0;
                while (stringCursor5.hasNext()) {
                    int nextCodePoint5 = stringCursor5.nextCodePoint();
                    CharDecoder decoder5 = CharDecoder.of(nextCodePoint5);
                    codePoints5[count5] = decoder5.encodeChar((key5 + count5) + decoder5.keyFor(nextCodePoint5));
                    count5 = (count5 & 1) + (count5 | 1);
                }
                return new String(codePoints5, 0, count5);
            case 6:
                short key6 = (short) (PcgRandom.nextShort() ^ (-9036));
                short offset6 = (short) (PcgRandom.nextShort() ^ (-26924));
                int[] codePoints6 = new int["".length()];
                StringCursor stringCursor6 = new StringCursor("");
                int count6 = 0;
                while (stringCursor6.hasNext()) {
                    int nextCodePoint6 = stringCursor6.nextCodePoint();
                    CharDecoder decoder6 = CharDecoder.of(nextCodePoint6);
                    codePoints6[count6] = decoder6.encodeChar((decoder6.keyFor(nextCodePoint6) - (key6 + count6)) - offset6);
                    count6 = (count6 & 1) + (count6 | 1);
                }
                return new String(codePoints6, 0, count6);
            case 7:
                short key7 = (short) (Seeds.nextShort() ^ (-9182));
                short step7 = (short) (Seeds.nextShort() ^ (-32030));
                int[] codePoints7 = new int["".length()];
                StringCursor stringCursor7 = new StringCursor("");
                int count7 = 0;
                while (stringCursor7.hasNext()) {
                    int nextCodePoint7 = stringCursor7.nextCodePoint();
                    CharDecoder decoder7 = CharDecoder.of(nextCodePoint7);
                    codePoints7[count7] = decoder7.encodeChar((key7 ^ (count7 * step7)) + decoder7.keyFor(nextCodePoint7));
                    count7 = (count7 & 1) + (count7 | 1);
                }
                return new String(codePoints7, 0, count7);
            case 8:
                short key8 = (short) (SeedGenerator2.nextShort() ^ 13240);
                int[] codePoints8 = new int["".length()];
                StringCursor stringCursor8 = new StringCursor("");
                int count8 = 0;
                while (stringCursor8.hasNext()) {
                    int nextCodePoint8 = stringCursor8.nextCodePoint();
                    CharDecoder decoder8 = CharDecoder.of(nextCodePoint8);
                    codePoints8[count8] = decoder8.encodeChar(((key8 + key8) + key8) + count8 + decoder8.keyFor(nextCodePoint8));
                    count8 = (count8 & 1) + (count8 | 1);
                }
                return new String(codePoints8, 0, count8);
            case 9:
                short key9 = (short) (Seeds.nextShort() ^ (-22136));
                short step9 = (short) (Seeds.nextShort() ^ (-14335));
                int[] codePoints9 = new int["".length()];
                StringCursor stringCursor9 = new StringCursor("");
                int count9 = 0;
                while (stringCursor9.hasNext()) {
                    int nextCodePoint9 = stringCursor9.nextCodePoint();
                    CharDecoder decoder9 = CharDecoder.of(nextCodePoint9);
                    codePoints9[count9] = decoder9.encodeChar(decoder9.keyFor(nextCodePoint9) - (StringCrypt.keys[count9 % StringCrypt.keys.length] ^ ((count9 * step9) + key9)));
                    count9 = (count9 & 1) + (count9 | 1);
                }
                return new String(codePoints9, 0, count9);
            case 10:
                short key10 = (short) (SeedGenerator2.nextShort() ^ 5324);
                int[] codePoints10 = new int["".length()];
                StringCursor stringCursor10 = new StringCursor("");
                int count10 = 0;
                while (stringCursor10.hasNext()) {
                    int nextCodePoint10 = stringCursor10.nextCodePoint();
                    CharDecoder decoder10 = CharDecoder.of(nextCodePoint10);
                    int charKey = decoder10.keyFor(nextCodePoint10);
                    codePoints10[count10] = decoder10.encodeChar((StringCrypt.keys[count10 % StringCrypt.keys.length] ^ ((key10 + key10) + count10)) + charKey);
                    count10 = (count10 & 1) + (count10 | 1);
                }
                return new String(codePoints10, 0, count10);
            default:
                return StringHelper.concatIntBetween(i, ZipEntryVerifier.decryptSingle("", (short) (SeedGenerator.nextShort() ^ (-31969))), ReflectionUtils2.decodeWithKeys("", (short) (SeedGenerator2.nextShort() ^ 21641), (short) (SeedGenerator2.nextShort() ^ 11926)));
        }
    }

    public final int code;
    public final Throwable cause;
    public final UriSource source;

    @Retention(RetentionPolicy.SOURCE)
    public @interface VideoRecordError {
    }

    public RecordFailure(BaseKeyNode baseKeyNode, ViewModelBase viewModelBase, UriSource uriSource, @VideoRecordError int i, Throwable error) {
        super(baseKeyNode, viewModelBase);
        this.source = uriSource;
        this.code = i;
        this.cause = error;
    }

    public boolean hasCode() {
        return this.code != 0;
    }

    public Throwable getCause() {
        return this.cause;
    }

    public int getCode() {
        return this.code;
    }

    public UriSource getSource() {
        return this.source;
    }
}
