/*
 * Request object that records the caller's executor and result callback, then hands itself to the
 * Dispatcher20 for submission. execute checks both values and stores them before calling submit,
 * so the handler can read them through the getters. start checks a permission and the handler's
 * enabled flag before it marks the request started. cancel only sets a flag that isCancelRequested
 * reports. Only the application-level context from AppContextHelper is kept.
 */
package app.ui;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * 持有执行器与回调，并交由处理器提交的请求
 */
public final class ExecutorRequest {

    public final Dispatcher20 requestHandler;
    public final ContentOperationBase keyNode;
    public final Context appContext;
    /**
     * Null until execute stores it just before submission.
     */
    public Consumer2<RequestBase2> callback;
    public Executor executor;
    /**
     * Set only by start, after both of its checks.
     */
    public boolean started = false;
    public boolean cancelRequested = false;

    public ExecutorRequest(Context context,
                           Dispatcher20 requestHandler,
                           ContentOperationBase keyNode) {
        this.appContext = AppContextHelper.getAppContext(context);
        this.requestHandler = requestHandler;
        this.keyNode = keyNode;
    }

    public Executor getExecutor() {
        return executor;
    }

    /**
     * 在指定的Executor中执行请求
     *
     * @param executor 执行请求的Executor
     * @param callback 结果回调函数
     * @return 处理器提交后返回的RequestTask
     */
    public RequestTask execute(Executor executor, Consumer2<RequestBase2> callback) {
        // Checks2.checkNotNull receives a message built by this per-code-point loop from two
        // values derived from KeyProvider.
        short key = (short) (KeyProvider.value() ^ 0x578e);
        short step = (short) (KeyProvider.value() ^ 0x1245);
        int[] decoded = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            decoded[length] = codec.toCodePoint((length * step ^ key) + codec.fromCodePoint(codePoint));
            length++;
        }
        // Both null checks run before either field is assigned.
        Checks2.checkNotNull(executor, new String(decoded, 0, length));
        // Same loop pattern for the callback message, with the values derived from MaskProvider
        // subtracted at each position.
        short mask = (short) (MaskProvider.value() ^ 0xfffff58b);
        short offset = (short) (MaskProvider.value() ^ 0xffff984b);
        int[] decodedCallback = new int[""
                .length()];
        CodePointReader callbackReader = new CodePointReader("");
        int callbackLength = 0;
        while (callbackReader.hasNext()) {
            int codePoint = callbackReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            decodedCallback[callbackLength] = codec.toCodePoint(codec.fromCodePoint(codePoint) - (mask + callbackLength) - offset);
            callbackLength++;
        }
        Checks2.checkNotNull(callback, new String(decodedCallback, 0, callbackLength));
        // Stored before submit, so the handler can read them when it receives this request.
        this.executor = executor;
        this.callback = callback;

        // Returns the task that the handler produces; execute does not set started.
        return requestHandler.submit(this);
    }

    public ContentOperationBase getKeyNode() {
        return keyNode;
    }

    public boolean isCancelRequested() {
        return cancelRequested;
    }

    /**
     * 取消请求
     *
     * @return 当前请求实例
     */
    public ExecutorRequest cancel() {
        // Only records the request, and callers read it back through isCancelRequested.
        this.cancelRequested = true;
        return this;
    }

    public Consumer2<RequestBase2> getCallback() {
        return callback;
    }

    public Dispatcher20 getRequestHandler() {
        return requestHandler;
    }

    /**
     * 启动请求
     *
     * @return 当前请求实例
     */
    public ExecutorRequest start() {
        Context context = appContext;
        // The permission name passed to PermissionHelper is built by the same kind of code-point
        // loop.
        short key = (short) (OffsetProvider.value() ^ 0x718d);
        int[] decoded = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            decoded[length] = codec.toCodePoint(key + length + codec.fromCodePoint(codePoint));
            length++;
        }
        // A result of -1 counts as denied and throws SecurityException before the handler state is
        // consulted.
        if (PermissionHelper.checkPermission(context, new String(decoded, 0, length)) == -1) {
            throw new SecurityException(StringDecoder.decode("",
                    (short) (SaltProvider.value() ^ 0xfffff5d9), (short) (SaltProvider.value() ^ 0xffffc559)));
        }

        // The handler's enabled flag goes to Checks2.checkState, and started is set only after
        // that call.
        boolean enabled = requestHandler.isEnabled();
        short shift = (short) (ShiftProvider.value() ^ 0xffffc59d);
        int[] decodedState = new int[""
                .length()];
        CodePointReader stateReader = new CodePointReader("");
        int stateLength = 0;
        while (stateReader.hasNext()) {
            int codePoint = stateReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            decodedState[stateLength] = codec.toCodePoint(codec.fromCodePoint(codePoint) - (shift + shift + shift + stateLength));
            stateLength++;
        }
        Checks2.checkState(enabled, new String(decodedState, 0, stateLength));
        this.started = true;
        return this;
    }

    /**
     * 获取构造时保存的应用级别Context
     *
     * @return 应用级别的Context
     */
    public Context getContext() {
        return this.appContext;
    }

    public boolean isStarted() {
        return started;
    }
}
