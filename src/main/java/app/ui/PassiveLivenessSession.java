/*
 * Runs a passive face-liveness check over a stream of camera frames. Each frame reaches
 * processFrame, which first has the native detector built on a background task through
 * startAnalysis, runInitLiveness and initLiveness. It then feeds the frame and gyro readings to
 * the detector and moves a state machine from IDLE through WAITING, PREPARING and CAPTURING to
 * ANALYSING and COMPLETE, driven by the detector's last frame-query code and by wall-clock timers.
 * When capture ends, resetCapture submits collectBundle in the background; that assesses liveness,
 * saves the template, best image and optional diagnostics archive, and processFrame returns its
 * bundle once the future is done. The detector, the two futures and the state fields are shared
 * between the frame thread and those tasks, with detector access held under lock.
 */
package app.ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.StrictMode;

import com.qualevik.face.passivelivenessv1.DaonFacePassiveLivenessV1;
import com.qualevik.face.passivelivenessv1.DaonFacePassiveLivenessV1Exception;
import com.qualevik.face.quality.DaonFaceQuality;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Future;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Passive liveness check backed by {@link DaonFacePassiveLivenessV1}.
 */
public class PassiveLivenessSession extends MessageWorker<YuvFrame> {

    /**
     * Used for every reflective lookup of directories and the asset manager, for reading device
     * rotation and for saving result files.
     */
    public final Context appContext;

    // Native detector.
    public DaonFacePassiveLivenessV1 livenessDetector;
    /**
     * Holds the startAnalysis result for the latest frame, so it becomes true only once detector
     * set-up has finished; collectBundle returns an empty bundle while it is false.
     */
    public boolean sessionActive = false;

    /**
     * Guards detector calls made from the frame thread, from the background collection task and
     * from release or reset.
     */
    public final Object lock = new Object();

    // Background detector set-up / result collection.
    public Future<Boolean> analysisFuture;
    /**
     * Set by resetCapture when capture ends and cleared only on the IDLE to WAITING step; while it
     * is non-null, resetCapture will not submit a second collection.
     */
    public Future<Bundle> startFuture;

    /**
     * Timestamp of the first active frame, taken from the frame clock; 0 means unset, and
     * totalTime in processFrame is measured from it.
     */
    public long startTime;
    /**
     * Wall-clock millis of the first PREPARING frame, with 0 meaning unset; both idleTimeoutMs and
     * timeoutMs are measured from it.
     */
    public long idleSince = 0;
    /**
     * Counts consecutive CAPTURING frames whose code is 2 or -2. Any other recognised code sets it
     * back to 0.
     */
    public int retryCount = 0;

    /**
     * Written only by setStatus and reset, and read by processFrame to pick its branch.
     */
    public SessionState sessionState = SessionState.IDLE;
    /**
     * Detector rotation code derived in the constructor; it stays 0 for any angle other than 90,
     * 180 or 270.
     */
    public int nativeRotation = 0;

    // Result of the last native frame query.
    public int lastCode = 0;

    // Config.
    public int idleTimeoutMs = 500;
    /**
     * Overall limit in ms, counted from idleSince. With 20000, a frame arriving 20 s after the
     * first PREPARING frame ends the session with status 15.
     */
    public int timeoutMs = 20000;
    /**
     * Capture ends when retryCount exceeds this value. With 10, the 11th consecutive 2 or -2 code
     * ends it; with 0, the first one does.
     */
    public int maxRetries = 10;
    /**
     * A score at or above this passes. The score is forced to 0 when the assessment result is
     * non-zero, so with a positive threshold any non-zero result fails.
     */
    public double livenessThreshold = 0.5;
    /**
     * When set, collectBundle asks the detector for a template at templateQuality before running
     * the assessment.
     */
    public boolean templateEnabled = false;
    public int templateQuality = 80;
    /**
     * Turns on saving each queried frame, computing status messages and building the zip archive
     * at the end.
     */
    public boolean diagnosticsEnabled = false;
    /**
     * Chunk size for the zip copy, used both for the byte buffer and for each BufferedInputStream.
     */
    public int bufferSize = 1024;

    /**
     * Maps degrees to detector codes: 90 gives 1, 180 gives 3 and 270 gives 2. Any other value
     * keeps the default 0.
     */
    public PassiveLivenessSession(Context context, int nativeEnrolRotation) {
        this.appContext = context;
        // Only 90/180/270 are rotated.
        if (nativeEnrolRotation == 90) nativeRotation = 1;
        else if (nativeEnrolRotation == 180) nativeRotation = 3;
        else if (nativeEnrolRotation == 270) nativeRotation = 2;
    }

    @Override
    public String getName() {
        // Returns a name built by SpreadDecoder from a seed-derived key.
        return SpreadDecoder.decode("", (short) (ZetaSeed.value() ^ 0x6913));
    }

    @Override
    public void reset() {
        // Superclass state is reset first; the detector itself is kept and reconfigured below
        // rather than rebuilt.
        super.reset();
        // Clears collected frame data and reapplies the same rotation, colour space, platform and
        // continuity that initLiveness sets; the upright frame size is left as it was.
        synchronized (lock) {
            try {
                if (livenessDetector != null) {
                    livenessDetector.clearFrameData();
                    livenessDetector.setNativeRotation(nativeRotation);
                    livenessDetector.setNativeColorSpace(2);
                    livenessDetector.setDevicePlatform(2);
                    livenessDetector.setContinuity(0);
                }
            } catch (Exception ignored) {
            }
            // The state and timers are reset even when the detector calls above throw, because
            // those exceptions are swallowed. Neither future nor sessionActive is touched here.
            sessionState = SessionState.IDLE;
            startTime = 0;
            idleSince = 0;
        }
    }

    @Override
    public void onRelease() {
        // The superclass is released before the native detector is closed.
        super.onRelease();
        releaseDetector();
    }

    /** Closes the native detector and cancels the pending set-up task. */
    private void releaseDetector() {
        // The detector is closed under lock so it cannot be closed in the middle of a frame query
        // or an assessment.
        synchronized (lock) {
            try {
                if (livenessDetector != null) {
                    livenessDetector.clearFrameData();
                    livenessDetector.close();
                }
            } catch (Exception ignored) {
            }
            // Cancelling with true interrupts a set-up task that is still running. Because
            // analysisFuture becomes null, a later startAnalysis call submits a fresh set-up task.
            if (analysisFuture != null) {
                analysisFuture.cancel(true);
            }
            analysisFuture = null;
        }
    }

    //region configuration
    @Override
    public boolean isConfigValid(SignedConfig config) {
        // Returns true only when the config has the required key and three named classes load
        // after the quality library's class is touched. A ClassNotFoundException or any Error,
        // such as a linkage failure, gives false.
        short keyShift = (short) (GammaSeed.value() ^ 0xffff9cc7);
        short keyStep = (short) (GammaSeed.value() ^ 0xffffacef);
        if (config.hasKey(decodeString("", (value, index) -> (keyShift ^ (index * keyStep)) + value))) {
            // Class loading may read from disk, so disk reads are allowed here; the earlier policy
            // is restored in finally on every path.
            StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
            try {
                // Reading a field forces the quality library's class to load.
                int qualityProbe = DaonFaceQuality.a;
                Class.forName(SpreadDecoder.decodePair("",
                        (short) (ZetaSeed.value() ^ 0x2521), (short) (ZetaSeed.value() ^ 0x701)));
                Class.forName(StepDecoder.decode("", (short) (EpsilonSeed.value() ^ 0x6d42)));
                Class.forName(StringMask.unmask("", (short) (GammaSeed.value() ^ 0xffffc970)));
                return true;
            } catch (ClassNotFoundException | Error e) {
                // The message is fetched and discarded, so the failure only shows up as the false
                // return below.
                e.getLocalizedMessage();
            } finally {
                StrictMode.setThreadPolicy(policy);
            }
        }
        return false;
    }

    @Override
    public void applySettings(Bundle config) {
        // A null bundle leaves every setting as it is, and each getter falls back to the current
        // value when its key is absent.
        if (config != null) {
            idleTimeoutMs = config.getInt(PairDecoder.decode("",
                    (short) (BetaSeed.value() ^ 0x7e69), (short) (BetaSeed.value() ^ 0x468a)), idleTimeoutMs);
            // A zero or negative idle timeout is replaced by the 500 ms default. No other setting
            // is range-checked here.
            if (idleTimeoutMs <= 0) {
                idleTimeoutMs = 500;
            }
            // Read as an int in ms; no lower bound is applied.
            timeoutMs = config.getInt(OffsetDecoder.decode("",
                    (short) (DeltaSeed.value() ^ ~0x4ba), (short) (DeltaSeed.value() ^ ~0x3639)), timeoutMs);

            short qualityShift = (short) (ThetaSeed.value() ^ ~0x59c3);
            // Passed unchanged to createTemplate when templates are enabled.
            templateQuality = config.getInt(decodeString("", (value, index) -> value - (qualityShift + index)),
                    templateQuality);
            short retryShift = (short) (EpsilonSeed.value() ^ 0x7743);
            // This read is not range-checked; a value of 0 ends capture on the first 2 or -2 code.
            maxRetries = config.getInt(decodeString("", (value, index) -> (retryShift ^ index) + value), maxRetries);
            short templateShift = (short) (EtaSeed.value() ^ 0xffff806f);
            templateEnabled = config.getBoolean(decodeString("", (value, index) -> value
                    - (StringMask.KEY_TABLE[index % StringMask.KEY_TABLE.length] ^ (templateShift + index))),
                    templateEnabled);
            short thresholdShift = (short) (GammaSeed.value() ^ 0xffffeeee);
            short thresholdOffset = (short) (GammaSeed.value() ^ ~0xb2f);
            // Read as a double and compared with the assessment score in collectBundle.
            livenessThreshold = config.getDouble(decodeString("",
                    (value, index) -> thresholdShift + index + value - thresholdOffset), livenessThreshold);
            // Also controls whether processFrame saves every queried frame, so it adds disk work
            // on each frame.
            diagnosticsEnabled = config.getBoolean(StepDecoder.decodePair("",
                    (short) (GammaSeed.value() ^ 0xffffb78d), (short) (GammaSeed.value() ^ ~0x2b76)),
                    diagnosticsEnabled);
        }
    }
    //endregion

    @Override
    public Bundle processFrame(YuvFrame yuvFrameData, Bundle initContext) {
        // Pushes each frame to the native detector and moves the session state along with its verdict.
        Bundle returnBundle = new Bundle();
        // Every failure below is caught and written into the returned bundle, so this method does
        // not throw to the worker.
        try {
            // Once COMPLETE, each frame just reports COMPLETE without touching the detector, until
            // reset changes the state.
            if (sessionState == SessionState.COMPLETE) {
                setStatus(SessionState.COMPLETE, -1, returnBundle);
                return returnBundle;
            }
            // The first call submits detector set-up sized to this frame. Until that task is done
            // the result is false, and the frame only gets lastCode added at the end.
            sessionActive = startAnalysis(yuvFrameData.getWidth(), yuvFrameData.getHeight());
            if (sessionActive) {
                // Per-frame sensor readings supplied with the frame.
                BundleState frameState = new BundleState(initContext);
                // The readings are taken as floats from the bundle that BundleState exposes;
                // Bundle.getFloat gives 0 for a missing key.
                double gyroX = frameState.getBundle().getFloat(StepDecoder.decodePair("",
                        (short) (ZetaSeed.value() ^ 0x4ee4), (short) (ZetaSeed.value() ^ 0x1a55)));
                double gyroY = frameState.getBundle().getFloat(StringMask.unfold("",
                        (short) (EtaSeed.value() ^ ~0xb9e)));
                double gyroZ = frameState.getBundle().getFloat(DriftDecoder.decode("",
                        (short) (AlphaSeed.value() ^ 0xffff8c72)));

                // Overall session timeout, counted from the start of the preparing phase.
                if (idleSince != 0 && System.currentTimeMillis() - idleSince >= timeoutMs) {
                    setStatus(SessionState.COMPLETE, 15, returnBundle);
                }

                // On the first active frame totalTime is 0, which keeps an IDLE session in IDLE
                // for that frame.
                if (startTime == 0) {
                    startTime = yuvFrameData.getTimestamp();
                }

                // Elapsed session time, as the native detector expects it.
                long totalTime = yuvFrameData.getTimestamp() - startTime;
                // Frames are no longer fed once capture has ended, so the data being assessed does
                // not change under collectBundle.
                if (sessionState != SessionState.ANALYSING
                        && sessionState != SessionState.COMPLETE) {
                    synchronized (lock) {
                        // Converts the frame planes to the detector's input format, with height
                        // passed before width as encode expects.
                        byte[] queryFrameData = CodecConfig.format.encode(yuvFrameData.getPlaneData(),
                                yuvFrameData.getHeight(), yuvFrameData.getWidth(), FrameEncoding.defaultFormat);

                        // Feed the sensor readings to the detector before this frame's query runs.
                        if (livenessDetector != null) {
                            // Sensor data is queried with the same elapsed time as the frame that
                            // follows, so both refer to one instant.
                            livenessDetector.queryPreviewSensorData(gyroX, gyroY, gyroZ, totalTime);
                            // This is the only place lastCode is updated. With no detector it
                            // keeps its previous value, and the switches below act on that value.
                            lastCode = livenessDetector.queryPreviewFrameData(queryFrameData, totalTime);
                        }
                        // Keep the queried frame when diagnostics are enabled.
                        if (diagnosticsEnabled) {
                            // Runs under lock, so disk writes here delay release and reset.
                            saveFrame(appContext, lastCode, queryFrameData);
                        }
                    }
                }

                // Taken after the timeout check, so a timeout in this frame falls through to the
                // COMPLETE branch.
                SessionState state = sessionState;
                // IDLE moves to WAITING from the second active frame on. Clearing startTime makes
                // the next frame become the new time origin, and clearing startFuture lets a fresh
                // collection be submitted later.
                if (state == SessionState.IDLE && totalTime != 0) {
                    startFuture = null;
                    startTime = 0;
                    idleSince = 0;
                    retryCount = 0;
                    setStatus(SessionState.WAITING, 1, returnBundle);
                } else if (state == SessionState.WAITING) {
                    if (diagnosticsEnabled) {
                        // The message is computed and discarded.
                        resultCodeToStatusMessage(lastCode);
                    }
                    // The positive and negative form of each code are treated alike. For example,
                    // 1 or -3 moves to PREPARING with status 8, 0 stays in WAITING with status 1,
                    // and an unlisted code changes nothing.
                    switch (lastCode) {
                        case -4:
                        case 4:
                            setStatus(SessionState.WAITING, 2, returnBundle);
                            break;
                        case -3:
                        case 1:
                            setStatus(SessionState.PREPARING, 8, returnBundle);
                            break;
                        case -2:
                        case 2:
                            setStatus(SessionState.PREPARING, 0, returnBundle);
                            break;
                        case -1:
                        case 3:
                            setStatus(SessionState.PREPARING, 7, returnBundle);
                            break;
                        case 0:
                            setStatus(SessionState.WAITING, 1, returnBundle);
                            break;
                        default:
                            break;
                    }
                } else if (state == SessionState.PREPARING) {
                    // Every PREPARING frame reports status 0. With idleTimeoutMs at 500, the first
                    // frame arriving 500 ms or more after idleSince moves to CAPTURING without a
                    // status code.
                    setStatus(SessionState.PREPARING, 0, returnBundle);
                    if (idleSince == 0) {
                        idleSince = System.currentTimeMillis();
                    }
                    if (System.currentTimeMillis() - idleSince >= idleTimeoutMs) {
                        setStatus(SessionState.CAPTURING, -1, returnBundle);
                    }
                } else if (state == SessionState.CAPTURING) {
                    // Status 0 is written first; the switch below then overwrites it under the
                    // same key for each listed code.
                    setStatus(SessionState.CAPTURING, 0, returnBundle);
                    if (diagnosticsEnabled) {
                        resultCodeToStatusMessage(lastCode);
                    }
                    switch (lastCode) {
                        case -4:
                        case 4:
                            setStatus(SessionState.CAPTURING, 2, returnBundle);
                            retryCount = 0;
                            break;
                        case -3:
                        case 1:
                            setStatus(SessionState.CAPTURING, 8, returnBundle);
                            retryCount = 0;
                            break;
                        case -2:
                        case 2:
                            // For example, with maxRetries at 10, ten straight 2 codes keep
                            // capturing with status 0, and the eleventh moves to ANALYSING.
                            retryCount = retryCount + 1;
                            if (retryCount > maxRetries) {
                                // State changes before the collection is submitted, so the next
                                // frame already takes the ANALYSING branch and stops feeding the
                                // detector.
                                setStatus(SessionState.ANALYSING, 0, returnBundle);
                                resetCapture();
                            } else {
                                setStatus(SessionState.CAPTURING, 0, returnBundle);
                            }
                            break;
                        case -1:
                        case 3:
                            setStatus(SessionState.CAPTURING, 7, returnBundle);
                            retryCount = 0;
                            break;
                        case 0:
                            setStatus(SessionState.CAPTURING, 1, returnBundle);
                            retryCount = 0;
                            break;
                        default:
                            break;
                    }
                } else if (state == SessionState.ANALYSING) {
                    // Each frame reports ANALYSING until collection finishes. If the task failed,
                    // get throws, the generic handler records the message, and the state stays
                    // ANALYSING.
                    setStatus(SessionState.ANALYSING, 0, returnBundle);
                    // Hand over the collected result once it is ready.
                    Future<Bundle> future = startFuture;
                    if (future != null && future.isDone()) {
                        // The collected bundle replaces the one built so far, so the ANALYSING
                        // status written above is dropped and only the COMPLETE state is added to
                        // it.
                        returnBundle = startFuture.get();
                        setStatus(SessionState.COMPLETE, -1, returnBundle);
                    }
                } else if (state == SessionState.COMPLETE) {
                    setStatus(SessionState.COMPLETE, -1, returnBundle);
                }
            }
        } catch (final DaonFacePassiveLivenessV1Exception dex) {
            // For detector errors, both the native error code and the message are recorded under
            // their own keys.
            int errorCode = dex.getErrorCode();
            short errorShift = (short) (AlphaSeed.value() ^ ~0x63f3);
            short errorOffset = (short) (AlphaSeed.value() ^ 0xfffff6d4);
            returnBundle.putInt(decodeString("", (value, index) -> errorShift + index + value + errorOffset),
                    errorCode);
            returnBundle.putString(IndexDecoder.decode("", (short) (EpsilonSeed.value() ^ 0x6f39)),
                    dex.getMessage());
        } catch (Exception | Error e) {
            // For any other Exception or Error, only its message is recorded.
            returnBundle.putString(StepDecoder.decodeInverse("", (short) (ZetaSeed.value() ^ 0x2028)),
                    e.getMessage());
        }

        // lastCode is added on every path, including failures and frames before set-up finishes,
        // where it is still 0 or an earlier value.
        int code = lastCode;
        short codeShift = (short) (EpsilonSeed.value() ^ 0x256e);
        short codeStep = (short) (EpsilonSeed.value() ^ 0x122d);
        returnBundle.putInt(decodeString("", (value, index) -> value
                - (StringMask.KEY_TABLE[index % StringMask.KEY_TABLE.length] ^ (index * codeStep + codeShift))), code);
        return returnBundle;
    }

    @Override
    public void analyzeFrame(YuvFrame yuvFrameData, Bundle initContext, AnalysisCallback callback) {
        // Only queues the frame, context and callback with the superclass; processFrame is not
        // called directly here.
        enqueueFrame(yuvFrameData, initContext, callback);
    }

    //region helpers

    /**
     * Records the new session state and, when non-negative, a status code.
     *
     * @param sessionState the session state to set
     * @param code          the status code, skipped when negative
     * @param returnBundle output bundle.
     */
    private void setStatus(SessionState sessionState, int code, Bundle returnBundle) {
        // The state field is always updated. The ordinal is written to the bundle only for
        // ordinals 1 to 5, so the first enum constant leaves that key unset.
        this.sessionState = sessionState;
        int ordinal = sessionState.ordinal();
        String stateKey = OffsetDecoder.decode("",
                (short) (BetaSeed.value() ^ 0x5e39), (short) (BetaSeed.value() ^ 0xa2d));
        switch (ordinal) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                returnBundle.putInt(stateKey, ordinal);
                break;
            default:
                break;
        }

        // Callers pass -1 to change state without reporting a status code.
        if (code >= 0) {
            short codeShift = (short) (EpsilonSeed.value() ^ 0x177e);
            returnBundle.putInt(decodeString("", (value, index) -> value - (codeShift + index)), code);
        }
    }

    /** Starts collecting the result in the background unless that has already started. */
    private void resetCapture() {
        // This guard keeps collection to one submission per capture; startFuture is cleared only
        // when IDLE moves to WAITING.
        if (startFuture != null) {
            return;
        }
        // The task calls collectBundle through runCollectBundle, so its checked exceptions surface
        // from the future unchanged.
        startFuture = TaskRunner.submit(() -> runCollectBundle(this));
    }

    /**
     * Dump incoming frames for analysis
     *
     * @param context Application wide context
     * @param lastCode Native engine last result
     * @param frame Actual frame data
     */
    private void saveFrame(Context context, int lastCode, byte[] frame) throws Exception {
        // A null frame writes nothing. Otherwise a base directory is looked up reflectively and
        // called on the context with one null argument.
        if (frame != null) {
            Class<?> contextClass = Class.forName(ShiftDecoder.decodePair("",
                    (short) (BetaSeed.value() ^ 0x6e8e), (short) (BetaSeed.value() ^ 0x2ffa)));
            Class<?>[] parameterTypes = {Class.forName(SpreadDecoder.decode("",
                    (short) (EpsilonSeed.value() ^ 0x5281)))};
            short nameShift = (short) (GammaSeed.value() ^ 0xffffbe45);
            short nameStep = (short) (GammaSeed.value() ^ ~0x2b0d);
            Method method = contextClass.getMethod(
                    decodeString("", (value, index) -> ((index * nameStep) ^ nameShift) + value), parameterTypes);
            // The array holds a single null element, so the method gets one null argument rather
            // than an empty argument list.
            File baseDir = (File) invoke(method, context, new Object[]{null});

            short dirShift = (short) (ZetaSeed.value() ^ 0x6fa8);
            short dirOffset = (short) (ZetaSeed.value() ^ 0x3431);
            String folderPath = new StringBuilder().append(baseDir)
                    .append(decodeString("", (value, index) -> value - (dirShift + index) - dirOffset))
                    .toString();
            // The result of mkdir is ignored, so a folder that already exists does no harm.
            new File(folderPath).mkdir();

            // The file name is the folder, a separator, the frame's code, another piece, the
            // current epoch millis and a suffix. The millis keep names distinct between frames.
            String codeSeparator = StepDecoder.decode("", (short) (ZetaSeed.value() ^ 0x463e));
            short stampShift = (short) (DeltaSeed.value() ^ ~0x1006);
            short extensionShift = (short) (EpsilonSeed.value() ^ 0x75b1);
            short extensionStep = (short) (EpsilonSeed.value() ^ 0x7e03);
            StringBuilder filePath = new StringBuilder().append(folderPath);
            // Status code piece
            filePath.append(codeSeparator)
                    .append(lastCode)
                    // Unique timestamp
                    .append(decodeString("", (value, index) -> value - (stampShift + stampShift + stampShift + index)))
                    .append(new Date().getTime())
                    .append(decodeString("", (value, index) -> value - ((index * extensionStep) ^ extensionShift)));

            // The frame is read as 640 by 480 pixels of four bytes each and written as a JPEG at
            // quality 100.
            Bitmap bitmap1 = decodeBitmap(frame, 640, 480);
            byte[] rawFrame1 = BitmapTransform.toJpegBytes(bitmap1, 100);
            try {
                OutputStream fout = new FileOutputStream(filePath.toString());
                fout.write(rawFrame1);
                // Write failures are swallowed, so a frame that cannot be saved does not affect
                // the session.
                fout.close();
            } catch (Exception e) {
            }
            // The bitmap is recycled even when the write fails.
            bitmap1.recycle();
        }
    }

    /**
     * Runs the liveness assessment on the collected frames and stores its score, verdict, template and
     * best image.
     *
     * @return  The passive liveness data as its bundle.
     */
    private Bundle collectBundle() throws Exception {
        // Returns an empty bundle when the session never became active or no detector exists.
        Bundle returnBundle = new Bundle();
        if (sessionActive) {
            synchronized (lock) {
                DaonFacePassiveLivenessV1 passiveLivenessEngine = livenessDetector;
                if (passiveLivenessEngine != null) {
                    byte[] samplePicture = null;
                    byte[] template = null;
                    if (templateEnabled) {
                        // The template is created before the assessment runs.
                        template = passiveLivenessEngine.createTemplate(templateQuality);
                    }

                    // Get assessment result.
                    int result = livenessDetector.doLivenessAssessment();

                    // The score is read only when the assessment returns 0; any other result
                    // leaves it at 0.
                    double validScore = 0;
                    if (result == 0) {
                        validScore = livenessDetector.getScoreLiveness();
                    }
                    short scoreShift = (short) (ThetaSeed.value() ^ 0xffffc091);
                    short scoreOffset = (short) (ThetaSeed.value() ^ ~0x6fd0);
                    returnBundle.putFloat(decodeString("",
                            (value, index) -> scoreShift + index + value - scoreOffset), (float) validScore);

                    // A pass sets one flag true and another false, and stores the result code from
                    // mapLivenessCode. With a threshold of 0.5, result 0 and score 0.7 give true,
                    // false and code 0. Only a threshold of 0 or below lets a non-zero result
                    // pass, for example 2 mapped to 10.
                    if (validScore >= livenessThreshold) {
                        short passShift = (short) (AlphaSeed.value() ^ 0xffffa2b9);
                        short passStep = (short) (AlphaSeed.value() ^ 0xffffd078);
                        returnBundle.putBoolean(decodeString("", (value, index) ->
                                (StringMask.KEY_TABLE[index % StringMask.KEY_TABLE.length]
                                        ^ (passShift + passShift + index * passStep)) + value), true);
                        returnBundle.putBoolean(StringMask.unfold("", (short) (AlphaSeed.value() ^ 0xffffc021)), false);
                        short resultShift = (short) (AlphaSeed.value() ^ ~0xf61);
                        returnBundle.putInt(decodeString("", (value, index) -> value - (resultShift ^ index)),
                                mapLivenessCode(result));
                    } else {
                        // A fail sets the flags the other way round and always reports code 9.
                        returnBundle.putBoolean(StepDecoder.decodeInverse("",
                                (short) (AlphaSeed.value() ^ 0xffffd66b)), false);
                        short failShift = (short) (ZetaSeed.value() ^ 0x2241);
                        short failOffset = (short) (ZetaSeed.value() ^ 0x1409);
                        returnBundle.putBoolean(decodeString("",
                                (value, index) -> failShift + index + value + failOffset), true);
                        returnBundle.putInt(IndexDecoder.decode("", (short) (EtaSeed.value() ^ 0xffffbccb)), 9);
                    }

                    // A second directory is looked up reflectively with no arguments. The template
                    // and image paths both derive from its absolute path.
                    Class<?> contextClass = Class.forName(ShiftDecoder.decodePair("",
                            (short) (EpsilonSeed.value() ^ 0x5fcf), (short) (EpsilonSeed.value() ^ 0x70ac)));
                    short methodShift = (short) (EtaSeed.value() ^ 0xffff81dc);
                    Method method = contextClass.getMethod(decodeString("",
                            (value, index) -> methodShift + methodShift + methodShift + index + value), new Class[0]);
                    File baseDir = (File) invoke(method, appContext, new Object[0]);
                    short dirShift = (short) (EpsilonSeed.value() ^ 0x2097);
                    short dirStep = (short) (EpsilonSeed.value() ^ 0x2f6f);
                    String absolutePath = baseDir.getAbsolutePath()
                            + decodeString("", (value, index) -> ((index * dirStep) ^ dirShift) + value);
                    String templateName = absolutePath + SpreadDecoder.decodePair("",
                            (short) (EtaSeed.value() ^ 0xfffff266), (short) (EtaSeed.value() ^ ~0xd54));
                    String imageName = absolutePath + StepDecoder.decode("", (short) (GammaSeed.value() ^ ~0x2e71));

                    // Persist the template if one was generated.
                    if (template != null) {
                        // The bundle records templateName, while the bytes are written by
                        // FileUtils under a separately built name.
                        returnBundle.putString(StringMask.unmask("", (short) (GammaSeed.value() ^ 0xffffba3b)),
                                templateName);
                        short templateFileShift = (short) (ZetaSeed.value() ^ 0x19f);
                        short templateFileStep = (short) (ZetaSeed.value() ^ 0x4aaa);
                        FileUtils.saveBytes(appContext, decodeString("",
                                (value, index) -> value - ((index * templateFileStep) ^ templateFileShift)), template);
                    } else {
                        // Without a template, any earlier file at templateName is removed so it is
                        // not taken as this run's output.
                        FileUtils.removeFile(new File(templateName));
                    }

                    // Persist the best frame when the score reaches the threshold.
                    if (validScore >= livenessThreshold) {
                        // The best frame is only captured on a pass, so a fail always removes any
                        // earlier image file.
                        samplePicture = captureFrame();
                    }
                    if (samplePicture != null) {
                        returnBundle.putString(OffsetDecoder.decode("",
                                (short) (AlphaSeed.value() ^ ~0x2f90), (short) (AlphaSeed.value() ^ ~0x2848)), imageName);
                        short imageFileShift = (short) (ZetaSeed.value() ^ 0x5a0a);
                        FileUtils.saveBytes(appContext, decodeString("",
                                (value, index) -> value - (imageFileShift + index)), samplePicture);
                    } else {
                        FileUtils.removeFile(new File(imageName));
                    }

                    // Attach the diagnostics archive when diagnostics are enabled.
                    if (diagnosticsEnabled) {
                        // The archive path is added only when the archive was written;
                        // buildStatusMessage returns null on any failure.
                        String archivePath = buildStatusMessage(validScore, returnBundle);
                        if (archivePath != null) {
                            returnBundle.putString(FoldDecoder.decode("", (short) (BetaSeed.value() ^ 0x582a)),
                                    archivePath);
                        }
                    }
                }
            }
        }
        return returnBundle;
    }

    /**
     * Encodes the detector's best frame, rotated upright, as JPEG.
     *
     * @return the JPEG bytes, or null when there is no best frame
     */
    private byte[] captureFrame() throws Exception {
        // Returns null when there is no detector or the best frame is null or empty.
        byte[] result = null;
        if (livenessDetector != null) {
            byte[] samplePicture = livenessDetector.getBestFrameRGBArray();
            if (samplePicture != null && samplePicture.length > 0) {
                // ints has an opaque 0xAARRGGBB value for each pixel
                int[] ints = new int[samplePicture.length / 3];
                int index = 0;
                for (int i = 0; i < samplePicture.length; i += 3) {
                    int red = 0xFF000000 | ((samplePicture[i] & 0xFF) << 16);
                    int green = (samplePicture[i + 1] & 0xFF) << 8;
                    int blue = (samplePicture[i + 2] & 0xFF);
                    int value = red | green | blue;
                    ints[index++] = value;
                }

                // Bitmap.createBitmap needs at least width times height colours in ints.
                Bitmap bitmap = Bitmap.createBitmap(ints, (int) livenessDetector.getBestFrameWidth(), (int) livenessDetector.getBestFrameHeight(), Bitmap.Config.ARGB_8888);

                // A rotation of 90 and one of 270 are swapped, while 0 and 180 stay the same. For
                // example, a device at 90 turns the image by 270.
                int rotation = CameraOrientation.getDeviceRotation(appContext);
                if (rotation == 270) {
                    rotation = 90;
                } else if (rotation == 90) {
                    rotation = 270;
                }
                Bitmap bitmap2 = BitmapTransform.rotate(bitmap, rotation, false);

                // Only the rotated bitmap is recycled here, after encoding.
                result = BitmapTransform.toJpegBytes(bitmap2, 100);
                // Now free the data
                bitmap2.recycle();
            }
        }
        return result;
    }

    /**
     * Builds a bitmap from 4-byte pixels laid out as R, G, B, A.
     */
    private Bitmap decodeBitmap(byte[] frame, int width, int height) {
        // Each group of 4 bytes in R, G, B, A order becomes one 0xAARRGGBB int. For example, 0x10,
        // 0x20, 0x30, 0x80 gives 0x80102030, and trailing bytes short of a full group are ignored.
        int[] colors = new int[frame.length / 4];
        int index = 0;
        for (int i = 0; index < colors.length; i += 4) {
            int red = frame[i] & 0xFF;
            int green = frame[i + 1] & 0xFF;
            int blue = frame[i + 2] & 0xFF;
            int alpha = frame[i + 3] & 0xFF;
            int value = (red << 16) | (green << 8) | blue | (alpha << 24);
            colors[index++] = value;
        }
        Bitmap outputImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // setPixels reads width times height colours with a stride of width and throws if colors
        // holds fewer.
        outputImage.setPixels(colors, 0, width, 0, 0, width, height);
        return outputImage;
    }

    /**
     * Creates and configures a new native detector.
     * @return true once the detector is set up
     */
    private Boolean initLiveness(int uprightWidth, int uprightHeight) throws Exception {
        // The asset manager is taken from the context reflectively and passed to the detector
        // constructor.
        Class<?> contextClass = Class.forName(FoldDecoder.decode("", (short) (EtaSeed.value() ^ ~0x268e)));
        short nameShift = (short) (EtaSeed.value() ^ 0xffffe847);
        Method method = contextClass.getMethod(decodeString("", (value, index) -> value
                - ((nameShift + index) ^ StringMask.KEY_TABLE[index % StringMask.KEY_TABLE.length])), new Class[0]);
        AssetManager manager = (AssetManager) invoke(method, appContext, new Object[0]);

        livenessDetector = new DaonFacePassiveLivenessV1(manager);
        livenessDetector.setNativeRotation(nativeRotation);
        // Declare the post-rotation (upright) frame size.
        livenessDetector.setUprightFrameWidth(uprightWidth);
        livenessDetector.setUprightFrameHeight(uprightHeight);
        // These three settings match those in reset, so reset puts the detector back to the same
        // configuration.
        livenessDetector.setNativeColorSpace(2);
        livenessDetector.setDevicePlatform(2);
        livenessDetector.setContinuity(0);
        return Boolean.TRUE;
    }

    /**
     * Maps the native assessment result to the reported confidence code.
     */
    private int mapLivenessCode(int assessmentResult) {
        // Assessment results 2, 3, 4 and 5 map to 10, 13, 11 and 12; any other result, including
        // 0, maps to 0.
        switch (assessmentResult) {
            case 2:
                return 10;
            case 3:
                return 13;
            case 4:
                return 11;
            case 5:
                return 12;
            default:
                return 0;
        }
    }

    /** Sets the detector up in the background; true once that has finished. */
    private boolean startAnalysis(int nativeWidth, int nativeHeight) throws Exception {
        // Only the first call submits set-up; later calls just poll the same future.
        if (analysisFuture == null) {
            synchronized (lock) {
                analysisFuture = TaskRunner.submit(() -> runInitLiveness(this, nativeWidth, nativeHeight));
            }
        }
        Future<Boolean> future = analysisFuture;
        // A failed set-up makes get throw on every later frame, because analysisFuture stays set
        // until release.
        return future != null && future.isDone() ? analysisFuture.get() : false;
    }

    /** Status text for a native frame-query result code. */
    public static String resultCodeToStatusMessage(int code) {
        // The codes are grouped in the same pairs as the processFrame switches. Codes 2 and -2
        // fall through to the default message along with any unknown code.
        switch (code) {
            case 0: {
                short shift = (short) (EtaSeed.value() ^ 0xffffc92e);
                return decodeString("", (value, index) -> value - (index ^ shift));
            }
            case -1:
            case 3: {
                short shift = (short) (ZetaSeed.value() ^ 0x2864);
                return decodeString("", (value, index) -> shift + shift + index + value);
            }
            case -3:
            case 1: {
                short shift = (short) (ZetaSeed.value() ^ 0x1c24);
                short offset = (short) (ZetaSeed.value() ^ 0x3631);
                return decodeString("", (value, index) -> shift + index + value + offset);
            }
            case -4:
            case 4:
                return IndexDecoder.decode("", (short) (BetaSeed.value() ^ 0x7de));
            default: {
                short shift = (short) (AlphaSeed.value() ^ 0xffffa709);
                return decodeString("", (value, index) -> value - (shift + shift + index));
            }
        }
    }

    /**
     * Packs the stored diagnostic frames and the result's files into a zip archive.
     *
     * @return the archive path, or null when it could not be written
     */
    private String buildStatusMessage(double livenessScore, Bundle resultState) {
        // The archive name is a prefix, the score as a rounded percentage, a separator, the
        // current date in a US-locale format and a suffix. For example, a score of 0.734 gives 73.
        short prefixShift = (short) (AlphaSeed.value() ^ 0xffffb497);
        short prefixOffset = (short) (AlphaSeed.value() ^ ~0x607d);
        String prefix = decodeString("", (value, index) -> value - (prefixShift + index) - prefixOffset);
        try {
            short classShift = (short) (BetaSeed.value() ^ 0x1340);
            Class<?> contextClass = Class.forName(decodeString("", (value, index) -> classShift + index + value));
            Class<?>[] parameterTypes = {Class.forName(StringMask.unmask("",
                    (short) (AlphaSeed.value() ^ 0xffffe6b5)))};
            Method method = contextClass.getMethod(PairDecoder.decode("",
                    (short) (GammaSeed.value() ^ 0xfffface0), (short) (GammaSeed.value() ^ ~0xe4d)), parameterTypes);
            // As in saveFrame, the directory method gets one null argument.
            File baseDir = (File) invoke(method, appContext, new Object[]{null});
            File framesDir = new File(baseDir + OffsetDecoder.decode("",
                    (short) (AlphaSeed.value() ^ 0xffffb2c1), (short) (AlphaSeed.value() ^ 0xffffe172)));
            long score = Math.round(livenessScore * 100.0);
            Date date = new Date();
            DateFormat format = new SimpleDateFormat(StringMask.unshift("",
                    (short) (DeltaSeed.value() ^ 0xffffe89b)), Locale.US);
            short separatorShift = (short) (GammaSeed.value() ^ 0xffffd8a8);
            String archiveName = prefix + score
                    + decodeString("", (value, index) -> (separatorShift ^ index) + value)
                    + format.format(date)
                    + ShiftDecoder.decode("", (short) (GammaSeed.value() ^ 0xffffbec8));
            File[] files = FileUtils.listFiles(framesDir);
            // Up to two paths stored in the result bundle are added after the saved frames.
            String firstPath = resultState.getString(IndexDecoder.decodePair("",
                    (short) (GammaSeed.value() ^ 0xffffa379), (short) (GammaSeed.value() ^ 0xffffb779)));
            String secondPath = resultState.getString(StepDecoder.decodePair("",
                    (short) (AlphaSeed.value() ^ ~0x460f), (short) (AlphaSeed.value() ^ 0xffffb95b)));
            if (firstPath != null && secondPath != null) {
                // When both paths exist, firstPath takes the last slot and secondPath the one
                // before it.
                files = Arrays.copyOf(files, files.length + 2);
                files[files.length - 1] = new File(firstPath);
                files[files.length - 2] = new File(secondPath);
            } else if (firstPath != null) {
                files = Arrays.copyOf(files, files.length + 1);
                files[files.length - 1] = new File(firstPath);
            } else if (secondPath != null) {
                files = Arrays.copyOf(files, files.length + 1);
                files[files.length - 1] = new File(secondPath);
            }
            // The frames folder is deleted only after zipping succeeds. Any exception skips the
            // delete and returns null.
            zipFiles(files, baseDir + archiveName);
            FileUtils.deleteDirectory(framesDir);
            return baseDir + archiveName;
        } catch (Exception e) {
            return null;
        }
    }

    /** Writes the given files into a zip archive at {@code zipPath}. */
    public void zipFiles(File[] files, String zipPath) {
        // Each file becomes one entry named by its file name alone, without its folder.
        // ZipOutputStream throws on a duplicate entry name, and every failure is rethrown
        // unchecked.
        try {
            FileOutputStream fileStream = new FileOutputStream(zipPath);
            ZipOutputStream zipStream = new ZipOutputStream(new BufferedOutputStream(fileStream));
            byte[] buffer = new byte[bufferSize];
            for (File file : files) {
                BufferedInputStream input = new BufferedInputStream(new FileInputStream(file), bufferSize);
                String name = file.getName();
                short entryShift = (short) (AlphaSeed.value() ^ 0xffffe1fd);
                Class<?> entryClass = Class.forName(decodeString("", (value, index) -> value
                        - (StringMask.KEY_TABLE[index % StringMask.KEY_TABLE.length] ^ (entryShift + index))));
                Class<?>[] parameterTypes = {Class.forName(IndexDecoder.decodePair("",
                        (short) (GammaSeed.value() ^ 0xffff8dcc), (short) (GammaSeed.value() ^ 0xffffb381)))};
                // The entry is built reflectively through a one-argument constructor that takes
                // the name. A failure inside that constructor is unwrapped so the original
                // exception propagates.
                Constructor<?> constructor = entryClass.getConstructor(parameterTypes);
                Object entry;
                try {
                    constructor.setAccessible(true);
                    entry = constructor.newInstance(name);
                } catch (InvocationTargetException e) {
                    throw rethrow(e.getCause());
                }
                zipStream.putNextEntry((ZipEntry) entry);
                int read;
                // Copies in chunks of up to bufferSize bytes until read returns -1 at end of file.
                while ((read = input.read(buffer, 0, bufferSize)) != -1) {
                    zipStream.write(buffer, 0, read);
                }
                input.close();
            }
            // Closing the zip stream finishes the archive and closes the buffered and file streams
            // under it.
            zipStream.close();
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    /** Background entry point that sets the detector up. */
    public static Boolean runInitLiveness(PassiveLivenessSession session, int width, int height) {
        // The checked exceptions of initLiveness leave the task through rethrow, so the future
        // reports the original exception.
        try {
            return session.initLiveness(width, height);
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    /** Background entry point that collects the final result. */
    public static Bundle runCollectBundle(PassiveLivenessSession session) {
        try {
            return session.collectBundle();
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    /** Routes a numeric call id to the matching member; unknown ids go to the superclass. */
    @Override
    public Object dispatch(int id, Object... args) {
        // The id is reduced modulo a seed-derived value, and each case casts args by position.
        // Wrong types or too few args throw, and that is rethrown unchecked.
        try {
            int code = id % (0x866613cd ^ ZetaSeed.value());
            switch (code) {
                case 3:
                    return processFrame((YuvFrame) args[0], (Bundle) args[1]);
                case 4:
                    analyzeFrame((YuvFrame) args[0], (Bundle) args[1], (AnalysisCallback) args[2]);
                    return null;
                case 7:
                    onRelease();
                    return null;
                case 11:
                    zipFiles((File[]) args[0], (String) args[1]);
                    return null;
                case 20:
                    return decodeBitmap((byte[]) args[0], (Integer) args[1], (Integer) args[2]);
                case 21:
                    return buildStatusMessage((Double) args[0], (Bundle) args[1]);
                case 23:
                    saveFrame((Context) args[0], (Integer) args[1], (byte[]) args[2]);
                    return null;
                case 24:
                    setStatus((SessionState) args[0], (Integer) args[1], (Bundle) args[2]);
                    return null;
                case 25:
                    return startAnalysis((Integer) args[0], (Integer) args[1]);
                case 26:
                    return mapLivenessCode((Integer) args[0]);
                case 27:
                    return initLiveness((Integer) args[0], (Integer) args[1]);
                case 29:
                    resetCapture();
                    return null;
                case 31:
                    return captureFrame();
                case 32:
                    return collectBundle();
                case 33:
                    releaseDetector();
                    return null;
                case 959:
                    return getName();
                case 1974:
                    reset();
                    return null;
                case 5025:
                    return isConfigValid((SignedConfig) args[0]);
                case 5282:
                    applySettings((Bundle) args[0]);
                    return null;
                default:
                    // The superclass receives the reduced code, not the original id.
                    return super.dispatch(code, args);
            }
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    /** Static counterpart of {@link #dispatch}; unknown ids give null. */
    public static Object dispatchStatic(int id, Object... args) {
        // Uses the same modulus as dispatch. Unknown ids return null rather than throwing.
        switch (id % (0x866613cd ^ ZetaSeed.value())) {
            case 22:
                return resultCodeToStatusMessage((Integer) args[0]);
            case 28:
                return runCollectBundle((PassiveLivenessSession) args[0]);
            case 30:
                return runInitLiveness((PassiveLivenessSession) args[0], (Integer) args[1], (Integer) args[2]);
            default:
                return null;
        }
    }

    /** Maps a decoded character value at the given index to its output value. */
    private interface CharStep {
        int apply(int value, int index);
    }

    /** Rebuilds an obfuscated string, passing each decoded character value through {@code step}. */
    private static String decodeString(String encoded, CharStep step) {
        // The array is sized by UTF-16 length, which is never less than the number of code points,
        // so it cannot overflow.
        int[] codePoints = new int[encoded.length()];
        CodePointCursor cursor = new CodePointCursor(encoded);
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Each code point is decoded by its own codec, passed through step with its position,
            // and then re-encoded by the same codec.
            codePoints[index] = codec.encode(step.apply(codec.decode(codePoint), index));
            index++;
        }
        // Only the filled part of the array is used, since surrogate pairs make index smaller than
        // the array length.
        return new String(codePoints, 0, index);
    }

    /** Invokes a reflected method, rethrowing whatever the target threw. */
    private static Object invoke(Method method, Object target, Object[] args) throws Exception {
        try {
            // Makes the call work even when the reflected method is not public.
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            // The target's own exception is thrown in place of the InvocationTargetException
            // wrapper.
            throw rethrow(e.getCause());
        }
    }

    /**
     * The cast to T is erased, so a checked exception passes through without being declared. The
     * RuntimeException return type only lets callers write throw rethrow(e); the method never
     * returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

//endregion
}
