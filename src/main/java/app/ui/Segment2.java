package app.ui;

import java.util.Arrays;
import java.util.Objects;

public class Segment2 implements Cloneable {
    public static int MIN_LENGTH = 2;
    public static int MAX_LENGTH = 80;
    public long end = Long.MAX_VALUE;
    public JsonContainer parent;
    public final char[] chars;
    public int level;
    public long start = -1;

    public Segment2(char[] cArr) {
        this.chars = cArr;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Segment2)) {
            return false;
        }
        Segment2 segment3 = (Segment2) obj;
        if (this.start != segment3.start) {
            return false;
        }
        if (this.end != segment3.end) {
            return false;
        }
        if (this.level != segment3.level) {
            return false;
        }
        if (!Arrays.equals(this.chars, segment3.chars)) {
            return false;
        }
        if (Objects.equals(this.parent, segment3.parent)) {
            return true;
        }
        return false;
    }

    public String label() {
        return "";
    }

    public String label(int i10, int i11) {
        return "";
    }

    public String simpleClassName() {
        String obj = getClass().toString();
        return obj.substring(obj.lastIndexOf(46) + 1);
    }

    public String textValue() {
        String str = new String(this.chars);
        if (str.length() < 1) {
            return "";
        }
        long j10 = this.end;
        if (j10 == Long.MAX_VALUE || j10 < this.start) {
            long j11 = this.start;
            return str.substring((int) j11, ((int) j11) + 1);
        }
        return str.substring((int) this.start, ((int) j10) + 1);
    }

    public String decodeText() {
        if (JsonParser.debug) {
            StringBuilder sb2 = new StringBuilder().append(simpleClassName());
            short key1 = (short) (SeedSource.nextInt() ^ 0xffffb651);
            short key2 = (short) (SeedSource.nextInt() ^ 0xffffd633);
            int[] iArr = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int i10 = 0;
            // decode the obfuscated suffix character by character
            while (cursor.hasNext()) {
                int nextChar = cursor.nextChar();
                CharDecoder forChar = CharDecoder.forChar(nextChar);
                iArr[i10] = forChar.encodeValue(forChar.decodeValue(nextChar)
                        - (StringKeys.KEY[i10 % StringKeys.KEY.length] ^ i10 * key2 + key1));
                i10++;
            }
            return sb2.append(new String(iArr, 0, i10)).toString();
        }
        return "";
    }

    public void appendIndent(StringBuilder sb2, int i10) {
        for (int i11 = 0; i11 < i10; i11++) {
            sb2.append(' ');
        }
    }

    @Override
    public int hashCode() {
        int hashCode = Arrays.hashCode(this.chars) * 31;
        long j10 = this.start;
        long j11 = this.end;
        JsonContainer jsonContainer = this.parent;
        return ((((((hashCode + ((int) (j10 ^ (j10 >>> 32)))) * 31) + ((int) (j11 ^ (j11 >>> 32)))) * 31) + (jsonContainer != null ? jsonContainer.hashCode() : 0)) * 31) + this.level;
    }

    public int intValue() {
        if (this instanceof FloatValue) {
            return ((FloatValue) this).intValue();
        }
        return 0;
    }

    public long getStart() {
        return this.start;
    }

    public float floatValue() {
        if (this instanceof FloatValue) {
            return ((FloatValue) this).floatValue();
        }
        return Float.NaN;
    }

    public long getEnd() {
        return this.end;
    }

    public int getLevel() {
        return this.level;
    }

    public Segment2 getParent() {
        return this.parent;
    }

    public boolean hasChars() {
        char[] cArr = this.chars;
        return cArr != null && cArr.length >= 1;
    }

    public boolean hasEnd() {
        return this.end != Long.MAX_VALUE;
    }

    public boolean hasStart() {
        return this.start > -1;
    }

    public boolean isStartUnset() {
        if (this.start == -1) {
            return true;
        }
        return false;
    }

    public void setEnd(long j10) {
        if (this.end == Long.MAX_VALUE) {
            this.end = j10;
            if (JsonParser.debug) {
                System.out.println(new StringBuilder(MaskedStringDecoder.decode("", (short) (SeedGenerator4.nextInt() ^ 0xffff8303))).append(hashCode()).append(StringDecoder.decodeAlternate("", (short) (RandomSource7.nextInt() ^ 0x134b), (short) (RandomSource7.nextInt() ^ 0x2d12))).append(this).toString());
            }
            JsonContainer jsonContainer = this.parent;
            if (jsonContainer != null) {
                jsonContainer.onValueEnd(this);
            }
        }
    }

    public void setLevel(int i10) {
        this.level = i10;
    }

    public void setParent(JsonContainer jsonContainer) {
        this.parent = jsonContainer;
    }

    public void setStart(long j10) {
        this.start = j10;
    }

    @Override
    public String toString() {
        long j10 = this.start;
        long j11 = this.end;
        if (j10 <= j11 && j11 != Long.MAX_VALUE) {
            String text = new String(this.chars).substring((int) this.start, ((int) this.end) + 1);
            StringBuilder sb2 = new StringBuilder().append(simpleClassName());
            short key1 = (short) (SeedGenerator4.nextInt() ^ 0xffffabb8);
            short key2 = (short) (SeedGenerator4.nextInt() ^ 0xffffe121);
            int[] iArr = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int i10 = 0;
            // decode the obfuscated separator before the start offset
            while (cursor.hasNext()) {
                int nextChar = cursor.nextChar();
                CharDecoder forChar = CharDecoder.forChar(nextChar);
                iArr[i10] = forChar.encodeValue(forChar.decodeValue(nextChar) - (key1 + i10) - key2);
                i10++;
            }
            StringBuilder append = sb2.append(new String(iArr, 0, i10)).append(this.start);
            short key3 = (short) (SeedSource.nextInt() ^ 0xffffe128);
            int[] iArr2 = new int["".length()];
            StringCursor cursor2 = new StringCursor("");
            int i11 = 0;
            // decode the obfuscated separator before the end offset
            while (cursor2.hasNext()) {
                int nextChar2 = cursor2.nextChar();
                CharDecoder forChar2 = CharDecoder.forChar(nextChar2);
                iArr2[i11] = forChar2.encodeValue(key3 + i11 + forChar2.decodeValue(nextChar2));
                i11++;
            }
            return append.append(new String(iArr2, 0, i11)).append(this.end)
                    .append(StringKeys.decode("", (short) (SeedGenerator4.nextInt() ^ 0xffffcf8b))).append(text)
                    .append(PairStringDecoder.decode("", (short) (RandomSource3.nextInt() ^ 0x6b72),
                            (short) (RandomSource3.nextInt() ^ 0x4764))).toString();
        }
        return String.valueOf(getClass()) + StringDecoder.decode("",
                (short) (SeedGenerator4.nextInt() ^ 0xffffc7c0), (short) (SeedGenerator4.nextInt() ^ 0xffff8441)) + this.start
                + StringKeys.decodeAlternate("", (short) (DecodeSeed.nextInt() ^ 0xfffffcb2)) + this.end
                + ShortStringDecoder.decode("", (short) (MaskSeed.nextInt() ^ 0xffffde13));
    }

    @Override
    public Segment2 clone() {
        try {
            return (Segment2) super.clone();
        } catch (CloneNotSupportedException unused) {
            throw new AssertionError();
        }
    }
}
