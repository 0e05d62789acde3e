/*
 * Draws full-screen colour flashes on a transparent SurfaceView placed above other views,
 * following the colours and per-colour duration from a ClrSequence. Starting a sequence stores it
 * and runs a DelayedRunnable for this view on a new thread. The flash case draws each colour in
 * turn, reports start and end to an optional PlaybackControl, and clears the surface afterwards.
 * Stopping interrupts that thread and waits for it to finish. All calls go through a
 * selector-based dispatcher.
 */
package com.qualevik.sdk.face;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.qualevik.research.clrmodule.ClrSequence;

import app.ui.DelayedRunnable;
import app.ui.PlaybackControl;
import app.ui.SlotStore;

public class LightReflectionView extends SurfaceView {

    /**
     * Non-null while a flash run is active; starting is ignored while it is set, and stopping
     * clears it.
     */
    public Thread flashThread;
    public final SurfaceHolder holder;
    public ClrSequence sequence;
    public PlaybackControl playbackControl;

    public LightReflectionView(Context context) {
        this(context, null);
    }

    public LightReflectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Putting the view on top with a transparent format means that only the drawn colours
        // cover the views beneath it.
        setZOrderOnTop(true);
        holder = getHolder();
        holder.setFormat(PixelFormat.TRANSPARENT);
    }

    public void setCallback(PlaybackControl callback) {
        dispatch(245792, callback);
    }

    public void setSequence(ClrSequence flashSequence) {
        dispatch(338795, flashSequence);
    }

    public void stopFlashThread() {
        dispatch(451727);
    }

    private void drawColor(int color) {
        dispatch(484946, color);
    }

    private void clearCanvas() {
        dispatch(172724);
    }

    private void flash() {
        dispatch(179370);
    }

    public Object invoke(int selector, Object... args) {
        return dispatch(selector, args);
    }

    // routes each call to its handler by selector
    private Object dispatch(int selector, Object... args) {
        // The selector is reduced modulo a divisor built from SlotStore.getKey(), and the
        // remainder chooses the case; all cases return null.
        switch (selector % (0x866613cd ^ SlotStore.getKey())) {
            case 1:
                this.playbackControl = (PlaybackControl) args[0];
                break;
            case 2:
                // While a thread exists, a second start is ignored and its sequence is dropped,
                // not queued.
                if (this.flashThread == null) {
                    this.sequence = (ClrSequence) args[0];
                    this.flashThread = new Thread(new DelayedRunnable(this, 20));
                    this.flashThread.start();
                }
                break;
            case 3:
                if (this.flashThread != null) {
                    try {
                        this.flashThread.interrupt();
                        // The join makes stop wait until the running flash has ended and its end
                        // callback has run.
                        this.flashThread.join();
                    } catch (Exception e) {
                        e.getLocalizedMessage();
                    } finally {
                        // Cleared in finally so that a later start can create a new thread even if
                        // the join failed.
                        this.flashThread = null;
                    }
                }
                break;
            case 6: {
                Canvas canvas =
                        this.holder.lockCanvas();
                // lockCanvas can return null when the surface is not ready; the draw is then
                // skipped.
                if (canvas != null) {
                    // CLEAR mode wipes the pixels to fully transparent, so the views beneath show
                    // through again.
                    canvas.drawColor(0,
                            PorterDuff.Mode.CLEAR);
                    canvas.drawColor(0);
                    this.holder.unlockCanvasAndPost(canvas);
                }
                break;
            }
            case 7: {
                int color =
                        ((Integer) args[0]).intValue();
                Canvas canvas =
                        this.holder.lockCanvas();
                if (canvas != null) {
                    canvas.drawColor(color);
                    this.holder.unlockCanvasAndPost(canvas);
                }
                break;
            }
            case 9:
                // Without a valid surface or a sequence, nothing is drawn and neither callback is
                // called.
                if (this.holder.getSurface().isValid() &&
                        this.sequence != null) {
                    int frameTimeMillis =
                            this.sequence.getFlashDuration();
                    int[] colors =
                            this.sequence.getSequenceAsHex();
                    boolean aborted = false;
                    try {
                        // A half-frame pause before the first colour and another after the last
                        // frame the sequence.
                        Thread.sleep((frameTimeMillis / 2));
                        if (this.playbackControl != null)
                            this.playbackControl.onFlashStart();
                        long lastFrameTimeMillis =
                                System.currentTimeMillis();
                        // each color is held for one frame, timed against the start so delays do not add up
                        for (int color : colors) {
                            drawColor(color);
                            // Deadlines are counted from one start time; with 100 ms frames and
                            // three colours, they fall at start plus 100, 200 and 300 ms.
                            lastFrameTimeMillis += frameTimeMillis;
                            Thread.sleep(lastFrameTimeMillis - System.currentTimeMillis());
                        }
                        Thread.sleep((frameTimeMillis / 2));
                    } catch (Exception e) {
                        // An interrupt from the stop case ends the run here and marks it as
                        // aborted.
                        aborted = true;
                    } finally {
                        // The surface is cleared and the end is reported on every path, whether
                        // the run finished or was aborted.
                        clearCanvas();
                        if (this.playbackControl != null)
                            this.playbackControl.onFlashEnd(aborted);
                    }
                }
                break;
        }
        return null;
    }

    public static void flashSequence(LightReflectionView lightReflectionView) {
        dispatchStatic(478304, lightReflectionView);
    }

    public static Object dispatchStatic(int selector, Object... args) {
        switch (selector % (0x866613cd ^ SlotStore.getKey())) {
            // Runs the flash loop of the given view; the loop blocks, so it is meant to be called
            // on the flash thread.
            case 8:
                ((LightReflectionView) args[0]).flash();
                return null;
        }
        return null;
    }
}
