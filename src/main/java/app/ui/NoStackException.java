package app.ui;

/**
 * 性能优化: 忽略构造方法stacktrace
 */
public abstract class NoStackException extends Exception {
    public NoStackException() {
    }

    public NoStackException(Throwable cause) {
        super(cause);
    }

    /**
     * 设置标志, 初始值取自系统属性
     *
     * @param noStack the new flag value
     */
    public static void setEnabled(boolean noStack) {
        enabled = noStack;
    }

    /**
     * 加快构造方法调用, 无stacktrace
     */
    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }

    public static boolean enabled;

    static {
        // The flag is set when the system property named by the encoded key exists.
        short seed = (short) (StaticSeed.value() ^ 0x5bfe);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            GlyphCodec codec = GlyphCodec.of(ch);
            codes[count] = codec.fromCode(codec.toCode(ch)
                    - (KeyTable.values[count % KeyTable.values.length] ^ seed + count));
            count++;
        }
        enabled = System.getProperty(new String(codes, 0, count)) != null;
    }

    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];
}
