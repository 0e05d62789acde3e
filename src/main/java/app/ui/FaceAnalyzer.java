/*
 * Coordinates a set of named analysis workers over camera frames and bitmaps, and chooses which
 * workers to build from the bits of an integer mode. A constructor first reads a signed config. It
 * then builds the workers for the mode through addWorker, which checks each one against that
 * config. Later calls such as loadImage, analyzeFace and detectFaces send a frame or bitmap to
 * every registered worker and merge the bundles they return. Results from frame processing collect
 * in resultBundle and reach the current ImageLoader through submitInternal, with resultLock
 * guarding the worker list and lock guarding resultBundle.
 */
package app.ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Size;

import com.qualevik.sdk.face.LightReflectionView;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.IntBinaryOperator;

public class FaceAnalyzer {

    /**
     * Bit values tested with hasFlag against a mode. Each _B name repeats the value of its pair,
     * and MASK_5 and MASK_MODE are combinations: 5 = 4|1 and 77 = 64|8|4|1. With the default mode
     * 77, the constructor builds the quality (4), liveness (64), orientation (8) and
     * FrameAnalyzer-with-true (1) workers, and none of the 2, 16, 32, 128, 256 or 512 ones.
     */
    public static final int MASK_NONE = 0;
    public static final int MASK_1 = 1;
    public static final int MASK_1_B = 1;
    public static final int MASK_2 = 2;
    public static final int MASK_2_B = 2;
    public static final int MASK_4 = 4;
    public static final int MASK_5 = 5;
    public static final int MASK_8 = 8;
    public static final int MASK_8_B = 8;
    public static final int MASK_16 = 16;
    public static final int MASK_32 = 32;
    public static final int MASK_64 = 64;
    public static final int MASK_64_B = 64;
    public static final int MASK_128 = 128;
    public static final int MASK_256 = 256;
    public static final int MASK_512 = 512;
    public static final int MASK_MODE = 77;

    public static int sharedValue;

    /**
     * Guards the analyzers list, isRunning and the walk over workers in applySize. resetAll takes
     * lock while holding this monitor.
     */
    public static final Object resultLock = new Object();

    /**
     * Guards resultBundle, which submitInternal, storeBundle and resetAll write.
     */
    public static final Object lock = new Object();

    /**
     * Receives state from submitInternal. finishCapture, resetAll and applyName replace it with a
     * fresh instance, so a reference returned earlier by loadImage is no longer notified by this
     * class after such a call.
     */
    public ImageLoader imageLoader;
    /**
     * Registered workers in insertion order, at most one per name as addWorker enforces. Read
     * under resultLock everywhere except attachView and storeBundle.
     */
    public final ArrayList<MessageWorker> analyzers = new ArrayList<>();
    /**
     * Main executor from AppContextCompat.getMainExecutor, used by loadFrame.
     */
    public final Executor executor;
    public final Context context;

    /**
     * Parsed once in the constructor. addWorker passes it to each worker's acceptsConfig before
     * registering it.
     */
    public final SignedConfig signedConfig;

    /**
     * Last frame size stored by setSize, 0 until then. analyzeEncoded uses these values to read
     * raw bytes, so they must match the bytes passed there.
     */
    public int width = 0;
    public int height = 0;
    /**
     * Read once from the context and handed to every worker constructor. analyzeWithRotation uses
     * it to rotate a bitmap back.
     */
    public final int cameraOrientation;
    /**
     * Holds mode bits, not an angle. It is set from the mode in the constructor and in setFlags,
     * and the constructor adds bit 8 when bit 128 is present; isFlagSet and every BundleState
     * built here read it.
     */
    public int rotation;
    /**
     * Set only for modes with bit 16 or 32. Without it, the score methods return 0.0f, the bundle
     * methods an empty bundle, and the encode methods null.
     */
    public BitmapAnalyzer bitmapAnalyzer = null;
    /**
     * Caller-supplied bundle from setBundle or setWriter. It is forwarded to workers and attached
     * to each BundleState built here.
     */
    public Bundle bundle;

    /**
     * The FaceQualityAnalyzer, set only when bit 4 is present. analyzeWithRotation returns null
     * without it.
     */
    public MessageWorker worker = null;

    /**
     * Results merged by submitInternal, cleared by resetAll and storeBundle, and always accessed
     * under lock.
     */
    public final Bundle resultBundle = new Bundle();
    /**
     * When false, submitInternal forwards each incoming bundle alone instead of the accumulated
     * one. setRotated toggles it.
     */
    public boolean enabled = true;
    /**
     * Set true by resetAll and false by finishCapture, in both cases under resultLock.
     */
    public boolean isRunning = false;

    // Loads the shared engine instance.
    public static void ensureLoaded() {
        // Reading the static field forces EngineHolder's class initialization on the first call.
        // Later calls find the class already initialized and do nothing more.
        EngineHolder instance = EngineHolder.INSTANCE;
    }

    /**
     * Same effect as ensureLoaded. Both are also reachable through dispatchStatic.
     */
    public static void preload() {
        ensureLoaded();
    }

    /**
     * Tries an asset name computed from ConfigSeed, then a second name computed from StreamSeed if
     * the first gives null. Returns null when neither can be opened.
     */
    public static InputStream openConfigStream(Context context) {
        short offset = (short) (ConfigSeed.get() ^ 0xb3a);
        int seed = ConfigSeed.get();
        short step = (short) (seed ^ 0x879);
        // decodeText builds the asset name with an operator that combines offset, step and
        // KeyTable.keys, indexed by code point position modulo the table length.
        InputStream stream = openStream(context, decodeText("",
                (value, index) -> value - ((index * step + offset) ^ KeyTable.keys[index % KeyTable.keys.length])));
        // The second attempt's result is returned as is, null included.
        if (stream == null) {
            int fallbackSeed = StreamSeed.get();
            short shift = (short) (fallbackSeed ^ 0xffffcb83);
            stream = openStream(context, decodeText("", (value, index) -> shift + shift + shift + index + value));
        }
        return stream;
    }

    /**
     * Obtains an AssetManager by reflection: it looks up a class and a public no-arg method, both
     * named by decoders, invokes the method on the context, casts the result and opens str. A
     * missing class, missing method, missing asset or any other Exception, including the unwrapped
     * cause of the invoked method, gives null. Only an Error gets out, and rethrow passes it on
     * unchanged.
     */
    public static InputStream openStream(Context context, String str) {
        try {
            int seed = PrimarySeed.get();
            String className = TextDecoder.decode("", (short) (seed ^ 0x2021), (short) (PrimarySeed.get() ^ 0x37f3));
            Class<?> cls;
            try {
                cls = Class.forName(className);
            } catch (Exception e) {
                return null;
            }
            int first = MethodSeed.get();
            int second = MethodSeed.get();
            String methodName = NameDecoder.decode("", (short) (first ^ 0xffffda94), (short) (second ^ 0xffffe7a1));
            try {
                Method method = cls.getMethod(methodName, new Class[0]);
                Object assets;
                try {
                    // setAccessible(true) turns off Java access checks for this reflective call.
                    method.setAccessible(true);
                    assets = method.invoke(context, new Object[0]);
                } catch (InvocationTargetException e) {
                    // Unwrapping exposes the invoked method's own exception. If it is an
                    // Exception, the catch below turns it into null.
                    throw e.getCause();
                }
                // AssetManager.open throws IOException for a missing asset, which the catch below
                // also turns into null.
                return ((AssetManager) assets).open(str);
            } catch (Exception e) {
                return null;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Reads a SignedConfig from the stream and continues only if it is signed. It gets a String
     * from the context by reflection (a no-arg method on a class, both named by decoders) and
     * checks that it starts with the config's host. On a host match, the config is returned only
     * if isExpiryValid reports false; in every other case an Exception with a computed message is
     * thrown. rethrow lets that checked Exception leave this method, and so the constructors,
     * undeclared.
     */
    private SignedConfig parseConfig(Context context, InputStream inputStream) {
        try {
            SignedConfig signedConfig = new SignedConfig(inputStream);
            if (signedConfig.isSigned()) {
                int seed = NameSeed.get();
                short offset = (short) (seed ^ 0xfffff1b6);
                short step = (short) (NameSeed.get() ^ 0xffffec20);
                Class<?> cls = Class.forName(decodeText("",
                        (value, index) -> (KeyTable.keys[index % KeyTable.keys.length] ^ (offset + offset + index * step)) + value));
                Method method = cls.getMethod(KeyTable.decodeMember("", (short) (MethodSeed.get() ^ 0xffffcc62)), new Class[0]);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                String str = (String) result;
                String host = signedConfig.getHost();
                // This is a prefix test: with host "a.b", the strings "a.b" and "a.b.c" match but
                // "x.a.b" does not. On a mismatch, the message joins a computed prefix, the
                // context string, a middle part and the host.
                if (str.startsWith(host)) {
                    if (!signedConfig.isExpiryValid()) {
                        return signedConfig;
                    }
                    int messageSeed = ScoreSeed.get();
                    short mask = (short) (messageSeed ^ 0xffffcb64);
                    throw new Exception(decodeText("", (value, index) -> value - (mask ^ index)));
                }
                short shift = (short) (ScoreSeed.get() ^ 0xffffd6c1);
                String prefix = decodeText("", (value, index) -> shift + shift + index + value);
                StringBuilder sb = new StringBuilder(prefix).append(str);
                int first = MethodSeed.get();
                int second = MethodSeed.get();
                throw new Exception(sb.append(MessageDecoder.decode("", (short) (first ^ 0xffffaccb),
                        (short) (second ^ 0xffff9e10))).append(host).toString());
            }
            // Reached only for an unsigned config.
            int seed = MethodSeed.get();
            short shift = (short) (seed ^ 0xfffffa09);
            throw new Exception(decodeText("",
                    (value, index) -> (KeyTable.keys[index % KeyTable.keys.length] ^ (shift + shift + index)) + value));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Uses MASK_MODE (77) as the mode.
     */
    public FaceAnalyzer(Context context) {
        this(context, (int) MASK_MODE);
    }

    /**
     * Passes whatever openConfigStream returns, null included, on to parseConfig.
     */
    public FaceAnalyzer(Context context, int mode) {
        this(context, mode, openConfigStream(context));
    }

    /**
     * Workers are registered in the order of the checks below, which is also the order in which
     * analyzeFace and loadImage visit them. FrameAnalyzer is always added, with true only when bit
     * 1 is set.
     */
    public FaceAnalyzer(Context context, int mode, InputStream config) {
        // signedConfig is assigned first because every addWorker below passes it to acceptsConfig.
        // A config that is rejected throws here, before any worker is built.
        SignedConfig parseConfig = parseConfig(context, config);
        this.signedConfig = parseConfig;
        this.context = context;
        this.rotation = mode;
        int readOrientation = CameraOrientation.readOrientation(context);
        this.cameraOrientation = readOrientation;
        this.imageLoader = new ImageLoader();
        this.executor = AppContextCompat.getMainExecutor(context);
        // Bit 16 alone gives a FaceAuthEngine that serves only as bitmapAnalyzer. Bit 32 also
        // registers it as a worker.
        if (hasFlag(mode, 16) || hasFlag(mode, 32)) {
            FaceAuthEngine faceAuthEngine = new FaceAuthEngine(context, readOrientation, mode);
            this.bitmapAnalyzer = faceAuthEngine;
            if (hasFlag(mode, 32)) {
                addWorker(faceAuthEngine);
            }
        }
        if (hasFlag(mode, 4)) {
            this.worker = new FaceQualityAnalyzer(context, readOrientation);
            addWorker(this.worker);
        }
        if (hasFlag(mode, 2)) {
            addWorker(new FaceLivenessTask(context, readOrientation));
        }
        // Bit 512 takes precedence over 64. With 64 alone, PassiveLivenessSession is added as a
        // fallback when addWorker returns false for the LivenessAnalyzer, that is, when its
        // acceptsConfig refuses signedConfig.
        if (hasFlag(mode, 512)) {
            addWorker(new PassiveLivenessSession(context, readOrientation));
        } else if (hasFlag(mode, 64) && !addWorker(new LivenessAnalyzer(context, readOrientation, currentSettings()))) {
            addWorker(new PassiveLivenessSession(context, readOrientation));
        }
        // Adds bit 8 to rotation so isFlagSet(8) reports true, while OrientationProvider below is
        // still chosen from mode alone. For example, mode 128 gives rotation 136 but no
        // OrientationProvider.
        if (hasFlag(mode, 128)) {
            this.rotation = mode | 8;
            addWorker(new LightReflectionCheck(context, readOrientation));
        }
        if (hasFlag(mode, 1)) {
            addWorker(new FrameAnalyzer(context, readOrientation, true));
        } else {
            addWorker(new FrameAnalyzer(context, readOrientation, false));
        }
        if (hasFlag(mode, 8)) {
            addWorker(new OrientationProvider(context, readOrientation));
        }
        if (hasFlag(mode, 256)) {
            addWorker(new MaskDetector(context, readOrientation));
        }
        this.analyzers.size();
        // Each new instance starts a thread that runs BackgroundTask(2).
        new Thread(new BackgroundTask(2)).start();
    }

    // Decodes an obfuscated string; the operator turns each decoded value and its index into the output value.
    private static String decodeText(String encoded, IntBinaryOperator step) {
        // codes is sized by the UTF-16 length, which is at least the code point count, and the
        // string is built only from the first count entries. The index passed to the operator
        // counts code points, not chars. CharCodec converts each code point into the value the
        // operator works on and back.
        int[] codes = new int[encoded.length()];
        CodePointReader reader = new CodePointReader(encoded);
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes[count] = codec.fromValue(step.applyAsInt(codec.toValue(codePoint), count));
            count++;
        }
        return new String(codes, 0, count);
    }

    /**
     * Sends a new size to bitmapAnalyzer, outside resultLock, and then to every worker under it.
     * setSize calls this only when the size changes, while setFlags calls it unconditionally so
     * that newly added workers learn the current size.
     */
    private void applySize(int w, int h) {
        BitmapAnalyzer bitmapAnalyzer = this.bitmapAnalyzer;
        if (bitmapAnalyzer != null) {
            bitmapAnalyzer.applySize(w, h);
        }
        synchronized (resultLock) {
            Iterator<MessageWorker> it = this.analyzers.iterator();
            while (it.hasNext()) {
                it.next().applySize(w, h);
            }
        }
    }

    /**
     * Static entry point to submitInternal, also reachable through dispatchStatic.
     */
    public static void postRequest(FaceAnalyzer faceAnalyzer, Executor executor, String str, Bundle bundle, YuvFrame yuvFrame) {
        faceAnalyzer.submitInternal(executor, str, bundle, yuvFrame);
    }

    /**
     * Merges the incoming bundle into resultBundle, even when disabled, and passes a BundleState
     * to the current loader, all under lock. When enabled, a state with an extra is delivered
     * without the frame, and resetAll then stops every worker and installs a new loader, so the
     * old loader is the one notified. A state without an extra is delivered with the frame only
     * when str equals a computed name. When disabled, only the incoming bundle goes out, with the
     * frame.
     */
    private void submitInternal(Executor executor, String str, Bundle bundle, YuvFrame yuvFrame) {
        synchronized (lock) {
            this.resultBundle.putAll(bundle);
            if (this.enabled) {
                BundleState bundleState = new BundleState(this.resultBundle, this.bundle, this.rotation).copy();
                if (bundleState.hasExtra()) {
                    this.imageLoader.notifyState(bundleState, null, executor);
                    // resetAll takes lock inside resultLock. This thread already holds lock here,
                    // and Java monitors are reentrant, so it can take it again.
                    resetAll();
                } else {
                    int seed = ConfigSeed.get();
                    short shift = (short) (seed ^ 0x43b3);
                    if (str.equals(decodeText("", (value, index) -> shift + index + value))) {
                        this.imageLoader.notifyState(bundleState, yuvFrame, executor);
                    }
                }
            } else {
                this.imageLoader.notifyState(new BundleState(bundle, this.bundle, this.rotation), yuvFrame, executor);
            }
        }
    }

    /**
     * Only switches how submitInternal forwards results; no rotation is involved.
     */
    public void setRotated(boolean z) {
        this.enabled = z;
    }

    /**
     * Ends a capture: storeBundle(null) clears the results and calls reset on every worker, then a
     * fresh loader is installed and isRunning becomes false. Unlike resetAll, workers get reset
     * rather than stop.
     */
    public void finishCapture() {
        storeBundle(null);
        this.imageLoader = new ImageLoader();
        synchronized (resultLock) {
            this.isRunning = false;
        }
    }

    /**
     * Uses the executor chosen in the constructor.
     */
    public ImageLoader loadFrame(YuvFrame yuvFrame) {
        return loadImage(yuvFrame, this.executor);
    }

    /**
     * Sends a frame to every worker and returns the loader that receives the outcome. A null frame
     * or executor, or a closed frame, skips all processing and just returns the current loader.
     * setSize runs first, so workers see the frame size before processing. Each worker gets the
     * shared resultBundle and its own ResultCallback bound to this analyzer and the executor.
     */
    public ImageLoader loadImage(YuvFrame yuvFrame, Executor executor) {
        if (yuvFrame == null || executor == null) {
            return this.imageLoader;
        }
        setSize(yuvFrame.getWidth(), yuvFrame.getHeight());
        synchronized (resultLock) {
            // The frame is fetched and tested for closure under resultLock, so a closed frame is
            // never handed to workers.
            YuvFrame frame = yuvFrame.getFrame();
            if (frame.isClosed()) {
                return this.imageLoader;
            }
            Iterator<MessageWorker> it = this.analyzers.iterator();
            while (it.hasNext()) {
                it.next().process(frame, this.resultBundle, new ResultCallback(this, executor, 4));
            }
            return this.imageLoader;
        }
    }

    /**
     * Runs every worker synchronously over the bitmap and merges their bundles in list order, so a
     * later worker's key overwrites an earlier one's. Null results are skipped, and a null bitmap
     * returns null.
     */
    public BundleState analyzeFace(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        synchronized (resultLock) {
            setSize(bitmap.getWidth(), bitmap.getHeight());
            Bundle bundle = new Bundle();
            Iterator<MessageWorker> it = this.analyzers.iterator();
            while (it.hasNext()) {
                Bundle processBitmap = it.next().processBitmap(bitmap);
                if (processBitmap != null) {
                    bundle.putAll(processBitmap);
                }
            }
            return new BundleState(bundle, this.bundle, this.rotation);
        }
    }

    // Runs only the worker with the expected name over the bitmap.
    private BundleState detectFace(Bitmap bitmap) {
        // Same merge as analyzeFace, filtered by name; the name is recomputed for every worker. If
        // no worker matches, the BundleState wraps an empty bundle.
        synchronized (resultLock) {
            setSize(bitmap.getWidth(), bitmap.getHeight());
            Bundle bundle = new Bundle();
            Iterator<MessageWorker> it = this.analyzers.iterator();
            while (it.hasNext()) {
                MessageWorker next = it.next();
                String name = next.getName();
                int first = ConfigSeed.get();
                int second = ConfigSeed.get();
                if (name.equals(TokenDecoder.decode("", (short) (first ^ 0x6b60), (short) (second ^ 0x5aa1)))) {
                    Bundle processBitmap = next.processBitmap(bitmap);
                    if (processBitmap != null) {
                        bundle.putAll(processBitmap);
                    }
                }
            }
            return new BundleState(bundle, this.bundle, this.rotation);
        }
    }

    /**
     * Stops the worker before removing it. Holding resultLock keeps the locked loops elsewhere
     * from seeing the list change mid-walk.
     */
    public void removeWorker(MessageWorker messageWorker) {
        synchronized (resultLock) {
            messageWorker.stop();
            this.analyzers.remove(messageWorker);
        }
    }

    /**
     * A null worker returns false. A duplicate name returns true without adding, so the new
     * instance is discarded. Otherwise the worker is added only if its acceptsConfig accepts
     * signedConfig, and the result of that add is returned. The constructor and setFlags read
     * false as rejection and fall back to PassiveLivenessSession.
     */
    public boolean addWorker(MessageWorker messageWorker) {
        boolean z = false;
        if (messageWorker != null) {
            synchronized (resultLock) {
                Iterator<MessageWorker> it = this.analyzers.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        if (messageWorker.acceptsConfig(this.signedConfig)) {
                            z = this.analyzers.add(messageWorker);
                        }
                        break;
                    } else if (messageWorker.getName().equals(it.next().getName())) {
                        z = true;
                        break;
                    }
                }
            }
        }
        return z;
    }

    /**
     * Applies the writer's bundle exactly as setBundle does.
     */
    public void setWriter(BundleWriter bundleWriter) {
        setBundle(bundleWriter.getBundle());
    }

    /**
     * The field is assigned outside the lock. Each worker then receives the same bundle under
     * resultLock, with null passed through as is.
     */
    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
        synchronized (resultLock) {
            Iterator<MessageWorker> it = this.analyzers.iterator();
            while (it.hasNext()) {
                it.next().applyBundle(bundle);
            }
        }
    }

    public Bundle getBundle() {
        return this.bundle;
    }

    /**
     * Workers stay registered and are only stopped. resultBundle is cleared under lock nested in
     * resultLock, and isRunning becomes true.
     */
    public void resetAll() {
        synchronized (resultLock) {
            Iterator<MessageWorker> it = this.analyzers.iterator();
            while (it.hasNext()) {
                it.next().stop();
            }
            BitmapAnalyzer bitmapAnalyzer = this.bitmapAnalyzer;
            if (bitmapAnalyzer != null) {
                bitmapAnalyzer.stop();
            }
            synchronized (lock) {
                this.resultBundle.clear();
            }
            this.imageLoader = new ImageLoader();
            this.isRunning = true;
        }
    }

    /**
     * Does nothing when there is no bitmapAnalyzer.
     */
    public void resetBitmapAnalyzer() {
        BitmapAnalyzer bitmapAnalyzer = this.bitmapAnalyzer;
        if (bitmapAnalyzer != null) {
            bitmapAnalyzer.reset();
        }
    }

    /**
     * Finds one face in bitmap and returns it cropped. A first detectFace must give a valid state;
     * fitsRect then enlarges its rectangle in place and requires it to lie inside the image. The
     * crop of that enlarged rectangle is detected again, and only a valid second result yields a
     * BitmapFrame holding the crop, the second result's primary bundle and the angle i. Any failed
     * step returns null.
     */
    private BitmapFrame detectFrame(Bitmap bitmap, int i) {
        BundleState detectFace = detectFace(bitmap);
        if (isStateValid(detectFace)) {
            Rect rect = detectFace.getAuxiliary().toRect();
            if (fitsRect(bitmap.getHeight(), bitmap.getWidth(), rect)) {
                Bitmap crop = BitmapTransform.crop(bitmap, rect);
                BundleState detectFace2 = detectFace(crop);
                if (isStateValid(detectFace2)) {
                    return new BitmapFrame(crop, toTypedBundle(detectFace2), i);
                }
            }
        }
        return null;
    }

    /**
     * Valid means the auxiliary part has a non-empty rectangle and the primary part is both
     * readable and valid.
     */
    private boolean isStateValid(BundleState bundleState) {
        return !bundleState.getAuxiliary().toRect().isEmpty() && bundleState.getPrimary().isReadable()
                && bundleState.getPrimary().isValid();
    }

    // Grows the face rectangle and checks that it still lies inside the image.
    private boolean fitsRect(int i, int i2, Rect rect) {
        // i is the image height and i2 the width, as detectFrame passes them. The rectangle is
        // changed in place, so the caller crops the enlarged one. Left, right and bottom grow by
        // 20% of the width and the top rises by 50% of the height, both measured before any
        // change. Example: (left 100, top 100, right 200, bottom 300) becomes (80, 0, 220, 320),
        // which fits only an image at least 220 wide and 320 high.
        int width = (int) (rect.width() * 0.2d);
        rect.top -= (int) (rect.height() * 0.5d);
        rect.bottom += width;
        rect.left -= width;
        rect.right += width;
        return rect.left >= 0 && rect.top >= 0 && rect.right <= i2 && rect.bottom <= i;
    }

    /**
     * Hands the view to the first worker whose name matches a computed name, cast to
     * LightReflectionCheck. Without such a worker nothing happens. The list is read without
     * resultLock.
     */
    public void attachView(LightReflectionView lightReflectionView) {
        Iterator<MessageWorker> it = this.analyzers.iterator();
        while (true) {
            if (it.hasNext()) {
                MessageWorker next = it.next();
                String name = next.getName();
                String str = KeyTable.decodeName("", (short) (NameSeed.get() ^ 0xffff8728));
                if (name.equals(str)) {
                    ((LightReflectionCheck) next).attachView(lightReflectionView);
                    break;
                }
            } else {
                break;
            }
        }
    }

    /**
     * True only when every bit of flag is set. For example, hasFlag(3, 5) is false because 3 & 5
     * is 1, while hasFlag(13, 5) is true.
     */
    private boolean hasFlag(int mode, int flag) {
        return (mode & flag) == flag;
    }

    /**
     * Always null; passed as the settings argument of LivenessAnalyzer.
     */
    private Bundle currentSettings() {
        return null;
    }

    /**
     * Collects face frames from bitmap rotated by i degrees, with i2 holding the flags from
     * detectFaces. When bits 1 and 4 are both set, angles 90 and 270 return an empty list, and
     * angles 0 and 180 try a single piece: piece 0 at angle 0 and piece 1 otherwise. That single
     * try happens only when the rotated image is not taller than wide and split gives more than
     * one piece. Otherwise every piece from split(rotate, 2, 0.1f) is tried, bit 8 adds the whole
     * rotated image, and a null rotation gives an empty list.
     */
    private List detectFaceAtRotation(Bitmap bitmap, int i, int i2) {
        boolean hasFlag = hasFlag(i2, 5);
        ArrayList arrayList = new ArrayList();
        if (!hasFlag || (i != 90 && i != 270)) {
            Bitmap rotate = BitmapTransform.rotate(bitmap, i);
            if (rotate == null) {
                return arrayList;
            }
            boolean z2 = rotate.getHeight() > rotate.getWidth();
            List<Bitmap> split = BitmapTransform.split(rotate, 2, 0.1f);
            if (hasFlag) {
                if (!z2 && split.size() > 1) {
                    BitmapFrame detectFrame = detectFrame(split.get(i == 0 ? 0 : 1), i);
                    if (detectFrame != null) {
                        arrayList.add(detectFrame);
                        return arrayList;
                    }
                }
            } else {
                for (Bitmap bitmap2 : split) {
                    BitmapFrame detectFrame2 = detectFrame(bitmap2, i);
                    if (detectFrame2 != null) {
                        arrayList.add(detectFrame2);
                    }
                }
                if (hasFlag(i2, 8)) {
                    BitmapFrame detectFrame3 = detectFrame(rotate, i);
                    if (detectFrame3 != null) {
                        arrayList.add(detectFrame3);
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Flags 3 set bits 1 and 2, so further angles are tried only while nothing has been found.
     * hasFlag(3, 5) and bit 8 are false, so each angle tries every split piece.
     */
    public List<BitmapFrame> findFaces(Bitmap bitmap) {
        return detectFaces(bitmap, 3);
    }

    /**
     * Always tries 0 degrees first. With bit 2 it then tries 90, 270 and 180 in that order, and
     * with bit 1 as well each of those runs only while the list is still empty. The combined list
     * is sorted with FrameComparator before it is returned.
     */
    public List<BitmapFrame> detectFaces(Bitmap bitmap, int i) {
        List list = detectFaceAtRotation(bitmap, 0, i);
        boolean z = hasFlag(i, 2);
        boolean z1 = hasFlag(i, 1);
        if (z) {
            if (!z1 || list.size() == 0) {
                List list1 = detectFaceAtRotation(bitmap, 90, i);
                if (list1.size() > 0) {
                    list.addAll(list1);
                }
            }
            if (!z1 || list.size() == 0) {
                List list1 = detectFaceAtRotation(bitmap, 270, i);
                if (list1.size() > 0) {
                    list.addAll(list1);
                }
            }
            if (!z1 || list.size() == 0) {
                List list1 = detectFaceAtRotation(bitmap, 180, i);
                if (list1.size() > 0) {
                    list.addAll(list1);
                }
            }
        }
        list.sort(new FrameComparator(null));
        return list;
    }

    /**
     * Runs only the quality worker, optionally rotating the bitmap first by (360 -
     * cameraOrientation) % 360, which is 270 for an orientation of 90 and 0 for 0. Returns null
     * when there is no bitmap, no quality worker, a failed rotation or no result. setSize may pass
     * the new size on to all workers.
     */
    public TypedBundle analyzeWithRotation(Bitmap bitmap, boolean z) {
        if (bitmap == null || this.worker == null) {
            return null;
        }
        if (z) {
            bitmap = BitmapTransform.rotate(bitmap, (360 - this.cameraOrientation) % 360);
            if (bitmap == null) {
                return null;
            }
        }
        setSize(bitmap.getWidth(), bitmap.getHeight());
        Bundle processBitmap = this.worker.processBitmap(bitmap);
        if (processBitmap != null) {
            return new TypedBundle(processBitmap);
        }
        return null;
    }

    /**
     * The Bundle copy constructor gives the TypedBundle its own mapping instead of the state's.
     */
    private TypedBundle toTypedBundle(BundleState bundleState) {
        return new TypedBundle(new Bundle(bundleState.getPrimary().getBundle()));
    }

    /**
     * Wraps bitmapAnalyzer's result, or an empty bundle when there is no bitmapAnalyzer.
     */
    public BundleAccessor3 analyzeBitmap(Bitmap bitmap) {
        BitmapAnalyzer bitmapAnalyzer = this.bitmapAnalyzer;
        if (bitmapAnalyzer != null) {
            return new BundleAccessor3(bitmapAnalyzer.analyzeBitmapBundle(bitmap));
        }
        return new BundleAccessor3(new Bundle());
    }

    /**
     * Stores one score under a computed key. The score is 0.0f when there is no bitmapAnalyzer, so
     * a caller cannot tell that case from a real zero score.
     */
    public BundleAccessor analyzeBytes(byte[] bArr, byte[] bArr2) {
        BitmapAnalyzer bitmapAnalyzer = this.bitmapAnalyzer;
        float scoreBytes = bitmapAnalyzer == null ? 0.0f : bitmapAnalyzer.scoreBytes(bArr, bArr2);
        Bundle bundle = new Bundle();
        int seed = ScoreSeed.get();
        bundle.putFloat(TextDecoder.decodeKey("", (short) (seed ^ 0xffff840b), (short) (ScoreSeed.get() ^ 0xffffa432)),
                scoreBytes);
        return new BundleAccessor(bundle);
    }

    /**
     * Same pattern as analyzeBytes for a byte array and a bitmap, with its own computed key.
     */
    public BundleAccessor analyzeBitmapBytes(byte[] bArr, Bitmap bitmap) {
        BitmapAnalyzer bitmapAnalyzer = this.bitmapAnalyzer;
        float scoreBitmap = bitmapAnalyzer == null ? 0.0f : bitmapAnalyzer.scoreBitmap(bArr, bitmap);
        Bundle bundle = new Bundle();
        short shift = (short) (ScoreSeed.get() ^ 0xffff89aa);
        bundle.putFloat(decodeText("", (value, index) -> value - (shift + shift + shift + index)), scoreBitmap);
        return new BundleAccessor(bundle);
    }

    /**
     * Same pattern for a byte array and a frame, with i passed through to scoreFrame.
     */
    public BundleAccessor analyzeFrame(byte[] bArr, YuvFrame yuvFrame, int i) {
        BitmapAnalyzer bitmapAnalyzer = this.bitmapAnalyzer;
        float scoreFrame = bitmapAnalyzer == null ? 0.0f : bitmapAnalyzer.scoreFrame(bArr, yuvFrame, i);
        Bundle bundle = new Bundle();
        short offset = (short) (FloatSeed.get() ^ 0x7d5);
        int seed = FloatSeed.get();
        bundle.putFloat(LabelDecoder.decode("", offset, (short) (seed ^ 0x4769)), scoreFrame);
        return new BundleAccessor(bundle);
    }

    /**
     * These raw variants return an empty bundle, not null, when there is no bitmapAnalyzer.
     */
    public BundleAccessor analyzeRaw(byte[] bArr) {
        BitmapAnalyzer bitmapAnalyzer = this.bitmapAnalyzer;
        if (bitmapAnalyzer == null) {
            return new BundleAccessor(new Bundle());
        }
        return new BundleAccessor(bitmapAnalyzer.analyzeBytesRaw(bArr));
    }

    public BundleAccessor analyzeYuv(YuvFrame yuvFrame) {
        BitmapAnalyzer bitmapAnalyzer = this.bitmapAnalyzer;
        if (bitmapAnalyzer == null) {
            return new BundleAccessor(new Bundle());
        }
        return new BundleAccessor(bitmapAnalyzer.analyzeFrameRaw(yuvFrame));
    }

    public BundleAccessor analyzeFrameBitmap(Bitmap bitmap) {
        BitmapAnalyzer bitmapAnalyzer = this.bitmapAnalyzer;
        if (bitmapAnalyzer == null) {
            return new BundleAccessor(new Bundle());
        }
        return new BundleAccessor(bitmapAnalyzer.analyzeBitmapRaw(bitmap));
    }

    /**
     * Builds a YuvFrame from the bytes using the last width and height given to setSize. setSize
     * must therefore already hold this frame's size; before any call both are 0.
     */
    public BundleAccessor3 analyzeEncoded(byte[] bArr) {
        BitmapAnalyzer bitmapAnalyzer = this.bitmapAnalyzer;
        if (bitmapAnalyzer == null) {
            return new BundleAccessor3(new Bundle());
        }
        return new BundleAccessor3(bitmapAnalyzer.analyzeFrameBundle(new YuvFrame(bArr, this.width, this.height)));
    }

    /**
     * Returns null when there is no bitmapAnalyzer, as encodeFrame does.
     */
    public byte[] encodeBitmap(Bitmap bitmap) {
        BitmapAnalyzer bitmapAnalyzer = this.bitmapAnalyzer;
        if (bitmapAnalyzer == null) {
            return null;
        }
        return bitmapAnalyzer.encodeBitmap(bitmap);
    }

    public byte[] encodeFrame(YuvFrame yuvFrame) {
        BitmapAnalyzer bitmapAnalyzer = this.bitmapAnalyzer;
        if (bitmapAnalyzer == null) {
            return null;
        }
        return bitmapAnalyzer.encodeFrame(yuvFrame);
    }

    /**
     * False when there is no bitmapAnalyzer.
     */
    public boolean isReady() {
        BitmapAnalyzer bitmapAnalyzer = this.bitmapAnalyzer;
        return bitmapAnalyzer != null && bitmapAnalyzer.isAvailable();
    }

    /**
     * True when there is no bitmapAnalyzer, the opposite default from isReady.
     */
    public boolean isStateEmpty() {
        BitmapAnalyzer bitmapAnalyzer = this.bitmapAnalyzer;
        return bitmapAnalyzer == null || bitmapAnalyzer.isEmptyState();
    }

    /**
     * Tests the mode bits stored in rotation. For example, after the constructor with mode 128,
     * isFlagSet(8) is true.
     */
    public boolean isFlagSet(int i) {
        return hasFlag(this.rotation, i);
    }

    public int getRotation() {
        return this.rotation;
    }

    public SignedConfig getSignedConfig() {
        return this.signedConfig;
    }

    /**
     * Returns a new Size each call; 0x0 before any setSize.
     */
    public Size getSize() {
        return new Size(this.width, this.height);
    }

    /**
     * Skips unchanged sizes, so workers are not resized for every frame of the same dimensions.
     * The fields are written without a lock.
     */
    public void setSize(int width, int height) {
        if (this.width == width && this.height == height) {
            return;
        }
        this.width = width;
        this.height = height;
        applySize(width, height);
    }

    /**
     * Rebuilds the worker set for a new mode while keeping selected results. bitmapAnalyzer is
     * cleared first. Each feature then either adds its worker or, when its bit is absent, removes
     * a worker by a computed name through applyConfig; because addWorker keeps an existing worker
     * with the same name, such a worker stays as it was. The new mode, current size and caller
     * bundle are then reapplied, and storeBundle swaps in the kept entries and resets every
     * worker. Any Exception ends the sequence silently, and the changes already made stay in
     * place.
     */
    public void setFlags(int mode) {
        int keySeed = ConfigSeed.get();
        String booleanKey = FieldDecoder.decode("", (short) (keySeed ^ 0x4427));
        String floatKey = ValueDecoder.decode("", (short) (FloatSeed.get() ^ 0x740c));
        Bundle bundle = new Bundle();
        try {
            this.bitmapAnalyzer = null;
            int first = PrimarySeed.get();
            int second = PrimarySeed.get();
            applyConfig(TokenDecoder.decode("", (short) (first ^ 0x43f1), (short) (second ^ 0x3675)));
            if (hasFlag(mode, 16) || hasFlag(mode, 32)) {
                FaceAuthEngine faceAuthEngine = new FaceAuthEngine(this.context, this.cameraOrientation, mode);
                this.bitmapAnalyzer = faceAuthEngine;
                if (hasFlag(mode, 32)) {
                    addWorker(faceAuthEngine);
                }
            }
            if (hasFlag(mode, 4)) {
                this.worker = new FaceQualityAnalyzer(this.context, this.cameraOrientation);
                addWorker(this.worker);
                // Carries one float and one boolean across the rebuild. Missing keys come back
                // from Bundle as 0.0f and false and are stored that way.
                bundle.putFloat(floatKey, this.resultBundle.getFloat(floatKey));
                bundle.putBoolean(booleanKey, this.resultBundle.getBoolean(booleanKey));
            } else {
                int qualitySeed = ConfigSeed.get();
                short offset = (short) (qualitySeed ^ 0x33c2);
                short step = (short) (ConfigSeed.get() ^ 0x36fb);
                applyConfig(decodeText("",
                        (value, index) -> (KeyTable.keys[index % KeyTable.keys.length] ^ (offset + offset + index * step)) + value));
            }
            if (hasFlag(mode, 2)) {
                addWorker(new FaceLivenessTask(this.context, this.cameraOrientation));
            } else {
                short shift = (short) (NameSeed.get() ^ 0xffff8024);
                applyConfig(decodeText("", (value, index) -> value - (shift + shift + index)));
            }
            if (hasFlag(mode, 512)) {
                addWorker(new PassiveLivenessSession(this.context, this.cameraOrientation));
            } else if (hasFlag(mode, 64)) {
                if (!addWorker(new LivenessAnalyzer(this.context, this.cameraOrientation, currentSettings()))) {
                    addWorker(new PassiveLivenessSession(this.context, this.cameraOrientation));
                }
            } else {
                int livenessSeed = NameSeed.get();
                applyConfig(SymbolDecoder.decode("", (short) (livenessSeed ^ 0xffffd02f)));
            }
            if (hasFlag(mode, 128)) {
                addWorker(new LightReflectionCheck(this.context, this.cameraOrientation));
            } else {
                int reflectionSeed = NameSeed.get();
                short shift = (short) (reflectionSeed ^ 0xffff88d0);
                applyConfig(decodeText("", (value, index) -> shift + shift + index + value));
            }
            if (hasFlag(mode, 8)) {
                addWorker(new OrientationProvider(this.context, this.cameraOrientation));
            } else {
                int orientationSeed = StreamSeed.get();
                short offset = (short) (orientationSeed ^ 0xffffef77);
                short shift = (short) (StreamSeed.get() ^ 0xffffbe5e);
                applyConfig(decodeText("", (value, index) -> offset + index + value + shift));
            }
            if (hasFlag(mode, 256)) {
                addWorker(new MaskDetector(this.context, this.cameraOrientation));
            } else {
                int maskSeed = StreamSeed.get();
                short shift = (short) (maskSeed ^ 0xffffa5b2);
                applyConfig(decodeText("",
                        (value, index) -> (KeyTable.keys[index % KeyTable.keys.length] ^ (shift + shift + index)) + value));
            }
            applyConfig(ValueDecoder.decodePair("", (short) (StreamSeed.get() ^ 0xfffffe8c),
                    (short) (StreamSeed.get() ^ 0xffffa77a)));
            // As in the constructor, FrameAnalyzer is always present afterwards, created with true
            // only for bit 1.
            if (hasFlag(mode, 1)) {
                addWorker(new FrameAnalyzer(this.context, this.cameraOrientation, true));
            } else {
                addWorker(new FrameAnalyzer(this.context, this.cameraOrientation, false));
            }
            // Also keeps every int entry whose key starts with a computed prefix. Bundle.getInt
            // returns 0 for a key holding another type.
            Iterator<String> it = this.resultBundle.keySet().iterator();
            while (it.hasNext()) {
                String next = it.next();
                int prefixSeed = NameSeed.get();
                if (next.startsWith(NameDecoder.decodeShort("", (short) (prefixSeed ^ 0xffff87dc)))) {
                    bundle.putInt(next, this.resultBundle.getInt(next));
                }
            }
            // Unlike the constructor, bit 128 does not add bit 8 here, so rotation equals mode
            // exactly.
            this.rotation = mode;
            applySize(this.width, this.height);
            setBundle(this.bundle);
            storeBundle(bundle);
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * Under lock, resultBundle is replaced by bundle's entries; null just clears it. reset then
     * runs on every worker, with no lock held during that loop.
     */
    private void storeBundle(Bundle bundle) {
        synchronized (lock) {
            this.resultBundle.clear();
            if (bundle != null) {
                this.resultBundle.putAll(bundle);
            }
        }
        Iterator<MessageWorker> it = this.analyzers.iterator();
        while (it.hasNext()) {
            it.next().reset();
        }
    }

    // Stops and removes the worker with the given name.
    private void applyConfig(String str) {
        // Only the first match is affected, which is enough because addWorker keeps names unique.
        // A name with no worker leaves the list untouched.
        synchronized (resultLock) {
            MessageWorker found = null;
            Iterator<MessageWorker> it = this.analyzers.iterator();
            while (it.hasNext()) {
                MessageWorker next = it.next();
                if (str.equals(next.getName())) {
                    found = next;
                    break;
                }
            }
            if (found != null) {
                found.stop();
                this.analyzers.remove(found);
            }
        }
    }

    // Stops the worker with the given name and starts a fresh loader.
    private void applyName(String str) {
        // The worker stays registered after stop. The loader is replaced even when no name
        // matches, so every call detaches the previous loader.
        synchronized (resultLock) {
            Iterator<MessageWorker> it = this.analyzers.iterator();
            while (it.hasNext()) {
                MessageWorker next = it.next();
                if (str.equals(next.getName())) {
                    next.stop();
                    break;
                }
            }
            this.imageLoader = new ImageLoader();
        }
    }

    /**
     * Stops workers by feature bit without removing them. Bits 4, 2, 8 and 1 each map to one
     * computed name, while bits 64 and 512 share one name, which is stopped twice when both are
     * set. Each applyName call replaces imageLoader, so mode 77 replaces it four times; bits 16,
     * 32, 128 and 256 have no effect here.
     */
    @Deprecated
    public void setMode(int mode) {
        if (hasFlag(mode, 4)) {
            int first = StreamSeed.get();
            int second = StreamSeed.get();
            applyName(TextDecoder.decode("", (short) (first ^ 0xffffd9a1), (short) (second ^ 0xfffff31a)));
        }
        if (hasFlag(mode, 2)) {
            short offset = (short) (FlagSeed.get() ^ 0xffffd8da);
            int flagSeed = FlagSeed.get();
            short shift = (short) (flagSeed ^ 0xffff9096);
            applyName(decodeText("", (value, index) -> value - (offset + index) - shift));
        }
        int livenessFlag = mode & 0x40;
        int wordSeed = ScoreSeed.get();
        String livenessName = WordDecoder.decode("", (short) (wordSeed ^ 0xffff82c6));
        if (livenessFlag == 64) {
            applyName(livenessName);
        }
        if ((mode & 0x200) == 512) {
            applyName(livenessName);
        }
        if (hasFlag(mode, 8)) {
            int tagSeed = FloatSeed.get();
            applyName(KeyTable.decodeTag("", (short) (tagSeed ^ 0x1669)));
        }
        if (hasFlag(mode, 1)) {
            int labelSeed = ConfigSeed.get();
            applyName(LabelDecoder.decode("", (short) (labelSeed ^ 0x14ce), (short) (ConfigSeed.get() ^ 0x3de5)));
        }
    }

    // Calls a static member by its numeric id.
    public static Object dispatchStatic(int id, Object... args) {
        InputStream stream = null;
        // The id is reduced modulo a value computed from PrimarySeed before matching. Only ids 45
        // and 46 return the opened stream, other matched ids return null after running, and
        // unknown ids return null without doing anything. Arguments are cast by position, so a
        // wrong type or too few arguments throws.
        switch (id % (0x866613cd ^ PrimarySeed.get())) {
            case 45:
                stream = openConfigStream((Context) args[0]);
                break;
            case 46:
                stream = openStream((Context) args[0], (String) args[1]);
                break;
            case 49:
                postRequest((FaceAnalyzer) args[0], (Executor) args[1], (String) args[2], (Bundle) args[3],
                        (YuvFrame) args[4]);
                break;
            case 54:
                ensureLoaded();
                break;
            case 58:
                preload();
                break;
            default:
                return null;
        }
        return stream;
    }

    // Calls an instance member by its numeric id.
    public Object dispatch(int id, Object... args) {
        // Uses the same id reduction as dispatchStatic. Primitive results such as booleans and the
        // rotation come back boxed, void members return null, and an unmatched id returns null.
        // Arguments are cast and unboxed by position, so a null Integer or Boolean throws
        // NullPointerException.
        switch (id % (0x866613cd ^ PrimarySeed.get())) {
            case 1:
                return addWorker((MessageWorker) args[0]);
            case 2:
                return loadFrame((YuvFrame) args[0]);
            case 3:
                return loadImage((YuvFrame) args[0], (Executor) args[1]);
            case 4:
                return analyzeFace((Bitmap) args[0]);
            case 7:
                resetBitmapAnalyzer();
                return null;
            case 8:
                return analyzeBitmap((Bitmap) args[0]);
            case 9:
                return analyzeEncoded((byte[]) args[0]);
            case 10:
                return getBundle();
            case 11:
                return getSize();
            case 12:
                return getSignedConfig();
            case 13:
                return getRotation();
            case 14:
                return analyzeWithRotation((Bitmap) args[0], (Boolean) args[1]);
            case 15:
                return isReady();
            case 16:
                return isFlagSet((Integer) args[0]);
            case 17:
                return isStateEmpty();
            case 18:
                return analyzeBitmapBytes((byte[]) args[0], (Bitmap) args[1]);
            case 19:
                return analyzeFrame((byte[]) args[0], (YuvFrame) args[1], (Integer) args[2]);
            case 20:
                return analyzeBytes((byte[]) args[0], (byte[]) args[1]);
            case 21:
                return analyzeFrameBitmap((Bitmap) args[0]);
            case 22:
                return analyzeYuv((YuvFrame) args[0]);
            case 23:
                return analyzeRaw((byte[]) args[0]);
            case 24:
                removeWorker((MessageWorker) args[0]);
                return null;
            case 25:
                finishCapture();
                return null;
            case 26:
                setBundle((Bundle) args[0]);
                return null;
            case 27:
                setWriter((BundleWriter) args[0]);
                return null;
            case 28:
                setRotated((Boolean) args[0]);
                return null;
            case 29:
                setSize((Integer) args[0], (Integer) args[1]);
                return null;
            case 30:
                attachView((LightReflectionView) args[0]);
                return null;
            case 31:
                setFlags((Integer) args[0]);
                return null;
            case 32:
                resetAll();
                return null;
            case 33:
                setMode((Integer) args[0]);
                return null;
            case 34:
                return encodeBitmap((Bitmap) args[0]);
            case 35:
                return encodeFrame((YuvFrame) args[0]);
            case 40:
                return currentSettings();
            case 41:
                return detectFrame((Bitmap) args[0], (Integer) args[1]);
            case 42:
                return toTypedBundle((BundleState) args[0]);
            case 43:
                return detectFace((Bitmap) args[0]);
            case 44:
                return parseConfig((Context) args[0], (InputStream) args[1]);
            case 48:
                storeBundle((Bundle) args[0]);
                return null;
            case 50:
                applyConfig((String) args[0]);
                return null;
            case 51:
                submitInternal((Executor) args[0], (String) args[1], (Bundle) args[2], (YuvFrame) args[3]);
                return null;
            case 52:
                return hasFlag((Integer) args[0], (Integer) args[1]);
            case 53:
                return fitsRect((Integer) args[0], (Integer) args[1], (Rect) args[2]);
            case 55:
                applySize((Integer) args[0], (Integer) args[1]);
                return null;
            case 56:
                applyName((String) args[0]);
                return null;
            case 57:
                return isStateValid((BundleState) args[0]);
            default:
                return null;
        }
    }

    /**
     * Lets any Throwable, checked or not, leave a method that does not declare it. The cast to T
     * is erased at run time, so thrown is rethrown unchanged and the method never returns. The
     * RuntimeException return type lets callers write throw rethrow(t), which tells the compiler
     * that the branch ends there.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
