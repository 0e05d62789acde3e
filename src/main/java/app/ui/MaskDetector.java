/*
 * Detects whether a face in a camera frame is wearing a mask and returns the outcome as a Bundle.
 * Every analyze overload leads to runAnalysis, which, while holding the shared lock, has
 * resolveState submit the model loader once. It then runs the SDK's single-face detection on the
 * NV21 bytes and stores a face flag, a confidence and a mask verdict checked against the
 * threshold. The streaming analyze path throttles by detectTimeInterval and never waits for
 * loading, while the bitmap and plain frame paths block until the loader finishes. release closes
 * the detector and drops the task, so a later analysis submits the loader again.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.StrictMode;

import com.qualevik.face.maskdetector.DaonFaceMaskDetectorException;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * 口罩检测器
 */
public class MaskDetector extends BaseAnalyzer {

    public final Context context;
    /**
     * Both runAnalysis and release synchronize on this object, so release cannot close the
     * detector while a detection is inside the locked block.
     */
    public final Object lock = new Object();
    /**
     * Holds the SDK orientation code set in the constructor, not degrees; 0 means upright.
     */
    public int rotation = 0;

    /** 人脸检测器 */
    public com.qualevik.face.maskdetector.DaonFaceMaskDetector detector;
    /** 置信度阈值 */
    public Float confidence = 0.7f;

    /** 检测任务 */
    public Future detectionTask;
    /** 任务执行 间隔时间 */
    public int detectTimeInterval = 500;
    /** 上次检测时间 */
    public long lastDetectTime = 0;

    /**
     * Maps display degrees to detector codes: 90 becomes 2, 180 becomes 3 and 270 becomes 1; any
     * other value, including 0 or 45, keeps the default 0.
     */
    public MaskDetector(Context context, int rotation) {
        this.context = context;
        if (rotation == 90) {
            this.rotation = 2;
        } else if (rotation == 180) {
            this.rotation = 3;
        } else if (rotation == 270) {
            this.rotation = 1;
        }
    }

    /**
     * 分析接口
     * @param frame 图像帧
     * @param extras 扩展参数
     * @return 分析结果，非法帧或时间间隔内返回 null
     */
    @Override
    public Bundle analyze(YuvFrame frame, Bundle extras) {
        if (frame.isEmpty()) {
            // 非法帧数据
            return null;
        }
        long currentTimeMillis = frame.getTimestamp();
        long timemis = currentTimeMillis - lastDetectTime;
        // With the default 500 ms, a frame stamped 300 ms after the last run returns null and one
        // stamped 600 ms after it goes on to detection.
        if (timemis < detectTimeInterval) {
            // 时间间隔内不处理
            return null;
        }

        // Recorded before analysis, so a slow or failing detection still counts toward the
        // interval.
        lastDetectTime = System.currentTimeMillis();

        // 进行分析
        return runAnalysis(frame, true, rotation);
    }

    /**
     * 加载口罩检测模型
     * @param nosync 是否异步加载
     * @return 加载结果
     */
    private AnalysisResult resolveState(boolean nosync) throws ExecutionException, InterruptedException {

        // The loader is submitted only while no task is held; later calls reuse the same Future
        // instead of starting another load.
        if (detectionTask == null) {
            // 开始加载人脸检测模型
            detectionTask = Executor2.submit(
                    new MaskDetectorLoader(this, null)
            );
        }

        // 任务都没挂上，那就完犊子了
        if (detectionTask == null) {
            return AnalysisResult.NONE;
        }

        // 需要同步加载时，等待加载结果
        if (!nosync) {
            // Blocking path: waits for the loader while the caller holds lock; a loader failure
            // surfaces as ExecutionException and is caught by runAnalysis's generic handler.
            return (AnalysisResult) detectionTask.get();
        }

        // 如果人脸加载已经完成，那直接返回结果
        if (detectionTask.isDone()) {
            // A finished load is returned without waiting; otherwise PENDING lets the streaming
            // caller skip this frame.
            return (AnalysisResult) detectionTask.get();
        }

        // 还在加载中嘞
        return AnalysisResult.PENDING;
    }

    /**
     * 分析图像
     * @param bmp 位图
     * @return 分析结果
     */
    @Override
    public Bundle analyze(Bitmap bmp) {
        // Bitmap input is converted to a frame and analyzed at orientation 0, ignoring the
        // constructor rotation, and blocks until the model is loaded.
        return runAnalysis(new YuvFrame(FrameFactory.fromBitmap(bmp)), false, 0);
    }

    /**
     * 图像分析
     * @param frame 图像
     * @return 分析结果
     */
    @Override
    public Bundle analyze(YuvFrame frame) {
        // Uses the configured rotation but, unlike the extras variant, skips the throttle and
        // blocks on loading.
        return runAnalysis(frame, false, rotation);
    }

    /**
     * 异步分析
     * @param frame 帧数据
     * @param options 参数
     * @param callback 结果回调接口
     */
    @Override
    public void analyze(YuvFrame frame, Bundle options, AnalysisCallback callback) {
        // Delegates to the inherited analyzeAsync, which delivers the result through the callback.
        analyzeAsync(frame, options, callback);
    }

    /**
     * 运行分析
     * @param frame 图像帧
     * @param nosync 是否不同步分析
     * @param orientation 方向
     * @return 分析结果
     */
    private Bundle runAnalysis(YuvFrame frame, boolean nosync, int orientation) {

        // Starts empty; when resolveState returns anything other than OK, such as PENDING, the
        // bundle is returned with no keys.
        Bundle result = new Bundle();
        // Invalid frame: returns a float 0 and a boolean false under keys built at runtime,
        // without touching the detector or the lock.
        if (frame == null || frame.isEmpty()) {
            short floatKey = (short) (AppInitializer.next() ^ 0x3e74);
            int[] floatChars = new int["".length()];
            CharIterator floatIterator = new CharIterator("");
            int floatLength = 0;
            while (floatIterator.hasNext()) {
                int codePoint = floatIterator.next();
                CharCodec codec = CharCodec.of(codePoint);
                floatChars[floatLength] = codec.encode((floatLength ^ floatKey) + codec.decode(codePoint));
                floatLength++;
            }
            result.putFloat(new String(floatChars, 0, floatLength), 0);

            int boolSeed = AppInitializer.next();
            short boolKey = (short) (boolSeed ^ 0x77b);
            int[] boolChars = new int["".length()];
            CharIterator boolIterator = new CharIterator("");
            int boolLength = 0;
            while (boolIterator.hasNext()) {
                int codePoint = boolIterator.next();
                CharCodec codec = CharCodec.of(codePoint);
                boolChars[boolLength] = codec.encode(codec.decode(codePoint)
                        - (StringCrypt.KEYS[boolLength % StringCrypt.KEYS.length] ^ (boolKey + boolLength)));
                boolLength++;
            }
            result.putBoolean(new String(boolChars, 0, boolLength), false);
            return result;
        }

        try {
            synchronized (lock) {
                // 进行一次分析尝试
                if (resolveState(nosync) == AnalysisResult.OK) {
                    // 算法分析
                    com.qualevik.face.maskdetector.DetectorParams params = new com.qualevik.face.maskdetector.DetectorParams();
                    com.qualevik.face.maskdetector.DaonFaceMaskDetectorData iffd = new com.qualevik.face.maskdetector.DaonFaceMaskDetectorData();
                    // 按方向传入图像尺寸
                    byte[] imgnv21 = frame.getBytes();
                    com.qualevik.face.maskdetector.DaonFaceMaskDetector.Result res;
                    // Code 0 passes native width and height; code 3 passes the rotated frame's
                    // dimensions with orientation 0; codes 1 and 2 swap the sides, so a 640x480
                    // frame is described as 480x640, and pass the code through. The same NV21
                    // bytes go in each case.
                    if (orientation == 0) {
                        // 正着来
                        res = detector.detectSingleFace(
                                imgnv21, frame.getWidth(), frame.getHeight(), orientation, 0, iffd, params);
                    } else if (orientation == 3) {
                        // 使用旋转后帧的尺寸
                        YuvFrame xframe = frame.rotated();
                        res = detector.detectSingleFace(
                                imgnv21, xframe.getWidth(), xframe.getHeight(), 0, 0, iffd, params);
                    } else {
                        // 交换宽高
                        res = detector.detectSingleFace(
                                imgnv21, frame.getHeight(), frame.getWidth(), orientation, 0, iffd, params);
                    }

                    // 是否有人脸
                    int faceSeed = RandomSource2.next();
                    short faceKey = (short) (faceSeed ^ -17235);
                    short faceMask = (short) (RandomSource2.next() ^ 0xffff84ad);
                    int[] faceChars = new int["".length()];
                    CharIterator faceIterator = new CharIterator("");
                    int faceLength = 0;
                    while (faceIterator.hasNext()) {
                        int codePoint = faceIterator.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        faceChars[faceLength] = codec.encode(
                                codec.decode(codePoint) - (faceKey + faceLength) - faceMask);
                        faceLength++;
                    }
                    // Only a single_face result counts as a person; any other result stores 0.
                    boolean hasHuman = res == com.qualevik.face.maskdetector.DaonFaceMaskDetector.Result.single_face;
                    result.putInt(new String(faceChars, 0, faceLength), hasHuman ? 1 : 0);

                    // 置信度
                    float confidence = (float) iffd.maskConfidence;
                    // Streaming path only: with a frame width of 640, a left mouth Y of 480 or
                    // more forces confidence to 0, which also makes the mask verdict below false.
                    if (nosync && iffd.leftMouthY >= frame.getWidth() * 3.0 / 4.0) {
                        // 即时检测时，嘴部落在后四分之一则置信度记为 0
                        confidence = 0f;
                    }
                    short confidenceKey = (short) (SeedGenerator.next() ^ 0xffffaa90);
                    int[] confidenceChars = new int["".length()];
                    CharIterator confidenceIterator = new CharIterator("");
                    int confidenceLength = 0;
                    while (confidenceIterator.hasNext()) {
                        int codePoint = confidenceIterator.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        confidenceChars[confidenceLength] = codec.encode(
                                codec.decode(codePoint) + confidenceKey + confidenceLength);
                        confidenceLength++;
                    }
                    result.putFloat(new String(confidenceChars, 0, confidenceLength), confidence);

                    int maskSeed = SlotStore.next();
                    short maskKey = (short) (maskSeed ^ 0x5a8c);
                    int[] maskChars = new int["".length()];
                    CharIterator maskIterator = new CharIterator("");
                    int maskLength = 0;
                    while (maskIterator.hasNext()) {
                        int codePoint = maskIterator.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        maskChars[maskLength] = codec.encode(
                                codec.decode(codePoint) - (3 * maskKey + maskLength));
                        maskLength++;
                    }
                    // The comparison is inclusive: with the default threshold 0.7, a confidence of
                    // exactly 0.7 yields true. The local confidence shadows the field, hence
                    // this.confidence.
                    result.putBoolean(new String(maskChars, 0, maskLength), confidence >= this.confidence);
                }
            }
        } catch (DaonFaceMaskDetectorException exception) {
            // 人脸分析异常
            short codeKey = (short) (SeedGenerator.next() ^ -3200);
            short codeMask = (short) (SeedGenerator.next() ^ -31595);
            int[] codeChars = new int["".length()];
            CharIterator codeIterator = new CharIterator("");
            int codeLength = 0;
            while (codeIterator.hasNext()) {
                int codePoint = codeIterator.next();
                CharCodec codec = CharCodec.of(codePoint);
                codeChars[codeLength] = codec.encode(
                        codec.decode(codePoint) - (codeKey + codeLength) + codeMask);
                codeLength++;
            }
            // SDK failures put the exception's error code and message into the bundle in place of
            // the detection values.
            result.putInt(new String(codeChars, 0, codeLength), exception.getErrorCode());

            short messageKey = (short) (SaltSource.next() ^ 0xffffbde9);
            int[] messageChars = new int["".length()];
            CharIterator messageIterator = new CharIterator("");
            int messageLength = 0;
            while (messageIterator.hasNext()) {
                int codePoint = messageIterator.next();
                CharCodec codec = CharCodec.of(codePoint);
                messageChars[messageLength] = codec.encode(
                        codec.decode(codePoint) - (messageKey + messageLength));
                messageLength++;
            }
            result.putString(
                    new String(messageChars, 0, messageLength),
                    exception.getMessage()
            );
        } catch (Exception | Error exception) {
            // 其他异常
            int ninteval = RandomSource2.next();
            // Any other Exception or Error, including an ExecutionException from the loader or an
            // interrupted wait, is reduced to its message under a single key.
            result.putString(
                    TextCipher.decode("", (short) (ninteval ^ -69), (short) (RandomSource2.next() ^ 0xffffe798)),
                    exception.getMessage()
            );
        }
        return result;
    }

    /**
     * 更新设置
     * @param options 设置参数
     */
    @Override
    public void updateSettings(Bundle options) {
        // Null options leave both settings unchanged.
        if (options != null) {
            // 更新设置
            int cka = SlotStore.next();
            float confidence = options.getFloat(StringCrypt.decode("", (short) (cka ^ 0x455d)));
            // The threshold must lie strictly between 0 and 1. A missing key reads as 0 and is
            // ignored, and so are 1.0 and negative values.
            if (confidence > 0 && confidence < 1) {
                // 置信度设置
                this.confidence = confidence;
            }

            // 检测间隔
            cka = RandomSource2.next();
            int intervalms = options.getInt(ZipEntryVerifier.decrypt("", (short) (cka ^ 0xffffb6b6)));
            // The value is read as detections per second, so 4 gives 250 ms and 2 gives 500 ms.
            // Integer division makes any value above 1000 yield 0, which disables the throttle. A
            // missing key reads as 0 and restores the 500 ms default.
            if (intervalms > 0) {
                // 帧率转时间间隔
                this.detectTimeInterval = 1000 / intervalms;
            } else {
                // 重置间隔时间
                this.detectTimeInterval = 500;
            }
        }
    }

    /**
     * 获取上下文
     * @return 上下文
     */
    public static Context getContext(MaskDetector d) {
        return d.context;
    }

    /**
     * 设置检测器
     * @param d 口罩检测器
     * @param detector 检测器
     */
    public static com.qualevik.face.maskdetector.DaonFaceMaskDetector setDetector(
            MaskDetector d, com.qualevik.face.maskdetector.DaonFaceMaskDetector detector
    ) {
        // Assigns the detector without taking lock and returns the same instance it was given.
        d.detector = detector;
        return detector;
    }

    /**
     * 获取当前分析器名称
     * @return 分析器名称
     */
    @Override
    public String getName() {
        // The name is rebuilt by the codec loop from two fresh seeds on each call; nothing is
        // cached.
        int strkey = RandomSource2.next();
        short nameKey = (short) (strkey ^ -20892);
        int maskkey = RandomSource2.next();
        short nameMask = (short) (maskkey ^ -10287);
        int[] nameChars = new int["".length()];
        CharIterator nameIterator = new CharIterator("");
        int nameLength = 0;
        while (nameIterator.hasNext()) {
            int codePoint = nameIterator.next();
            CharCodec codec = CharCodec.of(codePoint);
            nameChars[nameLength] = codec.encode(
                    codec.decode(codePoint) + (nameKey + nameLength) - nameMask);
            nameLength++;
        }
        return new String(nameChars, 0, nameLength);
    }

    /**
     * 重置内部状态
     */
    @Override
    public void reset() {
        // Only the base reset runs; the loaded detector, loader task, threshold and throttle
        // timestamp are kept.
        super.reset();
    }

    /**
     * 检查口罩检测 SDK 是否可用
     *
     * @param cfg 配置
     * @return SDK 是否存在
     */
    @Override
    public boolean configure(SignedConfig cfg) {
        // 加载口罩检测SDK
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
        // Disk reads are allowed because Class.forName may load class data on the calling thread;
        // the finally block restores the previous policy whether or not the class is found.
        int nameSeed = AppInitializer.next();
        int maskSeed = AppInitializer.next();
        String className = StringMask.decode("", (short) (nameSeed ^ 0x575e), (short) (maskSeed ^ 0x5643));
        try {
            // 检查算法 SDK 类是否存在
            Class.forName(className);
            // Success means the SDK class can be loaded, not that the model is ready; the model is
            // loaded later through resolveState.
            return true;
        } catch (ClassNotFoundException ignored) {
            return false;
        } finally {
            StrictMode.setThreadPolicy(policy);
        }
    }

    /**
     * 释放资源
     */
    @Override
    public void release() {
        // Takes the same lock as runAnalysis, so release waits for any detection already in
        // progress.
        synchronized (lock) {

            // 清理算法 SDK
            if (detector != null) {
                detector.close();
            }

            // 取消任务
            if (detectionTask != null) {
                // cancel(true) interrupts the loader if it is still running. Clearing the field
                // lets the next resolveState submit a fresh loader.
                detectionTask.cancel(true);
            }

            // 重置任务
            detectionTask = null;
        }
    }

}
