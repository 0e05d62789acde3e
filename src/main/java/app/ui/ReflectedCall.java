package app.ui;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Method invoker via reflection. */
@Deprecated
public final class ReflectedCall {

    // 0 - no arguments, 1 - dialog, 2 - dialog and args
    public final int kind;
    public final Method method;

    public ReflectedCall(int kind, Method method) {
        this.kind = kind;
        this.method = method;
        method.setAccessible(true); // Make the method accessible
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ReflectedCall)) return false;
        final ReflectedCall other = (ReflectedCall) object;
        return (kind == other.kind) && method.getName().equals(other.method.getName());
    }

    @Override
    public int hashCode() {
        return 31 * kind + method.getName().hashCode();
    }

    @SuppressWarnings("unchecked")
    public void invoke(DialogData dialog, EventArgs args, Object listener) {
        try {
            switch (kind) {
                case 2:
                    method.invoke(listener, dialog, args);
                    break;
                case 1:
                    method.invoke(listener, dialog);
                    break;
                case 0:
                    method.invoke(listener);
                    break;
                default:
                    // no-op for unknown kinds
            }
        } catch (InvocationTargetException itex) {
            throw new RuntimeException(MessageDecoder.decode("",
                    (short) (StringKeySeed.get() ^ 0xffffcdd8), (short) (StringKeySeed.get() ^ 0xffff857b)),
                    itex.getCause());
        } catch (IllegalAccessException ex) {
            throw new RuntimeException(ex);
        }
    }
}
