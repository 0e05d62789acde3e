/*
 * Passes a failed Void future to the FetchCallback's listener, keeping MediaCodec codec errors
 * apart from all other failures; success is ignored.
 */
package app.ui;

import android.media.MediaCodec;

public class CodecErrorCallback implements FutureCallback2<Void> {

    public final FetchCallback callback;

    public CodecErrorCallback(FetchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Throwable e) {
        if (e instanceof MediaCodec.CodecException) {
            callback.listener.onCodecError((MediaCodec.CodecException) e);
        } else {
            // Other failures report code 0 and the throwable's message, which may be null.
            callback.listener.onError(0, e.getMessage(), e);
        }
    }

    @Override
    public void onSuccess(Void result) {
    }
}
