/*
 * Wraps one deferred call so it can run later as a Runnable: the constructor stores two objects
 * and a selector code, and run() uses the code to pick a static target and cast both objects to
 * its parameter types. Each code must be paired with objects of those types, or the cast throws
 * ClassCastException only when the task runs.
 */
package app.ui;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import java.util.Map;
import java.util.concurrent.Executor;

public final class CallbackTask implements Runnable {

    public final int mLOW;
    public final Object mfrom;
    public final Object mto;

    public CallbackTask(CodecCallback codec, Object msg,  int LOW) {
        this.mLOW = LOW;
        this.mfrom = codec;
        this.mto = msg;
    }
    /**
     * Stores the arguments crossed over, msg in mfrom and codec in mto; the CodecCallback overload
     * keeps them in order, and Java picks that one whenever the first argument's static type is
     * CodecCallback.
     */
    public CallbackTask(Object codec, Object msg,  int LOW) {
        this.mLOW = LOW;
        this.mfrom = msg;
        this.mto =codec;
    }
    @Override
    public final void run() {
        switch (mLOW){
            case 0:
                ServiceContext.registerCallback((Executor)mto, (CodecCallback)mfrom);
                break;
            case 1:
                ServiceContext.dispatchInput((ServiceContext)mto, (CodecInputBuffer)mfrom);
                break;
            case 2:
                ServiceImpl.notifyEntry(  (Map.Entry) mto, (State) mfrom);
                break;
            case 3:
                ServiceImpl.notifyListener( (Callback) mto, (State) mfrom);
                break;
            case 4:
                ServiceImpl.notifyAndRemove(  (ServiceImpl) mto,(Callback) mfrom);
                break;
            case 5:
                CodecCallback.onFormatChanged((CodecCallback)mfrom,(MediaFormat) mto);

                break;
            case 6:
                 CodecCallback.onOutputAvailable(          (Subscriber2 ) mto,(CodecOutputBuffer)mfrom);
                break;
            case 7:
                 CodecCallback.onOutputFormat( (Subscriber2 ) mto,(MediaFormat)mfrom);
                break;
            case 8:
                CodecCallback.onError((CodecCallback)mfrom,(MediaCodec.CodecException)mto);
                break;
            case 9:
                SurfaceDispatcher.notifyListeners( (SurfaceListener) mto,(Surface) mfrom);
                break;
            // Any code other than 0 to 9, negatives included, ends up here.
            default:
                ServiceContext.deliverResult((ServiceContext) mto, (PendingResult) mfrom);
        }

    }
}
