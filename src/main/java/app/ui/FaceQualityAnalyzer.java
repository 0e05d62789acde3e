/*
 * Runs a face quality library over camera frames and bitmaps and reports what it finds in Bundles.
 * Most methods only pass a fixed number and their arguments to one of two switches. The case that
 * runs is that number modulo a divisor computed at call time from SlotStore.next(), so the
 * behaviour lives in the switch cases and not in the method bodies. The frame case throttles by
 * timestamp, then waits for or polls a background loader future, then calls the library under
 * lock. It smooths scores against values kept in resultBundle from earlier frames, writes pass
 * flags, scores, eye points, the face box, a centring test and a size score, and merges them into
 * resultBundle. A settings case stores the caller's bundle, derives the throttle interval,
 * tolerance and centring window, and then pushes positive thresholds into the library, while
 * release cancels the loader and closes the library under the same lock the frame case holds.
 */
package app.ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.StrictMode;

import com.qualevik.face.quality.DaonFaceQuality;
import com.qualevik.face.quality.DaonFaceQualityException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Face quality worker backed by DaonFaceQuality.
 * Scores frames with throttling and a configurable tolerance.
 */
public class FaceQualityAnalyzer extends MessageWorker {

    /**
     * Read only through the static case that returns it, so code outside this class can reach the
     * context. No instance case here reads it.
     */
    public final Context context;
    /**
     * Wall-clock millisecond time of the last frame that passed the throttle. The bitmap and
     * single-frame cases set it back to 0, so their throttle check compares the frame timestamp
     * against zero instead of the previous frame.
     */
    public long lastProcessTime = 0L;
    public int minIntervalMs = 200; // 5 fps default throttle
    /**
     * Stays null until the static setter case stores an instance. The threshold case does nothing
     * while it is null. The frame case calls into it only after the loader check reports ready.
     */
    public DaonFaceQuality faceQuality;
    /**
     * Future for the background loader. The readiness case creates it lazily on first use and
     * reuses it after that. Release cancels it with interruption and clears it, and it does both
     * under lock so neither races with a running frame.
     */
    public Future pendingFuture;

    /**
     * Library rotation mode, from 0 to 3, set by the constructor. Mode 0 passes frames as they
     * are, mode 3 rotates the frame before processing, and modes 1 and 2 pass swapped width and
     * height with the mode.
     */
    public int rotation = 0;

    /**
     * Percentage of a threshold by which a failing score may fall short and still keep the
     * previous passing value. Settings accept only values from 0 to 100, and 0 turns off both the
     * carry-over and the snapping of scores to coarse steps.
     */
    public float tolerancePercent = 10.0F;
    /**
     * Size of the centring window as a percentage of each frame dimension, applied on each side of
     * the frame centre. Settings accept only values from 5 to 100, so the window never collapses
     * to a point.
     */
    public float rectPercent = 10.0F;

    /**
     * Last non-null bundle given to the settings case. It is kept after the derived fields are
     * read from it, and static code can fetch it again.
     */
    public Bundle settings = null;

    /**
     * Used as the detail flag for queued frames. When it is false, tolerance smoothing is skipped,
     * the library is polled with a blocking wait, and the continuity or found indicator is left
     * out of the results.
     */
    public boolean resultsEnabled = true;

    /**
     * Merged with every frame's results and never cleared here. Keys from earlier frames therefore
     * persist, and readScore takes its previous values from this bundle.
     */
    public final Bundle resultBundle = new Bundle();

    /**
     * Guards the library instance and the loader future. Processing a frame and releasing both
     * synchronize on it, so the library is not closed in the middle of a ProcessFrame call.
     */
    public final Object lock = new Object();

    /**
     * Maps a clockwise degree value to a library mode: 270 gives 1, 90 gives 2 and 180 gives 3.
     * Any other value, including 0 or an angle that is not a multiple of 90, leaves rotation at 0.
     */
    public FaceQualityAnalyzer(Context context, int rotation) {
        this.context = context;
        switch (rotation) {
            case 270: this.rotation = 1; break;
            case 90: this.rotation = 2; break;
            case 180: this.rotation = 3; break;
        }
    }

    /**
     * These static accessors each forward their analyzer and arguments to dispatchStatic under a
     * fixed number. They let code outside the class read the context, library, settings and result
     * bundle, set the library, copy an asset, or apply a settings bundle.
     */
    public static DaonFaceQuality accessFaceQuality(FaceQualityAnalyzer analyzer) {
        return (DaonFaceQuality) dispatchStatic(398611, analyzer);
    }

    public static Bundle accessSettings(FaceQualityAnalyzer analyzer) {
        return (Bundle) dispatchStatic(205966, analyzer);
    }

    public static Context accessContext(FaceQualityAnalyzer analyzer) {
        return (Context) dispatchStatic(166097, analyzer);
    }

    public static void accessCopyAsset(FaceQualityAnalyzer analyzer, AssetManager manager, String assetDir,
            String fileName, String destDir) {
        dispatchStatic(73100, analyzer, manager, assetDir, fileName, destDir);
    }

    /**
     * Returns the same instance it stores, so a caller can assign the field and use the value in
     * one expression.
     */
    public static DaonFaceQuality accessSetFaceQuality(FaceQualityAnalyzer analyzer, DaonFaceQuality quality) {
        return (DaonFaceQuality) dispatchStatic(219243, analyzer, quality);
    }

    public static void accessApplySettings(FaceQualityAnalyzer analyzer, Bundle bundle) {
        dispatchStatic(484967, analyzer, bundle);
    }

    public static Bundle accessResultBundle(FaceQualityAnalyzer analyzer) {
        return (Bundle) dispatchStatic(372040, analyzer);
    }

    /**
     * Each override below hands its arguments to dispatch with a fixed number. The casts on the
     * returned Object must match what the selected case stores in result, or a ClassCastException
     * is thrown; an unmatched case goes to the superclass dispatcher instead.
     */
    @Override
    public String getName() {
        return (String) dispatch(372967);
    }

    @Override
    public void reset() {
        dispatch(380625);
    }

    @Override
    public void release() {
        dispatch(146153);
    }

    @Override
    public boolean checkConfig(SignedConfig signedConfig) {
        return (Boolean) dispatch(622824, signedConfig);
    }

    /**
     * The frame analysis overloads differ in what they wrap. The bitmap path converts to a frame
     * without rotation, and the callback variant hands the frame, settings and callback on
     * together to analyzeInternal.
     */
    @Override
    public Bundle analyze(YuvFrame frame) {
        return (Bundle) dispatch(345438, frame);
    }

    @Override
    public Bundle analyze(YuvFrame frame, Bundle settings) {
        return (Bundle) dispatch(285652, frame, settings);
    }

    @Override
    public Bundle analyze(Bitmap bitmap) {
        return (Bundle) dispatch(172719, bitmap);
    }

    @Override
    public void analyze(YuvFrame frame, Bundle settings, AnalysisCallback callback) {
        dispatch(624446, frame, settings, callback);
    }

    @Override
    public void setSettings(Bundle bundle) {
        dispatch(65069, bundle);
    }

    /**
     * Called by the bitmap, single-frame and queued cases. The flag asks the library for detailed
     * results and turns on tolerance smoothing, and the mode selects how the frame's dimensions
     * and rotation reach the library.
     */
    private Bundle processFrame(YuvFrame frame, boolean collectDetailedResults, int rotationMode) {
        return (Bundle) dispatch(79739, frame, collectDetailedResults, rotationMode);
    }

    /**
     * Used only when tolerancePercent is above zero, to snap a smoothed float score down to a
     * coarser step.
     */
    private float scaleFloat(float value) {
        return (Float) dispatch(33234, value);
    }

    /**
     * Integer counterpart used on the inter-eye distance after smoothing, again only when
     * tolerancePercent is above zero.
     */
    private int scaleInt(int value) {
        return (Integer) dispatch(73094, value);
    }

    /**
     * Called with the partially filled result bundle, after the flags, scores and the centring
     * flag have been written, so it can read values already stored in that bundle.
     */
    private float faceSizeScore(Bundle bundle) {
        return (Float) dispatch(484969, bundle);
    }

    private void copyAsset(AssetManager manager, String assetDir, String fileName, String destDir) {
        dispatch(59812, manager, assetDir, fileName, destDir);
    }

    /**
     * Called at the end of the settings case with the stored settings bundle.
     */
    private void applySettings(Bundle bundle) {
        dispatch(465036, bundle);
    }

    /**
     * Called inside the lock with the detail flag, which decides whether to wait for the loader or
     * only poll it.
     */
    private boolean isDetectionEnabled(boolean nonBlocking) {
        return (Boolean) dispatch(332179, nonBlocking);
    }

    /**
     * Called with a freshly measured value, the library threshold for it, and the value read back
     * from resultBundle from earlier frames.
     */
    private float readScore(float measured, float threshold, float previous) {
        return (Float) dispatch(571318, measured, threshold, previous);
    }

    /**
     * Public entry point that passes an outside number straight into the same instance switch.
     * Numbers that match no case here fall through to the superclass with the reduced code.
     */
    @Override
    public Object dispatchCall(int i, Object... args) {
        return dispatch(i, args);
    }

    /**
     * Each case here casts args[0] to the analyzer. The divisor is recomputed from
     * SlotStore.next() on every call, and any code with no case returns null, which the accessors
     * then cast to their return types.
     */
    public static Object dispatchStatic(int i, Object... args) {
        Object result = null;
        switch (i % (0x866613cd ^ SlotStore.next())) {
            case 22:
                result = ((FaceQualityAnalyzer) args[0]).context;
                break;
            case 24: {
                FaceQualityAnalyzer analyzer = (FaceQualityAnalyzer) args[0];
                DaonFaceQuality quality = (DaonFaceQuality) args[1];
                result = quality;
                // The field is written after result is set, but both refer to the same passed
                // instance. A null argument therefore clears the library reference, and later
                // threshold applications become no-ops.
                analyzer.faceQuality = quality;
                break;
            }
            // Unpacks the four remaining arguments in the order the private copyAsset signature
            // expects: asset manager, asset directory, file name and destination directory.
            case 27:
                ((FaceQualityAnalyzer) args[0]).copyAsset((AssetManager) args[1], (String) args[2],
                        (String) args[3], (String) args[4]);
                break;
            case 28:
                ((FaceQualityAnalyzer) args[0]).applySettings((Bundle) args[1]);
                break;
            case 31:
                result = ((FaceQualityAnalyzer) args[0]).faceQuality;
                break;
            case 32:
                result = ((FaceQualityAnalyzer) args[0]).resultBundle;
                break;
            case 33:
                result = ((FaceQualityAnalyzer) args[0]).settings;
                break;
            default:
                return null;
        }
        return result;
    }

    /**
     * The whole switch is wrapped so that any Throwable, including checked exceptions from
     * future.get() or file IO, is rethrown unchanged through rethrow. Callers of these methods can
     * therefore see checked exceptions that their signatures do not declare.
     */
    private Object dispatch(int i, Object... args) {
        try {
            Object result = null;
            // The reduced code, not the original number, is passed on to the superclass when no
            // case here matches.
            int code = i % (0x866613cd ^ SlotStore.next());
            switch (code) {
                case 1: {
                    // Wraps the bitmap as a frame and passes mode 0, so the stored device rotation
                    // is ignored for still images. Detail collection stays off, which means no
                    // tolerance smoothing and a blocking readiness wait.
                    Bitmap bitmap = (Bitmap) args[0];
                    lastProcessTime = 0L;
                    result = processFrame(new YuvFrame(bitmap), false, 0);
                    break;
                }
                case 2: {
                    YuvFrame yuvFrame = (YuvFrame) args[0];
                    // Clearing the throttle time makes the one-off call compare its frame
                    // timestamp against zero. With the default 200 ms interval, any frame stamped
                    // at 200 or later is processed.
                    lastProcessTime = 0L;
                    result = processFrame(yuvFrame, false, rotation);
                    break;
                }
                case 3: {
                    YuvFrame yuvFrame = (YuvFrame) args[0];
                    // An empty frame returns null before the library is touched, so callers of
                    // this path must handle a null bundle.
                    if (yuvFrame.isEmpty()) {
                        result = null;
                        break;
                    }
                    // The results-enabled field doubles as the detail flag here, and the stored
                    // device rotation is used. The returned bundle is empty when the throttle or
                    // the readiness check skipped the frame.
                    Bundle ret = processFrame(yuvFrame, resultsEnabled, rotation);
                    result = ret;
                    short seed = (short) (SeededRandom.next() ^ 0x17ca);
                    int[] chars = new int["".length()];
                    StringCursor cursor = new StringCursor("");
                    int length = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextChar();
                        CharDecoder decoder = CharDecoder.decoderFor(ch);
                        chars[length] = decoder.encode(decoder.shift(ch) - (seed + seed + seed + length));
                        length++;
                    }
                    // when the flag is not set, drop the queued frames so they don't pile up
                    if (!ret.getBoolean(new String(chars, 0, length))) {
                        // Bundle.getBoolean returns false for a missing key. An empty bundle from
                        // a throttled or skipped frame therefore also empties the worker's message
                        // queue.
                        LinkedBlockingQueue<YuvFrame> queue = messageQueue;
                        if (queue != null) {
                            queue.clear();
                        }
                    }
                    break;
                }
                case 4:
                    // Passes through to analyzeInternal without throttling or processing anything
                    // here. Any work happens in that method, together with the callback it
                    // receives.
                    analyzeInternal((YuvFrame) args[0], (Bundle) args[1], (AnalysisCallback) args[2]);
                    break;
                case 7: {
                    // The superclass is released first. Then, under the lock, the library is
                    // closed and the loader is interrupted, so a frame already inside ProcessFrame
                    // finishes before close runs.
                    super.release();
                    synchronized (lock) {
                        if (faceQuality != null) {
                            faceQuality.close();
                        }
                        if (pendingFuture != null) {
                            pendingFuture.cancel(true);
                        }
                        // Clearing the future means a later readiness check submits a new loader
                        // task instead of reusing the cancelled one.
                        pendingFuture = null;
                    }
                    break;
                }
                case 19: {
                    float value = (Float) args[0];
                    // Truncates toward zero to a multiple of 0.05. For example 0.87 minus 0.87 %
                    // 0.05, which is about 0.02, gives about 0.85 within float precision. A
                    // negative input keeps its sign because Java's % does.
                    result = value - value % 0.05F;
                    break;
                }
                case 20: {
                    float measured = (Float) args[0];
                    float threshold = (Float) args[1];
                    float previous = (Float) args[2];
                    // a failing value within the tolerance keeps the previous value if that one passed
                    if (!(measured >= threshold)) {
                        float tolerance = tolerancePercent;
                        // The previous value is kept only if it passed itself, and only when
                        // tolerance is positive. A missing earlier value reads as 0 and so never
                        // counts as passing for a positive threshold. A NaN measurement also fails
                        // the sum check and is returned unchanged.
                        if (tolerance > 0.0F && previous >= threshold
                                && tolerance * threshold / 100.0F + measured >= threshold) {
                            measured = previous;
                        }
                    }
                    result = measured;
                    break;
                }
                case 21: {
                    int value = (Integer) args[0];
                    // Truncates toward zero to a multiple of 5. For example 37 becomes 35 and -7
                    // becomes -5, because the remainder keeps the sign of the value.
                    result = value - value % 5;
                    break;
                }
                case 23: {
                    YuvFrame frame = (YuvFrame) args[0];
                    boolean collectDetailedResults = (Boolean) args[1];
                    int rotationMode = (Integer) args[2];
                    // Result is bound to a fresh bundle before any work, so a throttled frame, a
                    // frame the loader is not ready for, or a failure still returns a bundle,
                    // possibly empty or holding only error entries.
                    Bundle bResults = new Bundle();
                    result = bResults;

                    // The frame's own timestamp is measured against the last accepted time. A
                    // frame closer than minIntervalMs to it is skipped, and so is a negative
                    // difference.
                    if (frame.getTimestamp() - lastProcessTime >= minIntervalMs) {
                        // The next comparison is made against this wall-clock reading and not
                        // against the accepted frame's timestamp.
                        lastProcessTime = System.currentTimeMillis();

                        try {
                            if (false) {
                                throw (DaonFaceQualityException) null;
                            }
                            synchronized (lock) {
                                // Returns false until the loader future has produced true. While
                                // that is so, nothing is written, leaving bResults empty. With
                                // detail on, this only polls; with detail off, it blocks the
                                // caller under the lock until loading finishes.
                                if (isDetectionEnabled(collectDetailedResults)) {
                                    // Mode 0 passes width then height unchanged. Mode 3 rotates
                                    // the pixel data first and then reports mode 0. Modes 1 and 2
                                    // pass height before width and leave the rotation to the
                                    // library.
                                    if (rotationMode == 0) {
                                        faceQuality.ProcessFrame(frame.getData(), frame.getWidth(), frame.getHeight(), rotationMode, 0, collectDetailedResults);
                                    } else if (rotationMode == 3) {
                                        YuvFrame rotatedFrame = frame.rotated();
                                        faceQuality.ProcessFrame(rotatedFrame.getData(), rotatedFrame.getWidth(), rotatedFrame.getHeight(), 0, 0, collectDetailedResults);
                                    } else {
                                        faceQuality.ProcessFrame(frame.getData(), frame.getHeight(), frame.getWidth(), rotationMode, 0, collectDetailedResults);
                                    }

                                    // Without detail collection the raw library confidence is used
                                    // as it is. With detail, it is replaced by the smoothed and
                                    // possibly snapped value.
                                    float faceConfidence = faceQuality.getFaceFoundConfidence();
                                    if (collectDetailedResults) {
                                        float conf = faceQuality.getFaceFoundConfidence();
                                        float threshold = faceQuality.getThresholdFaceConfidence();
                                        int first = SeedSource.next();
                                        int second = SeedSource.next();
                                        // The previous value comes from resultBundle, which still
                                        // holds what earlier frames merged into it. This gives the
                                        // carry-over memory across frames, not just within one
                                        // frame.
                                        faceConfidence = readScore(conf, threshold, resultBundle.getFloat(
                                                StringDecoderC.decodeString("", (short) (first ^ 0xffffca52),
                                                        (short) ~(second ^ 0x5442))));
                                        // Snapping follows smoothing, so a carried-over previous
                                        // value is truncated to the 0.05 grid as well.
                                        if (tolerancePercent > 0) {
                                            faceConfidence = scaleFloat(faceConfidence);
                                        }
                                    }

                                    // The library distance is held as an int. With detail on, the
                                    // smoothed float result is rounded with Math.round before any
                                    // snapping to multiples of 5.
                                    int interEyes = faceQuality.getInterEyesDistance();
                                    if (collectDetailedResults) {
                                        float dist = faceQuality.getInterEyesDistance();
                                        float distThreshold = faceQuality.getThresholdInterEyesDistance();
                                        int offsetSource = Seeds.next();
                                        short offset = (short) ~(offsetSource ^ 0x45e6);
                                        int biasSource = Seeds.next();
                                        short bias = (short) ~(biasSource ^ 0x72b3);
                                        int[] chars = new int["".length()];
                                        StringCursor cursor = new StringCursor("");
                                        int length = 0;
                                        while (cursor.hasNext()) {
                                            int ch = cursor.nextChar();
                                            CharDecoder decoder = CharDecoder.decoderFor(ch);
                                            chars[length] = decoder.encode(decoder.shift(ch) - (offset + length) - bias);
                                            length++;
                                        }
                                        interEyes = Math.round(readScore(dist, distThreshold,
                                                resultBundle.getInt(new String(chars, 0, length))));
                                        if (tolerancePercent > 0) {
                                            interEyes = scaleInt(interEyes);
                                        }
                                    }

                                    // Uses the adjusted distance, so with tolerance on, a distance
                                    // of 58 snapped to 55 fails a threshold of 56 even though the
                                    // raw value passed.
                                    boolean interEyesPassed = interEyes >= faceQuality.getThresholdInterEyesDistance();

                                    float globalScore = faceQuality.getGlobalFaceQualityScore();
                                    if (collectDetailedResults) {
                                        float gScore = faceQuality.getGlobalFaceQualityScore();
                                        float gThreshold = faceQuality.getThresholdGlobalFaceQualityScore();
                                        int seedSource = SeedGenerator.next();
                                        globalScore = readScore(gScore, gThreshold, resultBundle.getFloat(
                                                TextDecoder.decodeText("", (short) (seedSource ^ 0xffffe181))));
                                        if (tolerancePercent > 0) {
                                            globalScore = scaleFloat(globalScore);
                                        }
                                    }
                                    // The global verdict uses the smoothed and snapped score, but
                                    // the face-found verdict on the next line compares the
                                    // library's raw confidence with its threshold.
                                    boolean globalPassed = globalScore >= faceQuality.getThresholdGlobalFaceQualityScore();
                                    boolean faceFound = faceQuality.getFaceFoundConfidence() >= faceQuality.getThresholdFaceConfidence();

                                    String key;
                                    {
                                        int seedSource = Seeds.next();
                                        key = CryptoUtils.decodeString("", (short) ~(seedSource ^ 0x8b8));
                                    }
                                    // Each check gets a boolean entry under a key produced at
                                    // runtime by a decoder call. Readers of this bundle have to
                                    // produce the same key to find the value.
                                    bResults.putBoolean(key, faceFound);

                                    {
                                        int seedSource = RandomSource2.next();
                                        short seed = (short) (seedSource ^ 0x942);
                                        short step = (short) (RandomSource2.next() ^ 0x67fb);
                                        int[] chars = new int["".length()];
                                        StringCursor cursor = new StringCursor("");
                                        int length = 0;
                                        while (cursor.hasNext()) {
                                            int ch = cursor.nextChar();
                                            CharDecoder decoder = CharDecoder.decoderFor(ch);
                                            chars[length] = decoder.encode(decoder.shift(ch) - (seed ^ (length * step)));
                                            length++;
                                        }
                                        key = new String(chars, 0, length);
                                    }
                                    bResults.putBoolean(key, faceQuality.isOnlyOneFacePass());

                                    {
                                        short offset = (short) (PcgRandom.next() ^ 0xffffb073);
                                        short bias = (short) (PcgRandom.next() ^ 0xffffc79f);
                                        int[] chars = new int["".length()];
                                        StringCursor cursor = new StringCursor("");
                                        int length = 0;
                                        while (cursor.hasNext()) {
                                            int ch = cursor.nextChar();
                                            CharDecoder decoder = CharDecoder.decoderFor(ch);
                                            chars[length] = decoder.encode(decoder.shift(ch) - (offset + length) + bias);
                                            length++;
                                        }
                                        key = new String(chars, 0, length);
                                    }
                                    bResults.putBoolean(key, faceQuality.isFaceContinuityPass());

                                    {
                                        int seedSource = SeededRandom.next();
                                        key = CryptoUtils.decodeWithTable("", (short) (seedSource ^ 0xc83));
                                    }
                                    bResults.putBoolean(key, faceQuality.isFrontalPosePass());
                                    bResults.putBoolean(PayloadDecoder.decodePayload("",
                                            (short) (Seeds.next() ^ 0xffffc04e)), faceQuality.isEyesFoundPass());

                                    {
                                        int seedSource = SeedSource.next();
                                        short seed = (short) ~(seedSource ^ 0x5473);
                                        int[] chars = new int["".length()];
                                        StringCursor cursor = new StringCursor("");
                                        int length = 0;
                                        while (cursor.hasNext()) {
                                            int ch = cursor.nextChar();
                                            CharDecoder decoder = CharDecoder.decoderFor(ch);
                                            short tableKey = CryptoUtils.keys[length % CryptoUtils.keys.length];
                                            chars[length] = decoder.encode(decoder.shift(ch) - ((seed + length) ^ tableKey));
                                            length++;
                                        }
                                        key = new String(chars, 0, length);
                                    }
                                    // This entry is true only when the eyes were found and were
                                    // also judged open.
                                    bResults.putBoolean(key, faceQuality.isEyesFoundPass() && faceQuality.isEyesOpenPass());

                                    {
                                        int first = SlotStore.next();
                                        int second = SlotStore.next();
                                        key = OffsetDecoder.decodeWithOffset("", (short) (first ^ 0x27b0), (short) (second ^ 0x3fe3));
                                    }
                                    // Stores the verdict computed from the adjusted inter-eye
                                    // distance, not one read back from the library.
                                    bResults.putBoolean(key, interEyesPassed);

                                    {
                                        int seedSource = SlotStore.next();
                                        key = TextDecoder.decodeWithKey("", (short) (seedSource ^ 0x6ff5),
                                                (short) (SlotStore.next() ^ 0x37bf));
                                    }
                                    bResults.putBoolean(key, faceQuality.isPoseAngleRollPass());

                                    {
                                        int seedSource = PcgRandom2.next();
                                        short seed = (short) (seedSource ^ 0xffffbcd7);
                                        int[] chars = new int["".length()];
                                        StringCursor cursor = new StringCursor("");
                                        int length = 0;
                                        while (cursor.hasNext()) {
                                            int ch = cursor.nextChar();
                                            CharDecoder decoder = CharDecoder.decoderFor(ch);
                                            chars[length] = decoder.encode(decoder.shift(ch) - (seed + seed + length));
                                            length++;
                                        }
                                        key = new String(chars, 0, length);
                                    }
                                    bResults.putBoolean(key, faceQuality.isUniformLightingPass());

                                    {
                                        int seedSource = SeedSource.next();
                                        key = FlagDecoder.decodeFlag("", (short) ~(seedSource ^ 0x4fb3));
                                    }
                                    bResults.putBoolean(key, faceQuality.isSharpnessPass());
                                    bResults.putBoolean(TextDecoder.decodeWithSalt("",
                                            (short) (RandomSource2.next() ^ 0x78fa)), faceQuality.isExposurePass());

                                    {
                                        int seedSource = SeededRandom.next();
                                        key = DataDecoder.decodeData("", (short) (seedSource ^ 0x1a5a),
                                                (short) (SeededRandom.next() ^ 0x13fb));
                                    }
                                    bResults.putBoolean(key, faceQuality.isGrayscaleDensityPass());
                                    bResults.putBoolean(OffsetDecoder.decodeString("",
                                            (short) (RandomSource2.next() ^ 0x27a6)), globalPassed);

                                    // Stores the confidence as it was after smoothing and
                                    // snapping. The other confidences in this group come straight
                                    // from the library.
                                    bResults.putFloat(StringDecoder.decrypt("", (short) (SlotStore.next() ^ 0x6803),
                                            (short) (SlotStore.next() ^ 0xb51)), faceConfidence);
                                    bResults.putFloat(KeyDecoder.decodeFlag("", (short) (PcgRandom.next() ^ 0xfffff89c)),
                                            faceQuality.getOnlyOneFaceConfidence());

                                    {
                                        short mask = (short) (Seeds.next() ^ 0xffffb04c);
                                        int stepSource = Seeds.next();
                                        short step = (short) ~(stepSource ^ 0x31fa);
                                        int[] chars = new int["".length()];
                                        StringCursor cursor = new StringCursor("");
                                        int length = 0;
                                        while (cursor.hasNext()) {
                                            int ch = cursor.nextChar();
                                            CharDecoder decoder = CharDecoder.decoderFor(ch);
                                            chars[length] = decoder.encode((mask ^ (length * step)) + decoder.shift(ch));
                                            length++;
                                        }
                                        key = new String(chars, 0, length);
                                    }
                                    bResults.putFloat(key, faceQuality.getFaceContinuityConfidence());

                                    {
                                        int offsetSource = RandomSource2.next();
                                        short offset = (short) (offsetSource ^ 0x3133);
                                        int biasSource = RandomSource2.next();
                                        short bias = (short) (biasSource ^ 0x4764);
                                        int[] chars = new int["".length()];
                                        StringCursor cursor = new StringCursor("");
                                        int length = 0;
                                        while (cursor.hasNext()) {
                                            int ch = cursor.nextChar();
                                            CharDecoder decoder = CharDecoder.decoderFor(ch);
                                            chars[length] = decoder.encode(decoder.shift(ch) - (offset + length) - bias);
                                            length++;
                                        }
                                        key = new String(chars, 0, length);
                                    }
                                    bResults.putFloat(key, faceQuality.getFrontalPoseConfidence());
                                    bResults.putFloat(TextDecoder.decodeText("", (short) (PcgRandom.next() ^ 0xffffbbe8)),
                                            faceQuality.getEyesFoundConfidence());

                                    {
                                        int seedSource = PcgRandom.next();
                                        key = CryptoUtils.decodeString("", (short) (seedSource ^ 0xffffaf3d));
                                    }
                                    bResults.putFloat(key, faceQuality.getEyesOpenConfidence());

                                    {
                                        int seedSource = SlotStore.next();
                                        short mask = (short) (seedSource ^ 0x6d21);
                                        short step = (short) (SlotStore.next() ^ 0x2c16);
                                        int[] chars = new int["".length()];
                                        StringCursor cursor = new StringCursor("");
                                        int length = 0;
                                        while (cursor.hasNext()) {
                                            int ch = cursor.nextChar();
                                            CharDecoder decoder = CharDecoder.decoderFor(ch);
                                            chars[length] = decoder.encode(decoder.shift(ch) - ((length * step) ^ mask));
                                            length++;
                                        }
                                        key = new String(chars, 0, length);
                                    }
                                    // Stores the adjusted distance that was used for the pass
                                    // verdict above.
                                    bResults.putInt(key, interEyes);

                                    {
                                        int offsetSource = SeedGenerator.next();
                                        short offset = (short) (offsetSource ^ 0xffffdce5);
                                        int biasSource = SeedGenerator.next();
                                        short bias = (short) (biasSource ^ 0xffffcd05);
                                        int[] chars = new int["".length()];
                                        StringCursor cursor = new StringCursor("");
                                        int length = 0;
                                        while (cursor.hasNext()) {
                                            int ch = cursor.nextChar();
                                            CharDecoder decoder = CharDecoder.decoderFor(ch);
                                            chars[length] = decoder.encode(decoder.shift(ch) - (offset + length) + bias);
                                            length++;
                                        }
                                        key = new String(chars, 0, length);
                                    }
                                    bResults.putInt(key, faceQuality.getPoseAngleRoll());

                                    {
                                        int seedSource = SeedSource.next();
                                        key = CryptoUtils.decodeWithTable("", (short) (seedSource ^ 0xffffbe10));
                                    }
                                    bResults.putFloat(key, faceQuality.getUniformLightingConfidence());

                                    {
                                        int seedSource = SeedSource.next();
                                        short seed = (short) ~(seedSource ^ 0x458f);
                                        int[] chars = new int["".length()];
                                        StringCursor cursor = new StringCursor("");
                                        int length = 0;
                                        while (cursor.hasNext()) {
                                            int ch = cursor.nextChar();
                                            CharDecoder decoder = CharDecoder.decoderFor(ch);
                                            chars[length] = decoder.encode((seed ^ length) + decoder.shift(ch));
                                            length++;
                                        }
                                        key = new String(chars, 0, length);
                                    }
                                    bResults.putInt(key, faceQuality.getSharpness());

                                    {
                                        short offset = (short) (SeedGenerator.next() ^ 0xffffb9b2);
                                        int[] chars = new int["".length()];
                                        StringCursor cursor = new StringCursor("");
                                        int length = 0;
                                        while (cursor.hasNext()) {
                                            int ch = cursor.nextChar();
                                            CharDecoder decoder = CharDecoder.decoderFor(ch);
                                            short tableKey = CryptoUtils.keys[length % CryptoUtils.keys.length];
                                            chars[length] = decoder.encode(decoder.shift(ch) - (tableKey ^ (offset + length)));
                                            length++;
                                        }
                                        key = new String(chars, 0, length);
                                    }
                                    bResults.putInt(key, faceQuality.getExposure());

                                    {
                                        int first = SeedGenerator.next();
                                        int second = SeedGenerator.next();
                                        key = OffsetDecoder.decodeWithOffset("", (short) (first ^ 0xffffd590),
                                                (short) (second ^ 0xffffcc22));
                                    }
                                    bResults.putInt(key, faceQuality.getGrayscaleDensity());

                                    {
                                        int seedSource = RandomSource2.next();
                                        short seed = (short) (seedSource ^ 0x2f6a);
                                        int stepSource = RandomSource2.next();
                                        short step = (short) (stepSource ^ 0x5ecd);
                                        int[] chars = new int["".length()];
                                        StringCursor cursor = new StringCursor("");
                                        int length = 0;
                                        while (cursor.hasNext()) {
                                            int ch = cursor.nextChar();
                                            CharDecoder decoder = CharDecoder.decoderFor(ch);
                                            short tableKey = CryptoUtils.keys[length % CryptoUtils.keys.length];
                                            chars[length] = decoder.encode((tableKey ^ (seed + seed + length * step)) + decoder.shift(ch));
                                            length++;
                                        }
                                        key = new String(chars, 0, length);
                                    }
                                    // Stores the smoothed global score, matching the verdict
                                    // recorded earlier.
                                    bResults.putFloat(key, globalScore);

                                    // Only in detail mode: the value is 0 when face continuity
                                    // failed and no face was found, and 1 when either one holds.
                                    if (collectDetailedResults) {
                                        short seed = (short) (SeedSource.next() ^ 0xffffc9c7);
                                        int[] chars = new int["".length()];
                                        StringCursor cursor = new StringCursor("");
                                        int length = 0;
                                        while (cursor.hasNext()) {
                                            int ch = cursor.nextChar();
                                            CharDecoder decoder = CharDecoder.decoderFor(ch);
                                            chars[length] = decoder.encode(decoder.shift(ch) - (seed + seed + length));
                                            length++;
                                        }
                                        bResults.putInt(new String(chars, 0, length),
                                                !faceQuality.isFaceContinuityPass() && !faceFound ? 0 : 1);
                                    }

                                    // The (-1, -1) points and the empty Rect are written when the
                                    // library found no usable face, so readers can tell a missing
                                    // value apart from a real coordinate.
                                    Point leftEye = new Point(-1, -1);
                                    Point rightEye = new Point(-1, -1);
                                    Rect faceBounds = new Rect();

                                    //get other values only if the other confidences were good
                                    if (faceFound && faceQuality.isEyesFoundPass()) {
                                        // Eye positions are read only when a face was found and
                                        // the eyes passed, so unreliable coordinates are never
                                        // reported.
                                        int x = faceQuality.getLeftEyePositionX();
                                        int y = faceQuality.getLeftEyePositionY();
                                        leftEye = new Point(x, y);

                                        x = faceQuality.getRightEyePositionX();
                                        y = faceQuality.getRightEyePositionY();
                                        rightEye = new Point(x, y);
                                    }

                                    {
                                        int seedSource = RandomSource2.next();
                                        short seed = (short) (seedSource ^ 0x58d7);
                                        int[] chars = new int["".length()];
                                        StringCursor cursor = new StringCursor("");
                                        int length = 0;
                                        while (cursor.hasNext()) {
                                            int ch = cursor.nextChar();
                                            CharDecoder decoder = CharDecoder.decoderFor(ch);
                                            chars[length] = decoder.encode(decoder.shift(ch) - (seed ^ length));
                                            length++;
                                        }
                                        key = new String(chars, 0, length);
                                    }
                                    bResults.putParcelable(key, leftEye);

                                    {
                                        int seedSource = PcgRandom.next();
                                        short seed = (short) ~(seedSource ^ 0x2be8);
                                        int[] chars = new int["".length()];
                                        StringCursor cursor = new StringCursor("");
                                        int length = 0;
                                        while (cursor.hasNext()) {
                                            int ch = cursor.nextChar();
                                            CharDecoder decoder = CharDecoder.decoderFor(ch);
                                            chars[length] = decoder.encode(seed + seed + length + decoder.shift(ch));
                                            length++;
                                        }
                                        key = new String(chars, 0, length);
                                    }
                                    bResults.putParcelable(key, rightEye);

                                    if (faceFound) {
                                        // The box corners are read only for a found face. The Rect
                                        // takes left, top, right and bottom from the upper-left
                                        // and lower-right corners.
                                        int left = faceQuality.getFaceBoxUpperLeftCornerX();
                                        int top = faceQuality.getFaceBoxUpperLeftCornerY();
                                        int right = faceQuality.getFaceBoxLowerRightCornerX();
                                        int bottom = faceQuality.getFaceBoxLowerRightCornerY();
                                        faceBounds = new Rect(left, top, right, bottom);
                                    }

                                    {
                                        int first = PcgRandom.next();
                                        int second = PcgRandom.next();
                                        key = DataDecoder.decodeData("", (short) ~(first ^ 0x3f5),
                                                (short) (second ^ 0xfffff7d3));
                                    }
                                    bResults.putParcelable(key, faceBounds);

                                    // For an empty Rect these centres are (0, 0). That point is
                                    // outside the centring window while rectPercent is under 50,
                                    // but can fall inside it above that.
                                    int faceCenterX = faceBounds.centerX();
                                    int faceCenterY = faceBounds.centerY();
                                    int frameWidth = frame.getWidth();
                                    int frameHeight = frame.getHeight();

                                    float width, height;

                                    // Any non-zero mode swaps the dimensions, including mode 3,
                                    // where the frame was rotated before processing.
                                    if (rotationMode == 0) {
                                        width = frameWidth;
                                        height = frameHeight;
                                    } else {
                                        width = frameHeight;
                                        height = frameWidth;
                                    }

                                    // Example: a 640 by 480 frame at mode 0 with rectPercent 10
                                    // gives half-extents of 64 and 48 around the centre (320,
                                    // 240). The face centre must then lie strictly between 256 and
                                    // 384 horizontally and between 192 and 288 vertically.
                                    float rectWidth = width * rectPercent / 100;
                                    float rectHeight = height * rectPercent / 100;

                                    float rectCenterX, rectCenterY;

                                    if (rotationMode == 0) {
                                        rectCenterX = frameWidth / 2f;
                                        rectCenterY = frameHeight / 2f;
                                    } else {
                                        rectCenterX = frameHeight / 2f;
                                        rectCenterY = frameWidth / 2f;
                                    }

                                    // Both comparisons are strict, so a face centre exactly on the
                                    // window edge counts as off-centre.
                                    boolean inCenter = false;
                                    if (faceCenterY < (rectCenterY + rectHeight) && faceCenterY > (rectCenterY - rectHeight)) {
                                        if (faceCenterX < (rectCenterX + rectWidth) && faceCenterX > (rectCenterX - rectWidth)) {
                                            inCenter = true;
                                        }
                                    }

                                    {
                                        int seedSource = SeedSource.next();
                                        key = OffsetDecoder.decodeString("", (short) ~(seedSource ^ 0x73b8));
                                    }
                                    bResults.putBoolean(key, inCenter);

                                    // Computed from entries already in bResults, so it must run
                                    // after the scores above are stored. Any key it reads that is
                                    // missing contributes 0.
                                    float faceSize = faceSizeScore(bResults);

                                    {
                                        int offsetSource = SlotStore.next();
                                        short offset = (short) (offsetSource ^ 0x7379);
                                        int stepSource = SlotStore.next();
                                        short step = (short) (stepSource ^ 0x7cea);
                                        int[] chars = new int["".length()];
                                        StringCursor cursor = new StringCursor("");
                                        int length = 0;
                                        while (cursor.hasNext()) {
                                            int ch = cursor.nextChar();
                                            CharDecoder decoder = CharDecoder.decoderFor(ch);
                                            short tableKey = CryptoUtils.keys[length % CryptoUtils.keys.length];
                                            chars[length] = decoder.encode(decoder.shift(ch) - (tableKey ^ (length * step + offset)));
                                            length++;
                                        }
                                        key = new String(chars, 0, length);
                                    }
                                    bResults.putFloat(key, faceSize);

                                    // The size score is reported only when the global, inter-eye,
                                    // centring and eyes-open checks all pass. Otherwise 0 is
                                    // written under a key built by a different decoder.
                                    if (globalPassed && interEyesPassed && inCenter && faceQuality.isEyesOpenPass()) {
                                        int seedSource = SlotStore.next();
                                        bResults.putFloat(KeyDecoder.decodeFlag("", (short) (seedSource ^ 0x54ec)), faceSize);
                                    } else {
                                        short mask = (short) (SeededRandom.next() ^ 0xbb7);
                                        short step = (short) (SeededRandom.next() ^ 0x487);
                                        int[] chars = new int["".length()];
                                        StringCursor cursor = new StringCursor("");
                                        int length = 0;
                                        while (cursor.hasNext()) {
                                            int ch = cursor.nextChar();
                                            CharDecoder decoder = CharDecoder.decoderFor(ch);
                                            chars[length] = decoder.encode((mask ^ (length * step)) + decoder.shift(ch));
                                            length++;
                                        }
                                        bResults.putFloat(new String(chars, 0, length), 0.0F);
                                    }
                                }
                            }
                        } catch (DaonFaceQualityException e) {
                            // A library exception records its error code and message. Entries
                            // written before the throw stay in the bundle and are merged below.
                            int errorCode = e.getErrorCode();
                            int seedSource = PcgRandom.next();
                            bResults.putInt(TextDecoder.decodeText("", (short) ~(seedSource ^ 0x18fb)), errorCode);
                            String errorMessage = e.getMessage();
                            bResults.putString(CryptoUtils.decodeString("", (short) (RandomSource2.next() ^ 0x3234)), errorMessage);
                        } catch (Exception | Error e) {
                            // Any other throwable, including errors and exceptions from the loader
                            // future raised inside the lock, is turned into a message entry so
                            // processing never throws to the caller.
                            String exception = e.getMessage();
                            int offsetSource = Seeds.next();
                            short offset = (short) ~(offsetSource ^ 0x56f3);
                            int biasSource = Seeds.next();
                            short bias = (short) (biasSource ^ 0xffffe7bb);
                            int[] chars = new int["".length()];
                            StringCursor cursor = new StringCursor("");
                            int length = 0;
                            while (cursor.hasNext()) {
                                int ch = cursor.nextChar();
                                CharDecoder decoder = CharDecoder.decoderFor(ch);
                                chars[length] = decoder.encode(decoder.shift(ch) - (offset + length) - bias);
                                length++;
                            }
                            bResults.putString(new String(chars, 0, length), exception);
                        }
                    }

                    // Runs on every call, even a throttled one. Keys in resultBundle that this
                    // frame did not write keep their older values.
                    resultBundle.putAll(bResults);
                    break;
                }
                case 25: {
                    AssetManager assetManager = (AssetManager) args[0];
                    String assetDir = (String) args[1];
                    String fileName = (String) args[2];
                    String destDir = (String) args[3];
                    // The destination directory is created with its parents if missing. The result
                    // of mkdirs is not checked, so a failure shows up only when the output stream
                    // is opened.
                    File dir = new File(destDir);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    StringBuilder assetPath = StringBuilders.of(assetDir);
                    String separator = File.separator;
                    // The asset is opened at assetDir plus separator plus fileName and written to
                    // destDir plus separator plus fileName. FileOutputStream truncates an existing
                    // file, and try-with-resources closes both streams even on failure.
                    try (InputStream in = assetManager.open(assetPath.append(separator).append(fileName).toString());
                         FileOutputStream out = new FileOutputStream(destDir + separator + fileName)) {
                        // Copies in 1 KiB chunks until read returns -1, writing only the count
                        // actually read so the last partial chunk is not padded.
                        byte[] buffer = new byte[1024];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                        out.flush();
                    }
                    break;
                }
                case 26: {
                    Bundle bundle = (Bundle) args[0];
                    // With no library yet or a null bundle nothing is applied. The thresholds stay
                    // at the library's values until this case runs again with both present.
                    if (faceQuality == null || bundle == null) {
                        break;
                    }
                    try {
                        String key;
                        float val;
                        int intVal;

                        {
                            short mask = (short) (SlotStore.next() ^ 0x6ba7);
                            int stepSource = SlotStore.next();
                            short step = (short) (stepSource ^ 0xbbf);
                            int[] chars = new int["".length()];
                            StringCursor cursor = new StringCursor("");
                            int length = 0;
                            while (cursor.hasNext()) {
                                int ch = cursor.nextChar();
                                CharDecoder decoder = CharDecoder.decoderFor(ch);
                                chars[length] = decoder.encode(decoder.shift(ch) - ((length * step) ^ mask));
                                length++;
                            }
                            key = new String(chars, 0, length);
                        }
                        val = bundle.getFloat(key);
                        // A missing key reads as 0, so only positive values change a threshold.
                        // Zero or negative values leave the library setting as it is; the integer
                        // thresholds below follow the same rule.
                        if (val > 0) {
                            faceQuality.setThresholdFaceConfidence(val);
                        }

                        {
                            int offsetSource = RandomSource2.next();
                            short offset = (short) (offsetSource ^ 0x3a43);
                            short bias = (short) (RandomSource2.next() ^ 0x43c8);
                            int[] chars = new int["".length()];
                            StringCursor cursor = new StringCursor("");
                            int length = 0;
                            while (cursor.hasNext()) {
                                int ch = cursor.nextChar();
                                CharDecoder decoder = CharDecoder.decoderFor(ch);
                                chars[length] = decoder.encode(decoder.shift(ch) - (offset + length) + bias);
                                length++;
                            }
                            key = new String(chars, 0, length);
                        }
                        val = bundle.getFloat(key);
                        if (val > 0) {
                            faceQuality.setThresholdOnlyOneFaceConfidence(val);
                        }

                        key = CryptoUtils.decodeWithTable("", (short) (SeedSource.next() ^ 0xffffacd4));
                        val = bundle.getFloat(key);
                        if (val > 0) {
                            faceQuality.setThresholdEyesFoundConfidence(val);
                        }

                        {
                            int seedSource = SeededRandom.next();
                            key = PayloadDecoder.decodePayload("", (short) (seedSource ^ 0x19ef));
                        }
                        val = bundle.getFloat(key);
                        if (val > 0) {
                            faceQuality.setThresholdEyesOpenConfidence(val);
                        }

                        {
                            int seedSource = RandomSource2.next();
                            key = StringDecoder.deobfuscate("", (short) (seedSource ^ 0x346d));
                        }
                        val = bundle.getFloat(key);
                        if (val > 0) {
                            faceQuality.setThresholdUniformLightingConfidence(val);
                        }

                        key = OffsetDecoder.decodeWithOffset("", (short) (SeededRandom.next() ^ 0x4135),
                                (short) (SeededRandom.next() ^ 0x7a12));
                        val = bundle.getFloat(key);
                        if (val > 0) {
                            faceQuality.setThresholdFrontalPoseConfidence(val);
                        }

                        key = TextDecoder.decodeWithKey("", (short) (SlotStore.next() ^ 0x7daf),
                                (short) (SlotStore.next() ^ 0x3e77));
                        val = bundle.getFloat(key);
                        if (val > 0) {
                            faceQuality.setThresholdGlobalFaceQualityScore(val);
                        }

                        {
                            short seed = (short) (SlotStore.next() ^ 0xe67);
                            int[] chars = new int["".length()];
                            StringCursor cursor = new StringCursor("");
                            int length = 0;
                            while (cursor.hasNext()) {
                                int ch = cursor.nextChar();
                                CharDecoder decoder = CharDecoder.decoderFor(ch);
                                chars[length] = decoder.encode(decoder.shift(ch) - (seed + seed + length));
                                length++;
                            }
                            key = new String(chars, 0, length);
                        }
                        val = bundle.getFloat(key);
                        if (val > 0) {
                            faceQuality.setMinFaceDetectionSize(val);
                        }

                        {
                            int seedSource = SlotStore.next();
                            key = FlagDecoder.decodeFlag("", (short) (seedSource ^ 0x2f3e));
                        }
                        intVal = bundle.getInt(key);
                        if (intVal > 0) {
                            faceQuality.setThresholdInterEyesDistance(intVal);
                        }

                        {
                            short seed = (short) (RandomSource2.next() ^ 0xb86);
                            int[] chars = new int["".length()];
                            StringCursor cursor = new StringCursor("");
                            int length = 0;
                            while (cursor.hasNext()) {
                                int ch = cursor.nextChar();
                                CharDecoder decoder = CharDecoder.decoderFor(ch);
                                chars[length] = decoder.encode(seed + seed + length + decoder.shift(ch));
                                length++;
                            }
                            key = new String(chars, 0, length);
                        }
                        intVal = bundle.getInt(key);
                        if (intVal > 0) {
                            faceQuality.setThresholdRollAngleInDegrees(intVal);
                        }

                        {
                            int seedSource = RandomSource2.next();
                            key = DataDecoder.decodeData("", (short) (seedSource ^ 0x406b),
                                    (short) (RandomSource2.next() ^ 0x4ddd));
                        }
                        intVal = bundle.getInt(key);
                        if (intVal > 0) {
                            faceQuality.setThresholdSharpness(intVal);
                        }

                        {
                            short seed = (short) (SeedGenerator.next() ^ 0xffffc9ac);
                            int[] chars = new int["".length()];
                            StringCursor cursor = new StringCursor("");
                            int length = 0;
                            while (cursor.hasNext()) {
                                int ch = cursor.nextChar();
                                CharDecoder decoder = CharDecoder.decoderFor(ch);
                                short tableKey = CryptoUtils.keys[length % CryptoUtils.keys.length];
                                chars[length] = decoder.encode(((seed + seed + length) ^ tableKey) + decoder.shift(ch));
                                length++;
                            }
                            key = new String(chars, 0, length);
                        }
                        intVal = bundle.getInt(key);
                        if (intVal > 0) {
                            faceQuality.setThresholdExposure(intVal);
                        }

                        {
                            int first = SlotStore.next();
                            int second = SlotStore.next();
                            key = StringDecoder.decrypt("", (short) (first ^ 0x7965), (short) (second ^ 0x63e9));
                        }
                        intVal = bundle.getInt(key);
                        if (intVal > 0) {
                            faceQuality.setThresholdGrayscaleDensity(intVal);
                        }
                    } catch (Exception ignored) {
                        // An exception from any getter or setter ends the whole block, so the
                        // thresholds after the failing one are not applied, and the error is not
                        // reported.
                        ignored.getLocalizedMessage();
                    }
                    break;
                }
                case 29: {
                    boolean nonBlocking = (Boolean) args[0];
                    // The loader is submitted once and then reused until release clears it. A null
                    // second argument is passed to its constructor.
                    if (pendingFuture == null) {
                        pendingFuture = Executor.submitTask(new QualityLoader(this, null));
                    }
                    Future future = pendingFuture;
                    boolean ready = false;
                    if (future != null) {
                        // Blocking mode waits for the loader's Boolean, and an exception thrown in
                        // the task escapes through get. Non-blocking mode returns true only after
                        // the task has finished with true, and false while it is still running.
                        if (!nonBlocking) {
                            ready = (Boolean) future.get();
                        } else if (future.isDone()) {
                            ready = (Boolean) pendingFuture.get();
                        }
                    }
                    result = ready;
                    break;
                }
                case 30: {
                    Bundle bundle = (Bundle) args[0];
                    int factorSeed = Seeds.next();
                    // The result is a float read under one key times another, plus a third float,
                    // plus an int. Missing keys read as 0, so for example factor 0.5, scaled value
                    // 200, sum value 10 and int 3 give 0.5 × 200 + 10 + 3 = 113.
                    float factor = bundle.getFloat(KeyDecoder.decodeFlag("", (short) ~(factorSeed ^ 0x6cc8)));
                    short scaleOffset = (short) (SeedGenerator.next() ^ 0xffff8f41);
                    int scaleSeed = SeedGenerator.next();
                    float scaled = bundle.getFloat(StringDecoderC.decodeString("", scaleOffset,
                            (short) (scaleSeed ^ 0xffffc1f3))) * factor;
                    int first = Seeds.next();
                    int second = Seeds.next();
                    float sum = bundle.getFloat(KeyDecoder.decodeString("", (short) ~(first ^ 0x68b),
                            (short) ~(second ^ 0x49b1))) + scaled;
                    int lastSeed = SeedSource.next();
                    result = sum + bundle.getInt(TextDecoder.decodeText("", (short) (lastSeed ^ 0xffff9596)));
                    break;
                }
                case 959: {
                    int offsetSource = PcgRandom.next();
                    short mask = (short) (offsetSource ^ 0xffffea23);
                    int stepSource = PcgRandom.next();
                    short step = (short) (stepSource ^ 0xffffccd9);
                    int[] chars = new int["".length()];
                    StringCursor cursor = new StringCursor("");
                    int length = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextChar();
                        CharDecoder decoder = CharDecoder.decoderFor(ch);
                        chars[length] = decoder.encode(decoder.shift(ch) - ((length * step) ^ mask));
                        length++;
                    }
                    // Returns the string produced at runtime from the cursor and per-call seeds as
                    // this case's result.
                    result = new String(chars, 0, length);
                    break;
                }
                case 1974:
                    // Passes straight to the superclass reset and does not touch the throttle
                    // time, tolerance or stored results.
                    super.reset();
                    break;
                case 5025: {
                    // The worker is enabled only if the signed config allows the key produced
                    // here. Only then is the library class probed.
                    SignedConfig signedConfig = (SignedConfig) args[0];
                    // check whether the config allows this worker
                    boolean isEnabled = signedConfig.isAllowed(StringDecoderC.decodeWithSeeds("",
                            (short) (SeedGenerator.next() ^ 0xffff89ce),
                            (short) (SeedGenerator.next() ^ 0xffffc84f)));

                    if (isEnabled) {
                        // touch the library class to find out whether it can be loaded
                        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();

                        // The probe runs with disk reads allowed by StrictMode, because loading
                        // the class can read from storage on the calling thread.
                        try {
                            if (false) {
                                throw (ClassNotFoundException) null;
                            }
                            // Reading a static field forces the library class to load and
                            // initialize. A missing class is caught below and disables the worker
                            // instead of failing later during frame processing.
                            int libraryMarker = DaonFaceQuality.a;
                        } catch (ClassNotFoundException e) {
                            isEnabled = false;
                            e.getLocalizedMessage();
                        } finally {
                            // The earlier thread policy is restored in finally, so the relaxed
                            // policy does not leak to the caller even when loading throws.
                            StrictMode.setThreadPolicy(oldPolicy);
                        }
                    }

                    result = isEnabled;
                    break;
                }
                case 5282: {
                    Bundle bundle = (Bundle) args[0];
                    // A null bundle is ignored and every setting stays as it was.
                    if (bundle != null) {
                        settings = bundle;
                        String key;
                        {
                            short seed = (short) (PcgRandom.next() ^ 0xffff8793);
                            int[] chars = new int["".length()];
                            StringCursor cursor = new StringCursor("");
                            int length = 0;
                            while (cursor.hasNext()) {
                                int ch = cursor.nextChar();
                                CharDecoder decoder = CharDecoder.decoderFor(ch);
                                chars[length] = decoder.encode(decoder.shift(ch) - (seed + length));
                                length++;
                            }
                            key = new String(chars, 0, length);
                        }
                        int fps = bundle.getInt(key);
                        // A missing or zero rate keeps the current interval. A positive rate gives
                        // 1000 / fps with integer division, so 30 gives 33 ms and 5 gives 200 ms.
                        // Any rate above 1000, or a negative rate, gives 0, which disables
                        // throttling.
                        if (fps != 0) {
                            if (fps > 0) {
                                minIntervalMs = 1000 / fps;
                            } else {
                                minIntervalMs = 0;
                            }
                        }

                        Bundle currentSettings = settings;
                        boolean enabled = resultsEnabled;
                        {
                            int seedSource = RandomSource2.next();
                            short seed = (short) (seedSource ^ 0x7a59);
                            int[] chars = new int["".length()];
                            StringCursor cursor = new StringCursor("");
                            int length = 0;
                            while (cursor.hasNext()) {
                                int ch = cursor.nextChar();
                                CharDecoder decoder = CharDecoder.decoderFor(ch);
                                chars[length] = decoder.encode((seed ^ length) + decoder.shift(ch));
                                length++;
                            }
                            key = new String(chars, 0, length);
                        }
                        // Defaults to the current value, so a bundle without this key keeps the
                        // previous setting instead of switching detail off.
                        resultsEnabled = currentSettings.getBoolean(key, enabled);

                        // get tolerance
                        currentSettings = settings;
                        float tolerance = tolerancePercent;
                        {
                            short offset = (short) (Seeds.next() ^ 0xffff98fe);
                            int[] chars = new int["".length()];
                            StringCursor cursor = new StringCursor("");
                            int length = 0;
                            while (cursor.hasNext()) {
                                int ch = cursor.nextChar();
                                CharDecoder decoder = CharDecoder.decoderFor(ch);
                                short tableKey = CryptoUtils.keys[length % CryptoUtils.keys.length];
                                chars[length] = decoder.encode(decoder.shift(ch) - ((offset + length) ^ tableKey));
                                length++;
                            }
                            key = new String(chars, 0, length);
                        }
                        float newTolerance = currentSettings.getFloat(key, tolerance);
                        // Values outside 0 to 100, and NaN, are ignored, and the current tolerance
                        // stays.
                        if (newTolerance >= 0.0F && newTolerance <= 100.0F) {
                            tolerancePercent = newTolerance;
                        }

                        currentSettings = settings;
                        float rect = rectPercent;
                        int first = SlotStore.next();
                        int second = SlotStore.next();
                        float newRect = currentSettings.getFloat(OffsetDecoder.decodeWithOffset("",
                                (short) (first ^ 0x5fec), (short) (second ^ 0x45d1)), rect);
                        // Values below 5, above 100, or NaN are ignored. This keeps the window
                        // from shrinking to nothing or reaching past the frame edges.
                        if (newRect >= 5.0F && newRect <= 100.0F) {
                            rectPercent = newRect;
                        }
                        // The library thresholds come from the same stored bundle. They take
                        // effect only if the library instance already exists at this point.
                        applySettings(settings);
                    }
                    break;
                }
                default:
                    return super.dispatchCall(code, args);
            }
            return result;
        } catch (Throwable thrown) {
            // Rethrows through the generic helper so that checked exceptions pass unchanged,
            // without being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so any Throwable, checked or not, is thrown as
     * it is without a wrapper. The RuntimeException return type is never produced; it only lets
     * callers write throw rethrow(...) and satisfy the compiler.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
