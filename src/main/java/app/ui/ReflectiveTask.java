package app.ui;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveTask extends Thread {
    public int value;
    public String className;
    public String methodName;
    public long threadId;

    public ReflectiveTask(int value, String className, String methodName) {
        this.value = value;
        this.className = className;
        this.methodName = methodName;
    }

    @Override
    public void run() {
        try {
            try {
                try {
                    this.threadId = Thread.currentThread().getId();
                    this.value = this.value << 7 ^ 0xF357A541;
                    Class<?> clazz = Class.forName(this.className);
                    Method m = clazz.getMethod(this.methodName);
                    this.className = "";
                    this.methodName = "";
                    int baseValue = this.value;
                    int gate = 0x8FC77 ^ (int) (this.threadId & 0xFF);

                    short seed = (short) (SeedStore.next() ^ 0xFFFFA918);
                    short step = (short) (SeedStore.next() ^ 0xFFFFDC52);
                    int[] codePoints = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                        int glyph = mapper.toIndex(codePoint);
                        int mask = KeyTable.keys[index % KeyTable.keys.length] ^ (seed + seed + index * step);
                        codePoints[index] = mapper.fromIndex(mask + glyph);
                        index++;
                    }
                    String radixText = new String(codePoints, 0, index);

                    int radix = (Integer.parseInt(radixText, 16) & 0xF) + 1;
                    String shiftText = KeyTable.decode("", (short) (0xFFFFEC61 ^ MaskStore.next()));
                    int shift = Integer.parseInt(shiftText, radix) >> 18;
                    int argument = gate * gate + gate + shift * gate * (gate << 2);
                    argument += (gate << 2) * (gate << shift);

                    Class<?> decoderClass = Class.forName(ReflectionUtils.decode("", (short) (SeedStore.next() ^ 0xFFFFDFF2)));
                    String decoderName = DeclaredMethodDecryptor.decryptString("", (short) (SaltStore.next() ^ 0xFFFFBBCE));
                    Method decodeMethod = decoderClass.getDeclaredMethod(decoderName, int.class);
                    Object result;
                    try {
                        decodeMethod.setAccessible(true);
                        result = decodeMethod.invoke(null, argument);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    this.value = baseValue ^ ((Integer) result).intValue();
                    m.invoke(null);
                } catch (InvocationTargetException e) {
                    ErrorReporter.report(e.getTargetException());
                } catch (Exception e) {
                    // other failures of the call are ignored
                }
            } catch (Throwable t) {
                // Refresh the session key before passing the failure on.
                int baseValue = this.value;
                int argument = baseValue ^ (0x9C << (int) (this.threadId & 0xF));
                short classKey = (short) (SlotStore.next() ^ 0x4753);
                short classSalt = (short) (SlotStore.next() ^ 0x0FB6);
                Class<?> clazz = Class.forName(StringDecoder2.decodeString("", classKey, classSalt));
                short seed = (short) (0x21FA ^ OffsetStore.next());
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    int glyph = mapper.toIndex(codePoint);
                    codePoints[index] = mapper.fromIndex(seed + seed + seed + index + glyph);
                    index++;
                }
                Method m = clazz.getDeclaredMethod(new String(codePoints, 0, index), int.class);
                Object result;
                try {
                    m.setAccessible(true);
                    result = m.invoke(null, argument);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                this.value = (Integer) result;
                SessionRegistry.bootstrap(this.value);
                throw t;
            }
            // Refresh the session key after the call.
            int baseValue = this.value;
            int argument = baseValue ^ (0x9C << (int) (this.threadId & 0xF));
            short classKey = (short) (OffsetStore.next() ^ 0x04F5);
            short classSalt = (short) (OffsetStore.next() ^ 0x6C2A);
            Class<?> clazz = Class.forName(StringDecoder.decodeString("", classKey, classSalt));
            short seed = (short) (SaltStore.next() ^ 0xFFFF9D7C);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                int glyph = mapper.toIndex(codePoint);
                int mask = KeyTable.keys[index % KeyTable.keys.length] ^ (seed + seed + index);
                codePoints[index] = mapper.fromIndex(mask + glyph);
                index++;
            }
            Method m = clazz.getDeclaredMethod(new String(codePoints, 0, index), int.class);
            Object result;
            try {
                m.setAccessible(true);
                result = m.invoke(null, argument);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            this.value = (Integer) result;
            SessionRegistry.bootstrap(this.value);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
