/*
 * Wraps a face-matching engine so that camera frames and bitmaps can be enrolled as one stored
 * template and later scored against it. The semaphore starts with no permits, so every template
 * read waits until initStorage has tried to load the saved template from secure storage and
 * released the first permit. Each later acquire is paired with a release that hands that permit
 * back. The engine is loaded lazily: checkLoaded runs a dispatch task until it reports success and
 * caches that in loaded, and dispose clears the flag so the next call loads again. Enroll and
 * verify paths build templates through Executor2, score them as 1 minus the match value, and
 * report the score, error codes and messages in a Bundle.
 */
package app.ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.StrictMode;

import com.qualevik.face.authentication.DaonFaceV3;
import com.qualevik.face.authentication.DaonFaceV3Exception;
import com.qualevik.face.authentication.DaonFaceV3Template;
import com.qualevik.sdk.crypto.SecureStorage;
import com.qualevik.sdk.crypto.SecureStorageFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Semaphore;

public class FaceAuthEngine extends MessageWorker implements BitmapAnalyzer {
    /**
     * Smallest score change, in either direction, that analyzeFrame treats as new. It is compared
     * against the absolute difference from lastScore.
     */
    private static final float AUTO_THRESHOLD = 0.01f;

    public final Context context;
    /**
     * Holds the orientation index from rotationIndex, not degrees; enroll, verify and analyzeFrame
     * pass it to template creation.
     */
    public final int rotation;
    /**
     * Bit flags; analyzeFrame only verifies when bit 32 is set.
     */
    public final int options;
    public DaonFaceV3 engine;
    public boolean loaded;
    /**
     * Guards dispose, so closing the engine and clearing loaded happen together.
     */
    public final Object lock;
    public SecureStorage storage;
    public byte[] templateBytes;
    /**
     * Created with zero permits. Only initStorage adds the first one, on both its success and
     * failure paths, so acquire calls block until storage loading has finished.
     */
    public final Semaphore semaphore;
    /**
     * Score from the previous isScoreChanged call; it starts at 0 and is overwritten on every
     * call.
     */
    public float lastScore;

    public FaceAuthEngine(Context context, int rotation, int options) {
        this.loaded = false;
        this.lock = new Object();
        this.semaphore = new Semaphore(0);
        this.lastScore = 0.0f;
        this.context = context;
        this.options = options;
        // Storage loading starts asynchronously here, so the semaphore is what makes later callers
        // wait for its outcome.
        Executor2.execute(new ContextTask(this, context, 21));
        this.rotation = rotationIndex(rotation);
    }

    // Maps a rotation in degrees to the orientation index used for template creation.
    private int rotationIndex(int degrees) {
        // For example, 90 maps to 2 and 270 maps to 1. Any other value, including 360 or -90,
        // falls to 0, which createTemplate2 treats as "no width/height swap".
        switch (degrees) {
            case 90:
                return 2;
            case 180:
                return 3;
            case 270:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public void dispose() {
        // loaded is cleared even when engine is null, so the next checkLoaded runs the load task
        // again.
        synchronized (this.lock) {
            if (this.engine != null) {
                this.engine.close();
            }
            this.loaded = false;
        }
    }

    @Override
    public Bundle analyzeFrame(YuvFrame frame, Bundle params) {
        // Verification runs only when all three conditions hold: isValid() is false, bit 32 is set
        // in options, and a template exists. hasTemplate may block until storage loading has
        // finished.
        if (!frame.isValid() && (this.options & 32) == 32 && hasTemplate()) {
            Bundle result = verifyFrame(frame, this.rotation);
            // Repeated results with nearly the same score are dropped, so callers get null unless
            // the score moved by more than AUTO_THRESHOLD or is 0.
            if (isScoreChanged(result)) {
                return result;
            }
        }
        return null;
    }

    @Override
    public void analyzeAsync(YuvFrame frame, Bundle params, AnalysisCallback callback) {
        runAnalysis(frame, params, callback);
    }

    /**
     * Reads the score from a verify result under the key built by the loop below. Bundle.getFloat
     * returns 0.0f when the key is absent, which counts as changed.
     */
    private boolean isScoreChanged(Bundle data) {
        int seed = MaskSeed.value();
        short base = (short) (seed ^ 8086);
        short step = (short) (MaskSeed.value() ^ 0x5326);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharCodec codec = CharCodec.forChar(c);
            short key = KeyTable.KEYS[index % KeyTable.KEYS.length];
            codes[index] = codec.encode(codec.decode(c) + (key ^ (base + base + index * step)));
            index++;
        }
        float scoreThreshold = data.getFloat(new String(codes, 0, index));
        // Example: with lastScore 0.20, a new score of 0.205 differs by 0.005 and gives false,
        // while 0.25 differs by 0.05 and gives true. A score of exactly 0 always gives true.
        boolean changed = scoreThreshold == 0.0f || Math.abs(scoreThreshold - this.lastScore) > AUTO_THRESHOLD;
        // Updated on every call, so the comparison is always against the most recent score, not
        // the last reported one.
        this.lastScore = scoreThreshold;
        return changed;
    }

    // A non-zero orientation swaps width and height.
    private DaonFaceV3Template createTemplate2(int orientation, YuvFrame frame) {
        // Throwables from the engine are rethrown unchanged through rethrow, so checked engine
        // exceptions reach callers without being declared.
        try {
            return orientation == 0
                    ? this.engine.createTemplate(frame.planeData(), frame.width(), frame.height(),
                    orientation, 0)
                    : this.engine.createTemplate(frame.planeData(), frame.height(), frame.width(),
                    orientation, 0);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Runs once per instance after construction. It opens secure storage and tries to read the
     * saved template. Every exit path releases exactly one permit, which unblocks all waiting
     * template readers.
     */
    private void initStorage(Context ctx) {
        SecureStorage secureStorage;
        try {
            secureStorage = this.storage = SecureStorageFactory.getStorageInstance(ctx);
        } catch (Exception e) {
            // Without this release, every later acquire would block forever when storage cannot be
            // opened.
            this.semaphore.release();
            return;
        }
        int seed = OffsetSeed.value();
        short base = (short) (seed ^ 0xffffb125);
        int seed2 = OffsetSeed.value();
        short offset = (short) (seed2 ^ -28850);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharCodec codec = CharCodec.forChar(c);
            codes[index] = codec.encode(codec.decode(c) - (base + index) + offset);
            index++;
        }
        String file = new String(codes, 0, index);
        try {
            // A failed read leaves templateBytes null, which makes hasTemplate report false and
            // lets enrollFrame create a new template.
            this.templateBytes = secureStorage.read(file);
        } catch (Exception e) {
            // no stored template is available
        }
        this.semaphore.release();
    }

    /**
     * Passes the work to Executor2.runAndWait as a CallableTask and casts the object it returns to
     * a template.
     */
    private DaonFaceV3Template createTemplate(YuvFrame frame, int orientation) {
        return (DaonFaceV3Template) Executor2.runAndWait(new CallableTask(this, orientation, frame));
    }

    /**
     * Returns null when the engine cannot be loaded or when the frame yields no template or an
     * empty one.
     */
    private byte[] serializeTemplate(YuvFrame frame, int orientation) {
        DaonFaceV3Template template = null;
        try {
            if (!checkLoaded()) {
                return null;
            }
            template = createTemplate(frame, orientation);
            return (template == null || template.isEmpty())
                    ? null
                    : template.serialize();
        } catch (Throwable th) {
            throw rethrow(th);
        } finally {
            // The native template is closed after serialize, so only the returned byte copy
            // outlives this call.
            if (template != null) {
                template.close();
            }
        }
    }

    /**
     * Scores the stored template against caller-supplied template bytes. It is synchronized with
     * the other enroll and verify paths, and it takes the semaphore so it cannot run before
     * storage loading has finished.
     */
    private synchronized Bundle bundleFromBytes(byte[] bytes) {
        Bundle bundle = new Bundle();
        float score;
        try {
            try {
                this.semaphore.acquire();
                score = compareTemplates(this.templateBytes, bytes);
            } catch (Exception e) {
                // Engine errors record the engine's error code and message. Any other exception
                // records only its message, and in both cases the score falls back to 0.
                if (e instanceof DaonFaceV3Exception) {
                    bundle.putInt(KeyDecoder.unmask("", (short) (ShiftSeed.value() ^ 0xffff96e4)),
                            ((DaonFaceV3Exception) e).getErrorCode());
                    int seed = DispatchSeed.value();
                    short base = (short) (seed ^ 0x337a);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int c = cursor.next();
                        CharCodec codec = CharCodec.forChar(c);
                        codes[index] = codec.encode(codec.decode(c) - (base + base + base + index));
                        index++;
                    }
                    bundle.putString(new String(codes, 0, index), e.getMessage());
                } else {
                    int seed = MixSeed.value();
                    int seed2 = MixSeed.value();
                    bundle.putString(LabelDecoder.decodeWithKey("", (short) (seed ^ -10960), (short) (seed2 ^ -262)),
                            e.getMessage());
                }
                score = 0.0f;
            }
        } finally {
            // Returns the permit taken above, so the next reader is not blocked.
            this.semaphore.release();
        }
        int seed = ShiftSeed.value();
        short base = (short) (seed ^ 0xffffbfd6);
        short step = (short) (ShiftSeed.value() ^ 0xffffea78);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharCodec codec = CharCodec.forChar(c);
            codes[index] = codec.encode(codec.decode(c) - ((index * step) ^ base));
            index++;
        }
        // The score is always present in the result, with 0 when an exception occurred.
        bundle.putFloat(new String(codes, 0, index), score);
        return bundle;
    }

    /**
     * Same flow as bundleFromBytes, except that the live side is a template built from the frame
     * at the given orientation instead of serialized bytes.
     */
    private synchronized Bundle verifyFrame(YuvFrame frame, int orientation) {
        Bundle bundle = new Bundle();
        float score;
        try {
            try {
                this.semaphore.acquire();
                // A 0 score can mean a perfect match, an engine that failed to load, or a frame
                // with no usable template; the error entries are added only in the exception case.
                score = verifyScore(this.templateBytes, frame, orientation);
            } catch (Exception e) {
                if (e instanceof DaonFaceV3Exception) {
                    int seed = XorSeed.value();
                    bundle.putInt(CodeDecoder.decode("", (short) (seed ^ 0xffffc413)),
                            ((DaonFaceV3Exception) e).getErrorCode());
                    short base = (short) (BaseSeed.value() ^ 0xffff8203);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int c = cursor.next();
                        CharCodec codec = CharCodec.forChar(c);
                        short key = KeyTable.KEYS[index % KeyTable.KEYS.length];
                        codes[index] = codec.encode(codec.decode(c) - (key ^ (base + index)));
                        index++;
                    }
                    bundle.putString(new String(codes, 0, index), e.getMessage());
                } else {
                    int seed = MixSeed.value();
                    short base = (short) (seed ^ 0xffff9c7d);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int c = cursor.next();
                        CharCodec codec = CharCodec.forChar(c);
                        codes[index] = codec.encode(codec.decode(c) - (base + index));
                        index++;
                    }
                    bundle.putString(new String(codes, 0, index), e.getMessage());
                }
                score = 0.0f;
            }
        } finally {
            this.semaphore.release();
        }
        short base = (short) (BaseSeed.value() ^ 0xffffc629);
        int seed = BaseSeed.value();
        short offset = (short) (seed ^ -20213);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharCodec codec = CharCodec.forChar(c);
            codes[index] = codec.encode(base + index + codec.decode(c) - offset);
            index++;
        }
        bundle.putFloat(new String(codes, 0, index), score);
        return bundle;
    }

    /**
     * Enrolls at most once: when a template already exists, nothing is created and the result
     * carries only the final boolean.
     */
    private synchronized Bundle enrollFrame(YuvFrame frame, int orientation) {
        Bundle result = new Bundle();
        if (!hasTemplate()) {
            try {
                byte[] template = serializeTemplate(frame, orientation);
                // Assigned before the null check, so a failed capture leaves templateBytes null
                // and a later enroll can try again.
                this.templateBytes = template;
                if (template != null) {
                    // Runs synchronously with code 1 only when a serialized template exists.
                    Executor2.runAndWait(new DispatchCallable(this, 1));
                } else {
                    short base = (short) (OffsetSeed.value() ^ 0xffffdf55);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int c = cursor.next();
                        CharCodec codec = CharCodec.forChar(c);
                        codes[index] = codec.encode(codec.decode(c) - (base + base + index));
                        index++;
                    }
                    // Error code -1 means the frame gave no template (engine not loaded, or the
                    // template was null or empty).
                    result.putInt(new String(codes, 0, index), -1);
                    String key = StringDecoder.decode("", (short) (XorSeed.value() ^ 0xffffee41));
                    int extra = DispatchSeed.value();
                    result.putString(key, KeyDecoder.decode("", (short) (extra ^ 0x740)));
                }
            } catch (Exception e) {
                if (e instanceof DaonFaceV3Exception) {
                    // Engine exceptions store the engine's own error code, while any other
                    // exception stores -2 below.
                    int errorCode = ((DaonFaceV3Exception) e).getErrorCode();
                    int seed = ShiftSeed.value();
                    short base = (short) (seed ^ 0xffff9acd);
                    short step = (short) (ShiftSeed.value() ^ 0xfffffee9);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int c = cursor.next();
                        CharCodec codec = CharCodec.forChar(c);
                        short key = KeyTable.KEYS[index % KeyTable.KEYS.length];
                        codes[index] = codec.encode(codec.decode(c) - (key ^ (index * step + base)));
                        index++;
                    }
                    result.putInt(new String(codes, 0, index), errorCode);
                    String message = e.getMessage();
                    int extra = OffsetSeed.value();
                    result.putString(LabelDecoder.decode("", (short) (extra ^ 0xffffcc51)), message);
                } else {
                    int seed = KeySeed.value();
                    short base = (short) (seed ^ 0x7ea6);
                    short offset = (short) (KeySeed.value() ^ 0x2825);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int c = cursor.next();
                        CharCodec codec = CharCodec.forChar(c);
                        codes[index] = codec.encode(codec.decode(c) + base + index + offset);
                        index++;
                    }
                    result.putInt(new String(codes, 0, index), -2);
                    String message2 = e.getMessage();
                    short messageBase = (short) (KeySeed.value() ^ 0x19ed);
                    int[] messageCodes = new int["".length()];
                    CharCursor messageCursor = new CharCursor("");
                    int messageIndex = 0;
                    while (messageCursor.hasNext()) {
                        int c = messageCursor.next();
                        CharCodec codec = CharCodec.forChar(c);
                        short key = KeyTable.KEYS[messageIndex % KeyTable.KEYS.length];
                        messageCodes[messageIndex] = codec.encode(codec.decode(c)
                                + (key ^ (messageBase + messageBase + messageIndex)));
                        messageIndex++;
                    }
                    result.putString(new String(messageCodes, 0, messageIndex), message2);
                }
            }
        }
        // Always reported, whether enrollment succeeded, failed or was skipped; this call also
        // waits on the semaphore.
        boolean hasTemplate = hasTemplate();
        short first = (short) (ShiftSeed.value() ^ 0xffffb4d9);
        int seed = ShiftSeed.value();
        result.putBoolean(FlagDecoder.decode("", first, (short) (seed ^ 0xffffac6c)), hasTemplate);
        return result;
    }

    // The score is the distance 1 - match, kept at 0 when negative.
    private float verifyScore(byte[] templateData, YuvFrame frame, int orientation) {
        DaonFaceV3Template live = null;
        DaonFaceV3Template stored = null;
        float score = 0.0f;
        try {
            if (!checkLoaded()) {
                return score;
            }
            live = createTemplate(frame, orientation);
            if (live != null && !live.isEmpty()) {
                stored = new DaonFaceV3Template();
                stored.deserialize(templateData);
                float distance = 1.0f - DaonFaceV3Template.match(live, stored);
                // Written as a negated comparison, so a NaN distance is kept as the score rather
                // than replaced by 0. Example: a match of 0.8 gives about 0.2, and a match of 1.3
                // gives -0.3, which stays 0.
                if (!(distance < 0.0f)) {
                    score = distance;
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        } finally {
            if (live != null) {
                live.close();
            }
            if (stored != null) {
                stored.close();
            }
        }
        return score;
    }

    /**
     * Returns 0 without touching the inputs when the engine cannot be loaded. Both templates are
     * closed in finally, even when deserializing either one throws.
     */
    @Override
    public float compareTemplates(byte[] templateData1, byte[] templateData2) {
        DaonFaceV3Template t1 = null;
        DaonFaceV3Template t2 = null;
        float r = 0.0f;
        try {
            if (checkLoaded()) {
                t1 = new DaonFaceV3Template();
                t1.deserialize(templateData1);
                t2 = new DaonFaceV3Template();
                t2.deserialize(templateData2);
                float distance = 1.0f - DaonFaceV3Template.match(t1, t2);
                if (!(distance < 0.0f)) {
                    r = distance;
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        } finally {
            if (t1 != null) {
                t1.close();
            }
            if (t2 != null) {
                t2.close();
            }
        }
        return r;
    }

    /**
     * Static bridge to the private createTemplate2, callable with an explicit instance; the
     * argument order here is orientation, then frame.
     */
    public static DaonFaceV3Template createTemplateFor(FaceAuthEngine self, int orientation, YuvFrame frame) {
        return self.createTemplate2(orientation, frame);
    }

    /**
     * Only a true result is cached. A false result leaves loaded false, so the load task runs
     * again on the next call.
     */
    private Boolean checkLoaded() {
        if (this.loaded) {
            return Boolean.TRUE;
        }
        // Code 0 selects loading, and the call waits for the result before it is stored.
        Boolean result = (Boolean) Executor2.runAndWait(new DispatchCallable(this, 0));
        this.loaded = result;
        return result;
    }

    /**
     * Finds a class by a name built at run time, calls a no-argument method on the context through
     * reflection, and builds the engine from the AssetManager it returns.
     */
    private Boolean initEngine() {
        try {
            Context ctx = this.context;
            short base = (short) (KeySeed.value() ^ 0x5875);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharCodec codec = CharCodec.forChar(c);
                codes[index] = codec.encode(codec.decode(c) - (base + base + index));
                index++;
            }
            Class<?> contextClass = Class.forName(new String(codes, 0, index));
            Class[] parameterTypes = new Class[0];
            Object[] arguments = new Object[0];
            Method method = contextClass.getMethod(StringDecoder.decode("",
                    (short) (DispatchSeed.value() ^ 0x63fa)), parameterTypes);
            Object assets;
            try {
                method.setAccessible(true);
                assets = method.invoke(ctx, arguments);
            } catch (InvocationTargetException e) {
                // Unwraps the exception thrown by the invoked method, so callers see the real
                // cause rather than the reflection wrapper.
                throw e.getCause();
            }
            this.engine = new DaonFaceV3((AssetManager) assets);
            return Boolean.TRUE;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Writes the current templateBytes to secure storage under the file name built below. Storage
     * failures propagate through rethrow; otherwise it always returns TRUE.
     */
    private Boolean saveTemplate() {
        SecureStorage secureStorage = this.storage;
        byte[] data = this.templateBytes;
        short base = (short) (KeySeed.value() ^ 0x6f72);
        int seed = KeySeed.value();
        short step = (short) (seed ^ 0x25e4);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharCodec codec = CharCodec.forChar(c);
            short key = KeyTable.KEYS[index % KeyTable.KEYS.length];
            codes[index] = codec.encode(((base + base + index * step) ^ key) + codec.decode(c));
            index++;
        }
        String file = new String(codes, 0, index);
        try {
            secureStorage.write(file, data);
        } catch (Throwable th) {
            throw rethrow(th);
        }
        return Boolean.TRUE;
    }

    /**
     * Holds the semaphore while deleting, so readers never see templateBytes cleared while the
     * file removal is still in progress.
     */
    private void removeTemplate() {
        try {
            this.semaphore.acquire();
            SecureStorage secureStorage = this.storage;
            int seed = XorSeed.value();
            String file = KeyDecoder.decode("", (short) (seed ^ 0xffff8402));
            secureStorage.remove(file);
            // Clearing the in-memory copy makes hasTemplate false, which lets the next enroll
            // create a new template.
            this.templateBytes = null;
        } catch (InterruptedException e) {
            // interrupted while waiting; the permit is still released below
        } catch (Throwable th) {
            this.semaphore.release();
            throw rethrow(th);
        }
        this.semaphore.release();
    }

    @Override
    public String getName() {
        int seed = XorSeed.value();
        return NameDecoder.decode("", (short) (seed ^ -20650), (short) (XorSeed.value() ^ 0xffffb0a8));
    }

    @Override
    public void reset() {
        stop();
        Executor2.execute(new DelayedRunnable(this, 21));
    }

    /**
     * Returns true only when the config allows the feature and both classes named below can be
     * loaded.
     */
    @Override
    public boolean checkConfig(SignedConfig config) {
        int seed = XorSeed.value();
        boolean supported = false;
        if (config.isAllowed(FeatureDecoder.decode("", (short) (seed ^ 0xffffb297)))) {
            // Disk reads are allowed for the class lookups, and the previous policy is restored in
            // finally on every path.
            StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
            int seed2 = BaseSeed.value();
            short base = (short) (seed2 ^ -2742);
            short step = (short) (BaseSeed.value() ^ 0xffffec72);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharCodec codec = CharCodec.forChar(c);
                short key = KeyTable.KEYS[index % KeyTable.KEYS.length];
                codes[index] = codec.encode(codec.decode(c) - (key ^ (index * step + base)));
                index++;
            }
            String cls1 = new String(codes, 0, index);
            try {
                Class.forName(cls1);
                int seed3 = MixSeed.value();
                String cls2 = LabelDecoder.decode("", (short) (seed3 ^ -31112));
                Class.forName(cls2);
                supported = true;
            } catch (ClassNotFoundException e) {
                e.getLocalizedMessage();
            } finally {
                StrictMode.setThreadPolicy(policy);
            }
        }
        return supported;
    }

    /**
     * Acquiring and then immediately releasing turns the semaphore into a one-time barrier: the
     * call waits until initStorage has run and then leaves the permit for others.
     */
    @Override
    public boolean hasTemplate() {
        try {
            this.semaphore.acquire();
        } catch (InterruptedException e) {
            // continue without waiting for the stored template
        }
        this.semaphore.release();
        return this.templateBytes != null;
    }

    /**
     * Only true after a successful checkLoaded and until dispose, not merely after construction.
     */
    @Override
    public boolean isAvailable() {
        return this.loaded;
    }

    /**
     * Uses orientation 0, so the frame's width and height are passed as they are.
     */
    @Override
    public byte[] serializeFrame(YuvFrame frame) {
        return serializeTemplate(frame, 0);
    }

    @Override
    public Bundle analyzeBytes(byte[] bytes) {
        return bundleFromBytes(bytes);
    }

    @Override
    public Bundle enrollBitmap(Bitmap bitmap) {
        return enrollFrame(new YuvFrame(bitmap), 0);
    }

    @Override
    public Bundle verifyBitmap(Bitmap bitmap) {
        return verifyFrame(new YuvFrame(bitmap), 0);
    }

    @Override
    public float matchFrame(byte[] bytes, YuvFrame frame, int rot) {
        // Unlike matchScore, this converts degrees through rotationIndex, so callers pass 0, 90,
        // 180 or 270.
        return verifyScore(bytes, frame, rotationIndex(rot));
    }

    @Override
    public float matchScore(byte[] bytes, Bitmap bitmap) {
        return verifyScore(bytes, new YuvFrame(bitmap), 0);
    }

    @Override
    public byte[] toTemplate(Bitmap bitmap) {
        return serializeTemplate(new YuvFrame(bitmap), 0);
    }

    /**
     * Static bridges to the private storage and engine methods, called with an explicit instance.
     */
    public static void initStatic(FaceAuthEngine self, Context ctx) {
        self.initStorage(ctx);
    }

    public static void resetStatic(FaceAuthEngine self) {
        self.removeTemplate();
    }

    public static Boolean persistTemplate(FaceAuthEngine self) {
        return self.saveTemplate();
    }

    public static Boolean loadEngine(FaceAuthEngine self) {
        return self.initEngine();
    }

    /**
     * enroll and verify use the rotation fixed at construction, while the bitmap variants always
     * use orientation 0.
     */
    @Override
    public Bundle enroll(YuvFrame frame) {
        return enrollFrame(frame, this.rotation);
    }

    @Override
    public Bundle verify(YuvFrame frame) {
        return verifyFrame(frame, this.rotation);
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, propagate undeclared. The method
     * never actually returns; callers write "throw rethrow(t)" so the compiler sees the path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
