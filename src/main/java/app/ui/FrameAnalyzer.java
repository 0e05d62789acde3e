/*
 * FrameAnalyzer passes camera frames and bitmaps to NativeBridge and packs the detected rectangle,
 * a presence flag and a threshold decision into Bundles. All instances share engine state through
 * the static LOCK and ready flag: applyMode configures the engine from preview size, mode and
 * facing, and stop shuts it down and cancels the pending setup task. analyze returns an empty
 * Bundle until ready is true. analyzeAsync first submits an InstallationTask through isProcessing.
 * Rectangles from a rotated camera are remapped by mapRect into preview coordinates.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;

import java.util.concurrent.Future;

public class FrameAnalyzer extends MessageWorker {
    public final Context context;
    public final int rotation;
    public final boolean frontFacing;
    public int previewWidth = 640;
    public int previewHeight = 480;
    public boolean fallbackEnabled = false;
    public float threshold = 0.4f;
    public AnalysisMode mode = AnalysisMode.DEFAULT;
    public Future pendingTask;
    /**
     * Static, so every instance shares one lock and one ready flag, and stopping any instance
     * shuts the engine down for all of them.
     */
    public static final Object LOCK = new Object();
    public static boolean ready;

    public FrameAnalyzer(Context context, int rotation, boolean frontFacing) {
        this.context = context;
        this.rotation = rotation;
        this.frontFacing = frontFacing;
    }

    @Override
    public synchronized void stop() {
        super.stop();
        synchronized (LOCK) {
            // ready is cleared before shutdownEngine, so analyze, which checks ready under this
            // same lock, never calls into an engine that is shutting down.
            if (ready) {
                ready = false;
                NativeBridge.shutdownEngine();
            }
            if (this.pendingTask != null) {
                this.pendingTask.cancel(true);
            }
            // Clearing the Future lets the next isProcessing submit a fresh InstallationTask.
            this.pendingTask = null;
        }
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public String getName() {
        return TextCipher.reveal("", (short) (SaltSource.next() ^ 0xffffa3d4));
    }

    @Override
    public void setPreviewSize(int width, int height) {
        synchronized (LOCK) {
            this.previewWidth = width;
            this.previewHeight = height;
            // stop clears ready, so the next applyMode skips its fast path and rebuilds the engine
            // config with the new size.
            stop();
        }
    }

    @Override
    public Bundle analyze(YuvFrame frame, Bundle params) {
        Bundle result = new Bundle();
        synchronized (LOCK) {
            if (!ready || frame.isClosed()) {
                return result;
            }
            PixelBuffer buffer = NativeBridge.analyzeFrame(frame.getImage());
            // The scale is read as a percentage: a scale of 55 gives 0.55, which passes the
            // default threshold of 0.4.
            float score = buffer.scale / 100.0f;
            result.putParcelable(TextCipher.decode("", (short) (PcgRandom.next() ^ 0xffffe1b4)), buffer.rect);
            // Decodes the key under which the rotated rectangle is stored.
            short base = (short) (SaltSource.next() ^ 0xffffad4a);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                codePoints[count] = mapper.fromIndex((base ^ count) + mapper.toIndex(codePoint));
                count++;
            }
            result.putParcelable(new String(codePoints, 0, count), mapRect(buffer.rect));
            String r1 = CacheUtils.decodeWithOffset("", (short) (SeedGenerator.next() ^ 0xffffca16));
            boolean z = false;
            // Stores 1 when the native result found a non-empty rectangle and 0 otherwise.
            result.putInt(r1, buffer.rect.isEmpty() ? 0 : 1);
            // The threshold decision is made only for the front camera.
            if (this.frontFacing) {
                if (score > this.threshold) {
                    z = true;
                }
                // fallbackEnabled holds the previous frame's decision, so when two frames in a row
                // pass the threshold, false is written under one key; otherwise this frame's
                // decision goes under the other key.
                if (this.fallbackEnabled && z) {
                    result.putBoolean(KeyedDecoder.decode("", (short) (NonceSource.next() ^ 0xffff8a3a),
                            (short) (NonceSource.next() ^ 0xffffcd04)), false);
                } else {
                    result.putBoolean(ZipEntryVerifier.decodeSigned("", (short) (PcgRandom.next() ^ 0xffffc3c0),
                            (short) (PcgRandom.next() ^ 0xffffbecd)), z);
                }
                this.fallbackEnabled = z;
            }
        }
        return result;
    }

    @Override
    public Bundle analyzeBitmap(Bitmap bitmap) {
        Bundle result = new Bundle();
        if (bitmap != null) {
            // The return value is not checked, so analysis runs even if the engine did not become
            // ready.
            applyMode(AnalysisMode.STILL_IMAGE);
            Rect rect = NativeBridge.analyzeFrame(new YuvFrame(bitmap).getImage()).rect;
            // Decodes the key under which the detected rectangle is stored.
            short base = (short) (SaltSource.next() ^ 0xfffff964);
            short shift = (short) (SaltSource.next() ^ 0xffffdf10);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                // Each code point is shifted back by base plus its position and forward by shift,
                // inside the index space of its own GlyphMapper.
                codePoints[count] = mapper.fromIndex(mapper.toIndex(codePoint) - (base + count) + shift);
                count++;
            }
            result.putParcelable(new String(codePoints, 0, count), rect);
        }
        return result;
    }

    @Override
    public boolean setOptions(AnalyzerOptions options) {
        return true;
    }

    @Override
    public void configure(Bundle params) {
        if (params != null) {
            // A missing key reads as 0.0f and leaves threshold unchanged. A positive value
            // replaces it, and a negative value such as -1 restores 0.4.
            float param = params.getFloat(OffsetDecoder.decode("", (short) (MaskSource.next() ^ 0x2175)));
            if (param != 0.0f) {
                if (param > 0.0f) {
                    this.threshold = param;
                    return;
                }
                this.threshold = 0.4f;
            }
        }
    }

    @Override
    public void analyzeAsync(YuvFrame frame, Bundle params, AnalysisCallback callback) {
        // The result is discarded; the call only makes sure the setup task has been submitted
        // once.
        isProcessing();
        analyzeInternal(frame, params, 1, 0, callback);
    }

    private boolean applyMode(AnalysisMode newMode) {
        // Fast path without the lock: a ready engine already in the requested mode is reused.
        if (ready && this.mode == newMode) {
            return true;
        }
        synchronized (LOCK) {
            ready = false;
            this.mode = newMode;
            // The engine is configured only when the status check on the decoded bytes reports
            // READY; otherwise ready stays false.
            if (NativeBridge.checkStatus(decodeHex(ShiftDecoder.decode("", (short) (SeedSource.next() ^ 0xffffeb67),
                    (short) (SeedSource.next() ^ 0xffffb974)))) == Status.READY) {
                EngineConfig config = new EngineConfig(this.context);
                config.height = this.previewHeight;
                config.width = this.previewWidth;
                config.mode = this.mode;
                config.format = Format2.DEFAULT;
                config.orientation = this.frontFacing ? Orientation.REVERSED : Orientation.NORMAL;
                ready = NativeBridge.resolveStatus(config) == Status.READY;
                // release follows resolveStatus, and ready keeps the resolved status.
                NativeBridge.release();
            }
        }
        return ready;
    }

    /**
     * Returns false while the task is running or if get throws, for example after cancellation. It
     * returns the task's Boolean only once the Future is done.
     */
    private boolean isProcessing() {
        if (this.pendingTask == null) {
            this.pendingTask = Executor2.submit(new InstallationTask(this, 1));
        }
        try {
            if (this.pendingTask == null || !this.pendingTask.isDone()) {
                return false;
            }
            return ((Boolean) this.pendingTask.get()).booleanValue();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Rotation 90 with previewHeight 480 maps (10,20,110,70) to (410,10,460,110), and rotation 270
     * with previewWidth 640 maps it to (20,530,70,630), so width and height swap. Any other
     * rotation returns the same Rect object.
     */
    private Rect mapRect(Rect original) {
        Rect mapped = new Rect();
        if (this.rotation == 90) {
            mapped.left = this.previewHeight - original.bottom;
            mapped.top = original.left;
            mapped.right = original.height() + (this.previewHeight - original.bottom);
            mapped.bottom = original.width() + mapped.top;
        } else if (this.rotation == 270) {
            mapped.left = original.top;
            mapped.top = this.previewWidth - original.right;
            mapped.right = original.height() + original.top;
            int s = mapped.top;
            mapped.bottom = original.width() + s;
        } else {
            mapped = original;
        }
        return mapped;
    }

    public static Boolean isReady(FrameAnalyzer analyzer) {
        return analyzer.pendingDone();
    }

    /**
     * Each pair of hex digits forms one byte, with the high digit first: "1f" gives 16 + 15 = 31.
     * With an odd length, charAt throws on the last digit.
     */
    public static byte[] decodeHex(String hex) {
        if (hex == null) {
            return null;
        }
        byte[] data = new byte[(hex.length() / 2)];
        for (int i = 0; i < hex.length(); i += 2) {
            int high = Character.digit(hex.charAt(i), 16) << 4;
            int low = Character.digit(hex.charAt(i + 1), 16);
            data[i / 2] = (byte) (low + high);
        }
        return data;
    }

    /**
     * Returns the engine to DEFAULT mode, reconfiguring it if a still-image analysis switched
     * modes.
     */
    private Boolean pendingDone() {
        return applyMode(AnalysisMode.DEFAULT);
    }

}
