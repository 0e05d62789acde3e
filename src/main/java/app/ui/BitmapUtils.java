package app.ui;

import android.graphics.Bitmap;

public abstract class BitmapUtils {
    public static final void checkConfig(String name, Bitmap bitmap, boolean z) {
        dispatch(338796, name, bitmap, z);
    }

    public static final void invokeWithArgs(String name, int i, int i2, ChartBase chart) {
        dispatch(504870, name, i, i2, chart);
    }

    public static Object dispatch(int i, Object... objArr) {
        switch (i % (0x866613cd ^ SlotStore.key())) {
            case 1:
                Bitmap bitmap = (Bitmap) objArr[0];
                if (!(bitmap.getConfig() != null)) {
                    return Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                }
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                Bitmap.Config config2 = bitmap.getConfig();
                Objects2.requireNonNull(config2);
                return Bitmap.createBitmap(width, height, config2);
            case 2:
                String name = (String) objArr[0];
                int intValue = ((Integer) objArr[1]).intValue();
                int intValue2 = ((Integer) objArr[2]).intValue();
                ChartBase chart = (ChartBase) objArr[3];
                return null;
            case 3: {
                String name2 = (String) objArr[0];
                Bitmap bitmap2 = (Bitmap) objArr[1];
                boolean z = ((Boolean) objArr[2]).booleanValue();
                short suffixKey = (short) (CipherSeed.key() ^ 0x608f);
                int[] suffixChars = new int["".length()];
                CodePointReader suffixReader = new CodePointReader("");
                int suffixLength = 0;
                while (suffixReader.hasNext()) {
                    int codePoint = suffixReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    suffixChars[suffixLength] = codec.fromValue((~suffixLength & suffixKey | ~suffixKey & suffixLength) + codec.toValue(codePoint));
                    int carry = 1;
                    while (carry != 0) {
                        int sum = suffixLength ^ carry;
                        carry = (suffixLength & carry) << 1;
                        suffixLength = sum;
                    }
                }
                String suffix = new String(suffixChars, 0, suffixLength);
                int maskKey = CipherMask.key();
                String prefix = TextDecoder.decode("", (short) ((maskKey | 0x291e) & (~maskKey | ~10526)));
                if (z) {
                    if (!(bitmap2.getConfig() == Bitmap.Config.ARGB_8888)) {
                        Bitmap.Config config3 = bitmap2.getConfig();
                        Bitmap.Config config4 = Bitmap.Config.ALPHA_8;
                        if (!(config3 == config4)) {
                            int slotKey = SlotStore.key();
                            StringBuilder append = MessageBuilder.concat(prefix, name2, PairDecoder.decode("", (short) ((slotKey | 0x7151) & (~slotKey | ~29009)), (short) (SlotStore.key() ^ 0x369c)));
                            append.append(bitmap2.getConfig());
                            append.append(suffix);
                            throw new IllegalArgumentException(append.toString().toString());
                        }
                    }
                } else if (!(bitmap2.getConfig() == Bitmap.Config.ARGB_8888)) {
                    int shiftKey = CipherShift.key();
                    int shiftKey2 = CipherShift.key();
                    StringBuilder append2 = MessageBuilder.concat(prefix, name2, ShiftDecoder.decode("", (short) (~-23869 & shiftKey | ~shiftKey & ~0x5d3c), (short) ((shiftKey2 | 0xffff91f0) & (~shiftKey2 | ~-28176))));
                    append2.append(bitmap2.getConfig());
                    append2.append(suffix);
                    throw new IllegalArgumentException(append2.toString().toString());
                }
                int width2 = bitmap2.getWidth();
                if (bytesPerPixel(bitmap2) * width2 == bitmap2.getRowBytes()) {
                    return null;
                }
                short headKey = (short) (CipherShift.key() ^ 0xffffa8ec);
                short headStep = (short) (CipherShift.key() ^ 0xffffd416);
                int[] headChars = new int["".length()];
                CodePointReader headReader = new CodePointReader("");
                int headLength = 0;
                while (headReader.hasNext()) {
                    int codePoint = headReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    int value = codec.toValue(codePoint);
                    short tableKey = (short) KeyTable.values[headLength % KeyTable.values.length];
                    int offset = (headKey & headKey) + (headKey | headKey);
                    int carry = headLength * headStep;
                    while (carry != 0) {
                        int sum = offset ^ carry;
                        carry = (offset & carry) << 1;
                        offset = sum;
                    }
                    int mixed = (tableKey | offset) & (~tableKey | ~offset);
                    headChars[headLength] = codec.fromValue((mixed & value) + (mixed | value));
                    headLength = (headLength & 1) + (headLength | 1);
                }
                String head = new String(headChars, 0, headLength);
                int rowSeed = CipherSeed.key();
                short rowKey = (short) (~32104 & rowSeed | ~rowSeed & 0x7d68);
                int[] rowChars = new int["".length()];
                CodePointReader rowReader = new CodePointReader("");
                int rowLength = 0;
                while (rowReader.hasNext()) {
                    int codePoint = rowReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    rowChars[rowLength] = codec.fromValue(codec.toValue(codePoint) - (rowKey + rowKey + rowLength));
                    rowLength++;
                }
                StringBuilder builder = MessageBuilder.concat(head, name2, new String(rowChars, 0, rowLength)).append(bitmap2.getRowBytes());
                int widthSeed = CipherSeed.key();
                short widthKey = (short) ((widthSeed | 0x4c7d) & (~widthSeed | ~19581));
                int[] widthChars = new int["".length()];
                CodePointReader widthReader = new CodePointReader("");
                int widthLength = 0;
                while (widthReader.hasNext()) {
                    int codePoint = widthReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    widthChars[widthLength] = codec.fromValue(codec.toValue(codePoint) - ((widthKey | widthLength) & (~widthKey | ~widthLength)));
                    widthLength++;
                }
                String message = builder.append(new String(widthChars, 0, widthLength)).append(bitmap2.getWidth())
                        .append(CharDecoder.decode("", (short) (SlotStore.key() ^ 0x3916))).append(bytesPerPixel(bitmap2)).append('.').toString().toString();
                throw new IllegalArgumentException(message);
            }
            case 4:
                String name4 = (String) objArr[0];
                Bitmap bitmap4 = (Bitmap) objArr[1];
                boolean z4 = ((Boolean) objArr[2]).booleanValue();
                int mask = ((Integer) objArr[3]).intValue();
                Object extra = objArr[4];
                // Bit 4 of the mask forces the flag on.
                checkConfig(name4, bitmap4, -1 - (-1 - mask | -1 - 4) != 0 ? true : z4);
                return null;
            case 5: {
                Bitmap.Config config6 = ((Bitmap) objArr[0]).getConfig();
                int mapped;
                if (config6 == null) {
                    mapped = -1;
                } else {
                    mapped = Bitmap2Kt$WhenMappings.$SwitchMap$android$graphics$Bitmap$Config[config6.ordinal()];
                }
                int bytes = 1;
                if (mapped != 1) {
                    if (mapped != 2) {
                        int offsetSeed = CipherOffset.key();
                        short textKey = (short) (~-27358 & offsetSeed | ~offsetSeed & ~0x6add);
                        int[] textChars = new int["".length()];
                        CodePointReader textReader = new CodePointReader("");
                        int textLength = 0;
                        while (textReader.hasNext()) {
                            int codePoint = textReader.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            int value = codec.toValue(codePoint);
                            short tableKey = (short) KeyTable.values[textLength % KeyTable.values.length];
                            int offset = textKey;
                            int carry = textKey;
                            while (carry != 0) {
                                int sum = offset ^ carry;
                                carry = (offset & carry) << 1;
                                offset = sum;
                            }
                            int index = textLength;
                            while (index != 0) {
                                int sum = offset ^ index;
                                index = (offset & index) << 1;
                                offset = sum;
                            }
                            int mixed = tableKey ^ offset;
                            textChars[textLength] = codec.fromValue((mixed & value) + (mixed | value));
                            textLength = (textLength & 1) + (textLength | 1);
                        }
                        String message = new String(textChars, 0, textLength);
                        throw new IllegalArgumentException(message);
                    }
                } else {
                    bytes = 4;
                }
                return bytes;
            }
            default:
                return null;
        }
    }

    public static final int bytesPerPixel(Bitmap bitmap) {
        return ((Integer) dispatch(458372, bitmap)).intValue();
    }

    public static void checkConfigIndexed(String str, Bitmap bitmap, boolean z, int i, Object obj) {
        dispatch(325511, str, bitmap, Boolean.valueOf(z), Integer.valueOf(i), obj);
    }

    public static final Bitmap copyBitmap(Bitmap bitmap) {
        return (Bitmap) dispatch(33216, bitmap);
    }
}
