/*
 * Collects device measurements for sizing work to the hardware: a memory percentage, a CPU busy
 * ratio read from a text file, a board label, a timed bitmap benchmark and a device-tier check.
 * Every public and private method forwards an integer code to dispatch, whose switch picks the
 * implementation, so the methods call each other back through it. The benchmark case uses the
 * prefix-match, low-memory, bitmap, warm-up and timing cases in turn, and the stopwatch cases
 * share the startTime field. Timing samples accumulate in timingWindow across calls.
 */
package app.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;

import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class DeviceProbe {

    public static final int PERCENT_SCALE = 100;
    public static final int RETRY_COUNT = 5;
    public static final int SAMPLE_SIZE = 40;
    public static final int WARMUP_COUNT = 10;
    public final Context context;
    public final ArrayList<String> boardPrefixes;
    public long startTime;
    /**
     * Holds recent timings, each added with itself as the weight; the smoothed value is read back
     * through average().
     */
    public final BoundedWeightedQueue<Long> timingWindow;

    /**
     * Builds one board prefix by reading code points and shifting each down by twice a key drawn
     * from PcgRandom plus its index, then stores it for the prefix-match case.
     */
    public DeviceProbe(Context context) {
        this.context = context;
        this.timingWindow = new BoundedWeightedQueue<>(3, 2000L);
        this.boardPrefixes = new ArrayList<>();
        short prefixKey = (short) (PcgRandom.next() ^ 0x3c15);
        int[] prefixChars = new int["".length()];
        CodePointReader prefixReader = new CodePointReader("");
        int prefixLength = 0;
        while (prefixReader.hasNext()) {
            int codePoint = prefixReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int decoded = codec.decode(codePoint);
            prefixChars[prefixLength] = codec.encode(decoded - (prefixKey + prefixKey + prefixLength));
            prefixLength++;
        }
        this.boardPrefixes.add(new String(prefixChars, 0, prefixLength));
    }

    public String describeBoard() throws Throwable {
        return (String) dispatch(504872);
    }

    public long measure() throws Throwable {
        return (Long) dispatch(119581);
    }

    public long memoryPercent() throws Throwable {
        return (Long) dispatch(518155);
    }

    public void warmUp() throws Throwable {
        dispatch(338799);
    }

    public long elapsedMillis() throws Throwable {
        return (Long) dispatch(126219);
    }

    public int probeCount() throws Throwable {
        return (Integer) dispatch(93007);
    }

    public float computeRatio() throws Throwable {
        return (Float) dispatch(219222);
    }

    private void processBitmap(Bitmap bitmap) throws Throwable {
        dispatch(411875, bitmap);
    }

    private boolean matchesBoardPrefix() throws Throwable {
        return (Boolean) dispatch(39868);
    }

    private boolean isLowMemoryDevice(Context appContext) throws Throwable {
        return (Boolean) dispatch(73084, appContext);
    }

    /**
     * A caller's array passed here is handed to dispatch as its varargs array itself, not wrapped
     * in a new one.
     */
    public Object invoke(int code, Object... args) throws Throwable {
        return dispatch(code, args);
    }

    // Routes an operation code to its implementation.
    private Object dispatch(int code, Object... args) throws Throwable {

        // The case reached depends on the code taken modulo a value mixed from SlotStore.next(),
        // so the code-to-case mapping rests on that call's result.
        switch (code % (0x866613cd ^ SlotStore.next())) {

            case 1: {
                // Takes a fresh timing and adds it to the window, so each call both samples and
                // returns the rounded smoothed average.
                long elapsed2 = measure();
                timingWindow.add(elapsed2, elapsed2);
                return (long) Math.round(timingWindow.average());
            }

            case 2: {
                ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
                short serviceKey = (short) (SlotStore.next() ^ 0x36c3);
                int[] serviceChars = new int["".length()];
                CodePointReader serviceReader = new CodePointReader("");
                int serviceLength = 0;
                while (serviceReader.hasNext()) {
                    int codePoint = serviceReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    serviceChars[serviceLength] = codec.encode(codec.decode(codePoint) - (serviceKey ^ serviceLength));
                    serviceLength++;
                }
                String serviceName = new String(serviceChars, 0, serviceLength);
                int contextSeed = SeededRandom.next();
                // The two masked-seed expressions have the form (s | m) & (~s | ~m), which equals
                // s ^ m, so each key is the seed XORed with a constant.
                Class<?> contextClass = Class.forName(ZipEntryVerifier.decryptString("",
                        (short) ((contextSeed | 0xfffffe46) & (~contextSeed | ~-442))));
                Class[] parameterTypes = new Class[1];
                int typeSeed = NoiseSource.next();
                int typeSalt = NoiseSource.next();
                parameterTypes[0] = Class.forName(ReflectionUtils.decode("",
                        (short) ((typeSeed | 0xfffff8b0) & (~typeSeed | ~-1872)),
                        (short) (~-1665 & typeSalt | ~typeSalt & ~0x680)));
                Object[] arguments = {serviceName};
                short methodKey = (short) (PcgRandom.next() ^ 0x2d28);
                int[] methodChars = new int["".length()];
                CodePointReader methodReader = new CodePointReader("");
                int methodLength = 0;
                while (methodReader.hasNext()) {
                    int codePoint = methodReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    int decoded = codec.decode(codePoint);
                    short tableKey = KeyTable.KEYS[methodLength % KeyTable.KEYS.length];
                    methodChars[methodLength] = codec.encode((tableKey ^ (methodKey + methodKey + methodLength)) + decoded);
                    methodLength++;
                }
                Method method = contextClass.getMethod(new String(methodChars, 0, methodLength), parameterTypes);
                Object service;
                // Looks up a method by a built name on a reflectively loaded class and calls it on
                // the context with one string argument; the result is cast to ActivityManager.
                try {
                    method.setAccessible(true);
                    service = method.invoke(context, arguments);
                } catch (InvocationTargetException e) {
                    // Rethrows the exception raised by the invoked method instead of the
                    // reflection wrapper, so callers see the original failure.
                    throw e.getCause();
                }
                final ActivityManager activityManager = (ActivityManager) service;
                activityManager.getMemoryInfo(memInfo);
                // Available memory as a rounded percentage of total, for example 1.5 GB free of 4
                // GB gives 0.375 * 100 = 37.5, rounded to 38.
                return Math.round(
                        memInfo.availMem
                        / (double) memInfo.totalMem
                        * (double) PERCENT_SCALE);
            }

            case 3: {
                short separatorKey = (short) (PcgRandom.next() ^ 0x1834);
                short separatorStep = (short) (PcgRandom.next() ^ 0x7639);
                int[] separatorChars = new int["".length()];
                CodePointReader separatorReader = new CodePointReader("");
                int separatorLength = 0;
                while (separatorReader.hasNext()) {
                    int codePoint = separatorReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    int decoded = codec.decode(codePoint);
                    short tableKey = KeyTable.KEYS[separatorLength % KeyTable.KEYS.length];
                    int offset = separatorLength * separatorStep;
                    separatorChars[separatorLength] = codec.encode(decoded - (tableKey ^ (offset + separatorKey)));
                    separatorLength++;
                }
                String separator = new String(separatorChars, 0, separatorLength);
                short pathKey = (short) (PcgRandom.next() ^ 0x4feb);
                int[] pathChars = new int["".length()];
                CodePointReader pathReader = new CodePointReader("");
                int pathLength = 0;
                while (pathReader.hasNext()) {
                    int codePoint = pathReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    int decoded = codec.decode(codePoint);
                    pathChars[pathLength] = codec.encode(pathKey + pathKey + pathKey + pathLength + decoded);
                    pathLength++;
                }
                String statPath = new String(pathChars, 0, pathLength);
                String mode = TextDecoder.decode("",
                        (short) (RandomSource2.next() ^ 0x7fea),
                        (short) (RandomSource2.next() ^ 0x3bf4));
                long frequency;
                long last1;
                long frequency2;
                long last2;
                // Reads the first line twice, 360 ms apart, seeking back to the start in between
                // so the second read sees refreshed contents rather than the next line.
                try (RandomAccessFile reader = new RandomAccessFile(statPath, mode)) {
                    String[] elements1 = reader.readLine().split(separator);
                    frequency = Long.parseLong(elements1[4]);
                    // Sums the fields at indices 2, 3 and 5 to 8 of the split line as one total,
                    // keeping index 4 apart; lines with fewer than nine fields throw
                    // ArrayIndexOutOfBoundsException.
                    last1 = Long.parseLong(elements1[2]) + Long.parseLong(elements1[3]) + Long.parseLong(elements1[5]) + Long.parseLong(elements1[6]) + Long.parseLong(elements1[7]) + Long.parseLong(elements1[8]);

                    Thread.sleep(360L);
                    reader.seek(0L);

                    String[] elements2 = reader.readLine().split(separator);
                    frequency2 = Long.parseLong(elements2[4]);
                    last2 = Long.parseLong(elements2[2]) + Long.parseLong(elements2[3]) + Long.parseLong(elements2[5]) + Long.parseLong(elements2[6]) + Long.parseLong(elements2[7]) + Long.parseLong(elements2[8]);
                }
                // Share of the change in the summed fields over the change in all of them: for
                // example sums going 500 to 600 and field 4 going 1000 to 1100 gives 100 / 200 =
                // 0.5; an unchanged file makes the denominator zero, which float division turns
                // into NaN instead of an exception.
                return Float.valueOf(
                    (float) (last2 - last1) / (float) (frequency2 + last2 - (last1 + frequency))
                );
            }

            case 4: {
                String board = Build.BOARD;
                String hardware = Build.HARDWARE;
                int boardSeed = SeedGenerator.next();
                // Joins the board name and hardware name around a built separator.
                return TextUtil.concat(
                        board,
                        LabelDecoder.decode(
                                "",
                                (short) (~-28973 & boardSeed | ~boardSeed & ~0x712c),
                                (short) (SeedGenerator.next() ^ 0xffffae90)
                        ),
                        hardware);
            }

            case 5: {
                float scale;
                // Starts the scale at 1.0 for boards matching a stored prefix and 10.0 otherwise,
                // then halves it on devices the tier check reports as low-memory.
                if (matchesBoardPrefix()) {
                    scale = 1.0F;
                } else {
                    scale = 10.0F;
                }
                if (isLowMemoryDevice(context)) {
                    scale *= 0.5F;
                }
                Bitmap bitmapOriginal = Bitmap.createBitmap(
                        640,
                        480,
                        Bitmap.Config.ARGB_8888
                );
                // Fills every pixel one at a time with opaque red so the processed input is the
                // same on every run.
                for (int x = 0; x < 640; x++) {
                    for (int y = 0; y < 480; y++) {
                        bitmapOriginal.setPixel(x, y, Color.rgb(255, 0, 0));
                    }
                }
                // Processes the bitmap once, runs the warm-up, then processes it again and times
                // the run.
                processBitmap(bitmapOriginal);
                warmUp();
                processBitmap(bitmapOriginal);
                long time = measure();
                // Clamps a zero or negative timing to 1 so the division below stays finite.
                if (time <= 0) {
                    time = 1;
                }
                // Float scale over the long timing, times 100, rounded to an int: scale 10 and
                // time 40 give 0.25 * 100 = 25.
                return Math.round(
                        scale / time
                        * PERCENT_SCALE);
            }

            case 6:
                // Starts the stopwatch that the elapsed-time case measures against; reading it
                // before this runs measures from zero.
                startTime = System.currentTimeMillis();
                return null;

            case 7:
                return Long.valueOf(System.currentTimeMillis() - startTime);

            case 9: {
                Bitmap source = (Bitmap) args[0];
                int width = source.getWidth();
                int originalHeight = source.getHeight();
                YuvFrame frame = new YuvFrame(source);
                // Converts the bitmap through a YUV frame into a byte array holding four bytes per
                // pixel.
                byte[] argbData = PixelConverter.INSTANCE.convert(frame.getData(), frame.getWidth(),
                        frame.getHeight(), CodecConfig.config);

                // Each four-byte group becomes one packed int, so the loop needs the array length
                // to be a multiple of four or the last reads go out of bounds.
                int outputLength = argbData.length / 4;
                int[] pixels = new int[outputLength];
                int pixelIndex = 0;
                int byteIndex = 0;
                while (byteIndex < argbData.length) {
                    int r = argbData[byteIndex] & 0xFF;

                    int secondIndex = byteIndex + 1;
                    int g = argbData[secondIndex] & 0xFF;

                    int thirdIndex = secondIndex + 1;
                    int b = argbData[thirdIndex] & 0xFF;

                    // The fourth byte is read, but every output pixel is opaque.
                    int alphaIndex = thirdIndex + 1;
                    byte a = argbData[alphaIndex];

                    // Places the first three bytes as red, green and blue under a fixed full
                    // alpha, so a group of 255, 128, 0 packs to 0xFFFF8000.
                    int packedPixel = 0xff000000 | (r << 16) | (g << 8) | b;
                    pixels[pixelIndex] = packedPixel;

                    pixelIndex++;
                    byteIndex = alphaIndex + 1;

                }
                // Builds a bitmap from the packed pixels at the source's width and height and
                // configuration.
                Bitmap.createBitmap(
                        pixels,
                        width,
                        originalHeight,
                        source.getConfig()
                );

                return null;
            }

            case 10: {
                ArrayList<String> prefixes = this.boardPrefixes;
                boolean match = false;
                // Stops at the first prefix that Build.BOARD starts with; an empty list yields
                // false.
                for (String prefix : prefixes) {
                    if (Build.BOARD.startsWith(prefix)) {
                        match = true;
                        break;
                    }
                }
                return Boolean.valueOf(match);
            }

            case 11:
                // True only when DeviceTier resolves the given context to tier 2.
                return Boolean.valueOf(DeviceTier.resolve((Context) args[0], true).intValue() == 2);

            default:
                return null;
        }
    }
}
