/*
 * Captures a message as its class, class name and byte encoding so it can be serialized and
 * rebuilt. resolveValue finds the class, reads a static ProtoMessage field from it, and uses that
 * field's descriptor to parse the stored bytes back into a value. Each reflection or parse failure
 * is rethrown as a RuntimeException wrapping the cause.
 */
package app.ui;

import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * 类成员序列化Holder类。
 */
public final class SerializedFieldRef implements Serializable {
    public static final long SERIAL_VERSION = 0L;

    public final String className;

    /**
     * resolveClass returns this directly and loads className by name only when it is null.
     */
    public final Class<?> t;

    public final byte[] payload;

    /**
     * proto must be non-null; its runtime class, binary name and toBytes output are stored once
     * and never changed.
     */
    public SerializedFieldRef(ProtoMessage proto) {
        this.t = proto.getClass();
        this.className = proto.getClass().getName();
        this.payload = proto.toBytes();
    }

    public static SerializedFieldRef of(ProtoMessage pb) {
        return new SerializedFieldRef(pb);
    }

    /**
     * Falling back to Class.forName means the class must be loadable by name from this class's
     * loader.
     */
    private Class<?> resolveClass() throws ClassNotFoundException {
        if (t != null) {
            return t;
        } else {
            return Class.forName(className);
        }
    }

    /**
     * The field name passed to getDeclaredField is produced by CryptoUtils.decodeString with keys
     * from Seeds.
     */
    public Object resolveValue() {
        try {
            Field field = resolveClass().getDeclaredField(
                    CryptoUtils.decodeString("", (short) (Seeds.nextValue() ^ 0xffffe45b),
                            (short) (Seeds.nextValue() ^ 0xffffb7ba)));
            // Access is opened so a non-public field can be read; get is called with a null
            // receiver, so the field must be static.
            field.setAccessible(true);
            ProtoMessage id = (ProtoMessage) field.get(null);
            // The static message only supplies the descriptor; the payload, not the field's own
            // state, decides the returned value.
            return id.descriptor().fromBytes(payload).toValue();
        } catch (ClassNotFoundException e) {
            // The message is built from code points shifted by a key from WrapperHelper and the
            // index, then ends with className.
            short key = (short) (WrapperHelper.nextInt() ^ 0xffffbaee);
            int[] codes = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                GlyphMapper mapper = GlyphMapper.of(codePoint);
                codes[index] = mapper.toCodePoint(mapper.toIndex(codePoint) - (key + key + key + index));
                index++;
            }
            throw new RuntimeException(new String(codes, 0, index) + className, e);
        } catch (NoSuchFieldException e) {
            // Same pattern with a key from SeedTable; the message again ends with className so the
            // failing class is visible.
            short key = (short) (SeedTable.nextValue() ^ 0x4462);
            int[] codes = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                GlyphMapper mapper = GlyphMapper.of(codePoint);
                codes[index] = mapper.toCodePoint(key + index + mapper.toIndex(codePoint));
                index++;
            }
            throw new RuntimeException(new String(codes, 0, index) + className, e);
        } catch (SecurityException e) {
            // Uses two values from SlotStore, a key and a step, and appends className.
            short key = (short) (SlotStore.nextValue() ^ 0x63e6);
            short step = (short) (SlotStore.nextValue() ^ 0x542a);
            int[] codes = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                GlyphMapper mapper = GlyphMapper.of(codePoint);
                codes[index] = mapper.toCodePoint(mapper.toIndex(codePoint) - (key + index) - step);
                index++;
            }
            throw new RuntimeException(new String(codes, 0, index) + className, e);
        } catch (IllegalAccessException e) {
            // Unlike the earlier handlers, this message does not include className.
            short key = (short) (WrapperHelper.nextInt() ^ 0xfffff694);
            short step = (short) (WrapperHelper.nextInt() ^ 0xffff964d);
            int[] codes = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                GlyphMapper mapper = GlyphMapper.of(codePoint);
                codes[index] = mapper.toCodePoint((index * step ^ key) + mapper.toIndex(codePoint));
                index++;
            }
            throw new RuntimeException(new String(codes, 0, index), e);
        } catch (ConfigException4 e) {
            // Also omits className; the cause is kept as the wrapped exception.
            short key = (short) (SeedGenerator.nextValue() ^ 0xffffb482);
            int[] codes = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                GlyphMapper mapper = GlyphMapper.of(codePoint);
                codes[index] = mapper.toCodePoint(key + key + key + index + mapper.toIndex(codePoint));
                index++;
            }
            throw new RuntimeException(new String(codes, 0, index), e);
        }
    }


}
