/*
 * Drives a GL rendering pipeline from camera frames on a dedicated handler thread. The constructor
 * starts the thread, builds a GlFrameRenderer and blocks on a future for resource setup. Sessions
 * and resource handles are then bound through postOrFallback, which sends their work to the
 * thread's executor. createOutput gives each session a Surface backed by a SurfaceTexture, and
 * frames on the primary texture trigger onFrameAvailable, which latches both textures and renders
 * into attached PRIVATE-format surfaces. Teardown in quitIfDone frees the handles, the pipeline
 * and the thread only once quitting is set and outputCount has fallen back to zero.
 */
package app.ui;

import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

public class FrameRenderer implements Releasable2, SurfaceTexture.OnFrameAvailableListener {
    /**
     * Filled once by the static block below; calling warmUp forces that block to run.
     */
    public static final String NAME;
    /**
     * Set by createOutput for a secondary session and read on each frame with mFrameTexture;
     * rendering is skipped until both exist.
     */
    public SurfaceTexture mSecondaryTexture;
    /**
     * Texture of the primary session; only this texture gets the renderer as its frame listener,
     * so its frames drive rendering.
     */
    public SurfaceTexture mFrameTexture;

    /**
     * Flipped once by release; after that onFrameAvailable does nothing, and new sessions and
     * handles are discarded or closed instead of posted.
     */
    public final AtomicBoolean released = new AtomicBoolean(false);

    public final HandlerThread mHandlerThread;
    public final Handler mHandler;
    /**
     * Runs tasks on mHandler's thread; used for posted work and for the callbacks handed to
     * sessions and resource handles.
     */
    public final Executor executor;
    public final GlFrameRenderer pipeline;

    /**
     * Outputs made by createOutput and not yet released; quitIfDone waits for this to reach zero.
     */
    public int outputCount = 0;
    /**
     * Set by requestQuit; together with outputCount it gates teardown, and dispatchIfActive
     * chooses its runnable from it.
     */
    public boolean quitting = false;
    /**
     * LinkedHashMap keeps attach order, so each frame is rendered to surfaces in the order they
     * were attached.
     */
    public final Map<ResourceHandle, Surface> surfaces = new LinkedHashMap<>();

    static {
        // Each code point of the text is shifted by a key taken from RandomSource5 minus nothing
        // but the running index, so NAME is fixed when the class initializes.
        short key = (short) (RandomSource5.nextInt() ^ (0x61821d8e ^ 0x61825a0d));
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int n = 0;
        while (reader.hasNext()) {
            int cp = reader.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(cp);
            codes[n] = codec.fromValue(codec.toValue(cp) - (key + n));
            n++;
        }
        NAME = new String(codes, 0, n);
    }

    public FrameRenderer(DynamicRange dynamicRange,
                         ColorTransform arg17,
                         ColorTransform arg18) {
        // Delegates with an empty resource map.
        this(dynamicRange, Collections.emptyMap(), arg17, arg18);
    }

    public FrameRenderer(DynamicRange dynamicRange,
                         Map<ResourceKey, ResourceValue> arg15,
                         ColorTransform arg16,
                         ColorTransform arg17) {
        // The thread name is built like NAME, here adding a RandomSource3 key XORed with each
        // index.
        short key = (short) (RandomSource3.nextInt() ^ 0xffffcbf2);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int n = 0;
        while (reader.hasNext()) {
            int cp = reader.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(cp);
            codes[n] = codec.fromValue((key ^ n) + codec.toValue(cp));
            n++;
        }
        String threadName = new String(codes, 0, n);

        // The thread must be started before getLooper is called; the handler and the executor both
        // run on it.
        mHandlerThread = new HandlerThread(threadName);
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());
        executor = ExecutorKeys.executorFor(mHandler);
        pipeline = new GlFrameRenderer(arg16, arg17);

        try {
            initResources(dynamicRange, arg15);
        } catch (RuntimeException runtimeException) {
            // On a setup failure the renderer is released before the same exception is rethrown to
            // the caller.
            release();
            throw runtimeException;
        }
    }

    /**
     * Static bridges that forward to private methods so code outside the class can invoke them.
     */
    public static void runRequestQuit(FrameRenderer renderer) {
        renderer.requestQuit();
    }

    public static void runDispatchIfActive(FrameRenderer renderer, Runnable runnable, Runnable runnable1) {
        renderer.dispatchIfActive(runnable, runnable1);
    }

    public static void runCreateOutput(FrameRenderer renderer, CameraSession session) {
        renderer.createOutput(session);
    }

    public static void runConfigure(FrameRenderer renderer, DynamicRange dynamicRange, Map map,
                                    ResolvableFuture resolvableFuture) {
        renderer.configure(dynamicRange, map, resolvableFuture);
    }

    public static Object runResolveConfig(FrameRenderer renderer, DynamicRange dynamicRange, Map map,
                                          ResolvableFuture resolvableFuture) {
        return renderer.resolveConfig(dynamicRange, map, resolvableFuture);
    }

    public static void runAttachSurface(FrameRenderer renderer, ResourceHandle handle) {
        renderer.attachSurface(handle);
    }

    public static void runDetachSurface(FrameRenderer renderer, ResourceHandle handle, ReleaseReason reason) {
        renderer.detachSurface(handle, reason);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Runs on mHandler, where createOutput registered it; both textures are latched before
        // drawing, so frames are dropped until the secondary output also exists.
        if (!released.get()) {
            SurfaceTexture backTexture = mSecondaryTexture;
            if (backTexture != null && mFrameTexture != null) {
                backTexture.updateTexImage();
                mFrameTexture.updateTexImage();

                Iterator<Map.Entry<ResourceHandle, Surface>> iterator =
                        surfaces.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry<ResourceHandle, Surface> next = iterator.next();
                    Surface surface = next.getValue();
                    ResourceHandle surfaceHandle = next.getKey();

                    // Only ImageFormat.PRIVATE surfaces are drawn; others stay registered but get
                    // nothing. The timestamp comes from the texture that signalled the frame.
                    if (surfaceHandle.getFormat() == ImageFormat.PRIVATE) {
                        try {
                            pipeline.renderFrame(surfaceTexture.getTimestamp(),
                                    surface, surfaceHandle, mSecondaryTexture, mFrameTexture);
                        } catch (RuntimeException e) {
                            // A failure on one surface is logged with its exception, and the loop
                            // carries on to the remaining surfaces.
                            String tag = StringCodec2.decode("",
                                    (short) (RandomSource4.nextInt() ^ 0xffffe5d5));
                            short key = (short) (RandomSource2.nextInt() ^ 0x2b67);
                            int[] codes = new int["".length()];
                            CodePointReader reader = new CodePointReader("");
                            int n = 0;
                            while (reader.hasNext()) {
                                int cp = reader.next();
                                GlyphCodec codec = GlyphCodec.forCodePoint(cp);
                                codes[n] = codec.fromValue(key + key + n + codec.toValue(cp));
                                n++;
                            }
                            TaggedLogger.errorWithThrowable(tag, new String(codes, 0, n), e);
                        }
                    }
                }
            }

        }

    }

    private void configure(DynamicRange dynamicRange, Map arg7,
                           ResolvableFuture resolvableFuture) {
        // A RuntimeException from the pipeline completes the future exceptionally instead of
        // escaping, so a waiter always gets an outcome for it.
        try {
            pipeline.applyConfig(dynamicRange, arg7);
            resolvableFuture.set(null);
        } catch (RuntimeException runtimeException) {
            resolvableFuture.setException(runtimeException);
        }
    }

    private Object resolveConfig(DynamicRange dynamicRange, Map map, ResolvableFuture resolvableFuture) {
        // Posts configure with these arguments and returns at once with a label built like NAME
        // from a RandomSource2 key; the future, not the return value, reports the outcome.
        dispatch(new DispatchRunnable14(2, this, dynamicRange, map, resolvableFuture));
        short key = (short) (RandomSource2.nextInt() ^ 0x3e6c);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int n = 0;
        while (reader.hasNext()) {
            int cp = reader.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(cp);
            codes[n] = codec.fromValue(codec.toValue(cp) - (key + key + n));
            n++;
        }
        return new String(codes, 0, n);
    }

    private void dispatch(Runnable arg5) {
        // FallbackRunnable(1) is what runs if the executor rejects the work.
        postOrFallback(arg5, new FallbackRunnable(1));
    }


    private void requestQuit() {
        // Teardown happens now if no outputs remain; otherwise the last releaseOutput triggers it.
        quitting = true;
        quitIfDone();
    }

    private void quitIfDone() {
        if (quitting && outputCount == 0) {
            // Handles are closed before the pipeline is released and the thread is quit last, so
            // nothing stays attached to a released pipeline.
            for (ResourceHandle handle : surfaces.keySet()) {
                handle.close();
            }

            surfaces.clear();
            pipeline.release();
            mHandlerThread.quit();
        }
    }

    private void createOutput(CameraSession arg7) {
        // Counted before the Surface is handed out, so quitIfDone cannot tear down while this
        // output is live. Example: a 1920x1080 session gets a 1920x1080 texture buffer.
        ++outputCount;
        SurfaceTexture surfaceTexture = new SurfaceTexture(
                pipeline.createTextureId(arg7.isSecondary()));
        surfaceTexture.setDefaultBufferSize(arg7.getSize().getWidth(),
                arg7.getSize().getHeight());
        Surface surface = new Surface(surfaceTexture);
        // The release callback runs on executor and undoes what this method set up.
        arg7.addOutput(surface, executor, (SurfaceResult r) ->
                releaseOutput(surfaceTexture, surface, r));

        // A later session of the same kind replaces the stored texture; the earlier one is freed
        // by its own release callback.
        if (arg7.isSecondary()) {
            mSecondaryTexture = surfaceTexture;
        } else {
            mFrameTexture = surfaceTexture;
            surfaceTexture.setOnFrameAvailableListener(this, mHandler);
        }
    }

    private void releaseOutput(SurfaceTexture arg2, Surface arg3, SurfaceResult arg4) {
        // The listener is removed before release so no frame callback arrives for a freed texture;
        // quitIfDone then finishes a pending quit if this was the last output.
        arg2.setOnFrameAvailableListener(null);
        arg2.release();
        arg3.release();
        --outputCount;
        quitIfDone();
    }

    @Override
    public void bindSession(CameraSession session) {
        // After release the session is discarded. Otherwise a ContextTask is posted, with
        // TaskRunnable3 as fallback if the executor rejects it; requireNonNull rejects a null
        // session before posting.
        if (released.get()) {
            session.discard();
        } else {
            ContextTask task = new ContextTask(this, session, 1);
            Objects.requireNonNull(session);

            postOrFallback(task, new TaskRunnable3(session, 0));
        }
    }

    @Override
    public void release() {
        // getAndSet lets only the first call dispatch the DelayedRunnable; repeated calls return
        // at once.
        if (released.getAndSet(true)) return;
        dispatch(new DelayedRunnable(this, 5));
    }

    private void postOrFallback(Runnable runnable1, Runnable runnable2) {
        try {
            // Both runnables travel in one CameraBindListener. On rejection a warning is logged
            // with the exception and runnable2 runs directly on the calling thread.
            executor.execute(new CameraBindListener(this, runnable2, runnable1, 3));
        } catch (RejectedExecutionException e) {
            short key = (short) (RandomSource6.nextInt() ^ 0xfffff27f);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int n = 0;
            while (reader.hasNext()) {
                int cp = reader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(cp);
                codes[n] = codec.fromValue(codec.toValue(cp)
                        - (KeyTable.keys[n % KeyTable.keys.length] ^ key + n));
                n++;
            }
            TaggedLogger.warnWithThrowable(new String(codes, 0, n),
                    StringCodec3.decode("", (short) (RandomSource7.nextInt() ^ 0x76a1),
                            (short) (RandomSource7.nextInt() ^ 0x6724)), e);
            runnable2.run();
        }
    }

    private void initResources(DynamicRange dynamicRange,
                               Map<ResourceKey, ResourceValue> arg6) {
        // Schedules setup and blocks the caller until it ends. An ExecutionException is unwrapped
        // to its cause; runtime causes are rethrown as they are, and anything else, interruption
        // included, is wrapped in an IllegalStateException with a built message.
        Future v6 = FutureAdapter.getFuture(new ScheduleTask(this, dynamicRange, arg6, 1));
        try {
            v6.get();
        } catch (ExecutionException | InterruptedException v6_1) {
            Throwable cause = v6_1;
            if (cause instanceof ExecutionException) {
                cause = cause.getCause();
            }

            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }

            short key = (short) (RandomSource5.nextInt() ^ 0x76d3);
            short step = (short) (RandomSource5.nextInt() ^ 0x7dca);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int n = 0;
            while (reader.hasNext()) {
                int cp = reader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(cp);
                int value = codec.toValue(cp);
                codes[n] = codec.fromValue((KeyTable.keys[n % KeyTable.keys.length] ^ key + key + n * step) + value);
                n++;
            }
            throw new IllegalStateException(new String(codes, 0, n), cause);
        }

    }

    private void dispatchIfActive(Runnable arg2, Runnable arg3) {
        // Runs arg2 once a quit has been requested, otherwise arg3.
        if (quitting) {
            arg2.run();
        } else {
            arg3.run();
        }
    }

    @Override
    public void setListener(ResourceHandle handle) {
        // Mirrors bindSession for resource handles: a released renderer closes the handle,
        // otherwise a ContextTask is posted with a TaskRunnable3 fallback.
        if (released.get()) {
            handle.close();
        } else {
            ContextTask task = new ContextTask(this, handle, 2);
            Objects.requireNonNull(handle);

            postOrFallback(task, new TaskRunnable3(handle, 3));
        }
    }

    private void attachSurface(ResourceHandle arg4) {
        // The handle supplies its surface and receives a CloseRunnable to call on executor; the
        // surface joins the pipeline first, then the map, so frames start reaching it.
        Surface v1 = arg4.getSurface(executor, new CloseRunnable(this, arg4, 1));
        pipeline.addSurface(v1);
        surfaces.put(arg4, v1);
    }

    private void detachSurface(ResourceHandle arg2, ReleaseReason arg3) {
        // The handle is closed even if it was never attached; the pipeline only drops a surface
        // that was in the map, so a second detach does nothing more.
        arg2.close();
        Surface v3 = surfaces.remove(arg2);
        if (v3 != null) {
            pipeline.removeSurface(v3);
        }
    }

    public static void warmUp() {
        // Calling any static method forces class initialization, which runs the static block that
        // builds NAME; the call itself does nothing.
        noOp();
    }

    public static void noOp() {
    }
}
