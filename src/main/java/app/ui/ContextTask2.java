/*
 * Loads a LoadResult through StreamDecoder, picking the loader by kind. call and dispatch both
 * route through dispatchCall, where only the branch matching the keyed opcode loads and any other
 * returns null.
 */
package app.ui;

import android.content.Context;

import java.io.InputStream;
import java.util.concurrent.Callable;

public final class ContextTask2 implements Callable {
    /**
     * 0 selects fromUrlSync, 1 fromFileSync, anything else fromInputStreamSync; the stream
     * constructor always sets 2.
     */
    public final int kind;
    public final Context context;
    public final String name;
    public final Object source;

    /**
     * Kinds other than 0 and 1 reach the stream branch, which casts source to InputStream, so this
     * constructor fits kinds 0 and 1.
     */
    public ContextTask2(Context context, int kind, String name, String source) {
        this.kind = kind;
        this.context = context;
        this.name = name;
        this.source = source;
    }

    public ContextTask2(Context context, InputStream inputStream, String name) {
        this.kind = 2;
        this.context = context;
        this.source = inputStream;
        this.name = name;
    }

    // The opcode is reduced by a runtime key before it selects a branch.
    private Object dispatchCall(int opcode, Object... args) {
        switch (opcode % (0x866613cd ^ DispatchKey.value())) {
            case 420:
                {
                    LoadResult result;
                    switch (kind) {
                        case 0:
                            {
                                String str = (String) source;
                                result = StreamDecoder.fromUrlSync(context, name, str);
                                break;
                            }
                        case 1:
                            {
                                String str = (String) source;
                                result = StreamDecoder.fromFileSync(context, name, str);
                                break;
                            }
                        default:
                            {
                                InputStream inputStream = (InputStream) source;
                                // The stream loader takes name after the stream, whereas the
                                // string loaders take it before source.
                                String str = name;
                                result = StreamDecoder.fromInputStreamSync(context, inputStream, str);
                                break;
                            }
                    }
                    return result;
                }
            default:
                return null;
        }
    }

    @Override
    public final Object call() {
        // This fixed opcode is reduced by the same key, so whether call loads or returns null
        // depends on the key's runtime value.
        return dispatchCall(239568);
    }

    public Object dispatch(int opcode, Object... args) {
        return dispatchCall(opcode, args);
    }
}
