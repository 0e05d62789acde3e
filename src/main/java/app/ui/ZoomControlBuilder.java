/*
 * Configures a zoom control by building a ZoomControlDelegate from the context, camera source and
 * zoom factory and handing it to the parent builder. Each with-method changes that delegate and
 * returns the same builder for chaining.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.Executor;

public class ZoomControlBuilder extends CaptureRequestBuilder2 {

    public static final DefaultZoomFactory DEFAULT_FACTORY = new DefaultZoomFactory();

    public ZoomControlBuilder(Context context, CameraSource cameraSource) {
        this(context, cameraSource, DEFAULT_FACTORY);
    }

    public ZoomControlBuilder(
            Context context,
            CameraSource cameraSource,
            DefaultZoomFactory defaultZoomFactory
    ) {
        super(new ZoomControlDelegate(context, cameraSource, defaultZoomFactory));
    }

    public ZoomControlBuilder withTimedSource(TimedSource timedSource) {
        ((ZoomControlDelegate) getDelegate()).setTimedSource(timedSource);
        return this;
    }

    @Deprecated
    public ZoomControlBuilder withHandler(Handler handler) {
        // A null handler leaves the executor unchanged; otherwise the handler is adapted into an
        // Executor, so both paths end in withExecutor.
        if (handler == null) return this;
        return withExecutor(ThreadUtils.handlerExecutor(handler));
    }

    public ZoomControlBuilder withExecutor(Executor executor) {
        ((ZoomControlDelegate) getDelegate()).setExecutor(executor);
        return this;
    }
}
