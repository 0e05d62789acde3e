/*
 * Wraps a face recognizer as a frame analyzer that turns each YUV frame into a result bundle of
 * score, state, count, pass and error entries. Every public method forwards a numeric code to one
 * private dispatcher. The dispatcher reduces that code by a modulus taken from SlotStore at call
 * time and switches on the remainder. Throttling state (the interval and the last analysis time)
 * and the options bundle are fields shared by the option, analysis, name, feature-check and
 * shutdown branches. Remainders with no case here go to the superclass handler.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;

import com.qualevik.sdk.face.liveness.SensoryFaceRecognizer;

public class LivenessAnalyzer extends MessageWorker {
    /**
     * Minimum gap in milliseconds between analysed frames when throttling is on. It keeps 200
     * until an options bundle with a nonzero frame rate replaces it.
     */
    public int frameIntervalMs = 200;
    /**
     * Collects every options bundle passed in through putAll and is handed to the recognizer on
     * each analysis, so later options add to or override earlier keys.
     */
    public final Bundle resultBundle = new Bundle();

    /**
     * Stays null when the constructor's class check fails; the analysis branch then returns an
     * empty bundle and the stop branch does nothing.
     */
    public SensoryFaceRecognizer recognizer = null;
    /**
     * Wall-clock time of the most recent analysis. The throttle compares frame timestamps against
     * it, so frame timestamps are expected in the same millisecond clock.
     */
    public long lastAnalysisTime = 0;

    public LivenessAnalyzer(Context context, int mode, Bundle options) {
        // allowThreadDiskReads returns the previous policy, which the finally block restores
        // whether or not the class lookup succeeds.
        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
        String decode = AppInitializer.decode("", (short) (PcgRandom.nextValue() ^ 0xffffb69c), (short) (PcgRandom.nextValue() ^ 0xffffef2d));
        // Options are applied only after the recognizer exists; if the lookup throws, neither the
        // recognizer nor the options are set.
        try {
            Class.forName(decode);
            this.recognizer = new SensoryFaceRecognizer(context, mode);
            this.lastAnalysisTime = System.currentTimeMillis();
            setOptions(options);
        } catch (ClassNotFoundException e) {
            e.getLocalizedMessage();
        } finally {
            StrictMode.setThreadPolicy(threadPolicy);
        }
    }

    @Override
    public String getName() {
        return (String) dispatch(618758);
    }

    @Override
    public void reset() {
        dispatch(114905);
    }

    @Override
    public void setOptions(Bundle options) {
        dispatch(191286, options);
    }

    @Override
    public boolean isConfigValid(SignedConfig config) {
        return ((Boolean) dispatch(536465, config)).booleanValue();
    }

    @Override
    public Bundle analyze(YuvFrame yuvImage, Bundle options) {
        return (Bundle) dispatch(498228, yuvImage, options);
    }

    /**
     * Each case reads its arguments by position, so the order callers pass them in must match the
     * casts below. For example, analysis expects a frame, then options, and the async path adds a
     * callback third.
     */
    private Object dispatch(int code, Object... args) {
        Object result = null;
        // The divisor depends on SlotStore's value at call time, so the case reached for a given
        // code is not fixed within this class.
        int selector = code % (0x866613cd ^ SlotStore.nextValue());
        switch (selector) {
            case 3: {
                YuvFrame frame = (YuvFrame) args[0];
                Bundle options = (Bundle) args[1];
                Bundle output = new Bundle();
                result = output;
                // An empty frame or a missing recognizer returns the empty output bundle without
                // touching the throttle time.
                if (!frame.isEmpty() && recognizer != null) {
                    boolean throttled = new FrameOptions(options).isThrottlingEnabled();
                    // Example: with an interval of 200 and a last analysis at 1000, a frame
                    // stamped 1150 gives an elapsed 150, so it is skipped and an empty bundle is
                    // returned.
                    long elapsed = frame.getTimestamp() - lastAnalysisTime;
                    // Skip frames that arrive faster than the configured interval
                    if (throttled && elapsed < frameIntervalMs) {
                        break;
                    }
                    // The time is updated before the recognizer runs, so a slow or failing
                    // analysis still counts against the next frame's interval.
                    lastAnalysisTime = System.currentTimeMillis();
                    Bundle analysis = recognizer.analyze(frame.getImageData(), frame.getWidth(), frame.getHeight(), resultBundle);
                    int errorSeed = NoiseSource.nextValue();
                    int errorSalt = NoiseSource.nextValue();
                    String errorKey = TextCodec.decodeKeyed("",
                            (short) ((errorSeed | 0x39f9) & (~errorSeed | ~14841)), (short) ((errorSalt | 0x7332) & (~errorSalt | ~29490)));
                    int passedSeed = NoiseSource.nextValue();
                    String passedKey = TableCodec.decode("",
                            (short) ((passedSeed | 0x38d0) & (~passedSeed | ~14544)));
                    int stateSeed = MaskSource.nextValue();
                    // This expression equals stateSeed XOR 0x47c8; the same (a | C) & (~a | ~C)
                    // and (~C & a | ~a & C) patterns elsewhere are also plain XORs with the
                    // constant.
                    short stateMask = (short) (~18376 & stateSeed | ~stateSeed & 0x47c8);
                    // Decodes the key of the result state
                    int[] stateCodes = new int["".length()];
                    CharIterator stateChars = new CharIterator("");
                    int stateLength = 0;
                    while (stateChars.hasNext()) {
                        int ch = stateChars.next();
                        CharMapper mapper = CharMapper.forChar(ch);
                        int value = mapper.toCode(ch);
                        int sum = stateMask ^ stateLength;
                        // Carry-propagating addition: the loop leaves sum equal to (stateMask ^
                        // stateLength) + value. Example: sum 3 and value 5 pass through 6/2, then
                        // 4/4, then 0/8, then 8/0, ending at 8.
                        while (value != 0) {
                            int partial = sum ^ value;
                            value = (sum & value) << 1;
                            sum = partial;
                        }
                        stateCodes[stateLength] = mapper.fromCode(sum);
                        // (n & 1) + (n | 1) equals n + 1, because (a & b) + (a | b) is always a +
                        // b.
                        stateLength = (stateLength & 1) + (stateLength | 1);
                    }
                    String stateKey = new String(stateCodes, 0, stateLength);
                    // A null analysis falls through to the defaults below: state 0, passed false,
                    // error false, and no error code.
                    if (analysis != null) {
                        output.putAll(analysis);
                        short scoreMask = (short) (SeedSource.nextValue() ^ 0xffffa75a);
                        // Decodes the key of the score value
                        int[] scoreCodes = new int["".length()];
                        CharIterator scoreChars = new CharIterator("");
                        int scoreLength = 0;
                        while (scoreChars.hasNext()) {
                            int ch = scoreChars.next();
                            CharMapper mapper = CharMapper.forChar(ch);
                            int value = mapper.toCode(ch);
                            short tableEntry = TableCodec.keyTable[scoreLength % TableCodec.keyTable.length];
                            int offset = scoreMask + scoreLength;
                            // The masked term is offset XOR tableEntry, and it is subtracted from
                            // each code point. The table index wraps by its length, so any string
                            // length works.
                            scoreCodes[scoreLength] = mapper.fromCode(value - (~offset & tableEntry | ~tableEntry & offset));
                            // This loop adds 1 to scoreLength by carry propagation, the same as
                            // scoreLength++.
                            int carry = 1;
                            while (carry != 0) {
                                int partial = scoreLength ^ carry;
                                carry = (scoreLength & carry) << 1;
                                scoreLength = partial;
                            }
                        }
                        String scoreKey = new String(scoreCodes, 0, scoreLength);
                        // The score is copied only when the recognizer supplied it, so consumers
                        // must handle its absence.
                        if (analysis.containsKey(scoreKey)) {
                            float score = analysis.getFloat(scoreKey);
                            int scoreSeed = PcgRandom.nextValue();
                            output.putFloat(KeyCodec.decodeKeyed("",
                                    (short) ((scoreSeed | 0xffffedb4) & (~scoreSeed | ~-4684)),
                                    (short) (PcgRandom.nextValue() ^ 0xffff944a)), score);
                        }
                        int resultSeed = SaltSource.nextValue();
                        int resultSalt = SaltSource.nextValue();
                        int resultValue = analysis.getInt(LabelCodec.decodeKeyed("",
                                (short) ((resultSeed | 0xffffaebf) & (~resultSeed | ~-20801)),
                                (short) (~-11116 & resultSalt | ~resultSalt & ~0x2b6b)));
                        // Only 1 and 2 are kept as states; every other value, including negative
                        // ones, is stored as 0.
                        if (resultValue == 1) {
                            output.putInt(stateKey, 1);
                        } else if (resultValue == 2) {
                            output.putInt(stateKey, 2);
                        } else {
                            output.putInt(stateKey, 0);
                        }
                        short countMask = (short) (ShiftSource.nextValue() ^ 0xffffb554);
                        int[] countCodes = new int["".length()];
                        CharIterator countChars = new CharIterator("");
                        int countLength = 0;
                        while (countChars.hasNext()) {
                            int ch = countChars.next();
                            CharMapper mapper = CharMapper.forChar(ch);
                            int value = mapper.toCode(ch);
                            // The carry loop adds countMask to itself, leaving doubled at twice
                            // the mask. Each code point then has that plus its index subtracted.
                            int doubled = countMask;
                            int addend = countMask;
                            while (addend != 0) {
                                int partial = doubled ^ addend;
                                addend = (doubled & addend) << 1;
                                doubled = partial;
                            }
                            countCodes[countLength] = mapper.fromCode(value - (doubled + countLength));
                            countLength++;
                        }
                        int countValue = analysis.getInt(new String(countCodes, 0, countLength));
                        int countSeed = OffsetSource.nextValue();
                        output.putInt(NameCodec.decode("",
                                (short) (~-23777 & countSeed | ~countSeed & ~0x5ce0)), countValue);
                        // Any positive result counts as true here, even one the state mapping
                        // above stored as 0.
                        output.putBoolean(getName(), resultValue > 0);
                        String name = getName();
                        int suffixSeed = SlotStore.nextValue();
                        String nameKey = name
                                + LabelCodec.decode("", (short) ((suffixSeed | 0x7ce7) & (~suffixSeed | ~31975)));
                        int nameSeed = MaskSource.nextValue();
                        short nameMask = (short) ((nameSeed | 0x6116) & (~nameSeed | ~24854));
                        int nameSaltSeed = MaskSource.nextValue();
                        short nameSalt = (short) ((nameSaltSeed | 0x2be4) & (~nameSaltSeed | ~11236));
                        int[] nameCodes = new int["".length()];
                        CharIterator nameChars = new CharIterator("");
                        int nameLength = 0;
                        while (nameChars.hasNext()) {
                            int ch = nameChars.next();
                            CharMapper mapper = CharMapper.forChar(ch);
                            int value = mapper.toCode(ch);
                            // The loop makes sum equal to nameMask + nameLength. The next two
                            // lines add the code point and then nameSalt, using the (a & b) + (a |
                            // b) = a + b identity.
                            int sum = nameMask;
                            int addend = nameLength;
                            while (addend != 0) {
                                int partial = sum ^ addend;
                                addend = (sum & addend) << 1;
                                sum = partial;
                            }
                            int shifted = (sum & value) + (sum | value);
                            nameCodes[nameLength] = mapper.fromCode((shifted & nameSalt) + (shifted | nameSalt));
                            int carry = 1;
                            while (carry != 0) {
                                int partial = nameLength ^ carry;
                                carry = (nameLength & carry) << 1;
                                nameLength = partial;
                            }
                        }
                        output.putInt(nameKey, analysis.getInt(new String(nameCodes, 0, nameLength)));
                        int errorFlagSeed = MaskSource.nextValue();
                        boolean errorFlag = analysis.getBoolean(KeyCodec.decode("",
                                (short) (~11285 & errorFlagSeed | ~errorFlagSeed & 0x2c15)));
                        int codeSeed = ShiftSource.nextValue();
                        int codeSalt = ShiftSource.nextValue();
                        String errorCodeKey = CryptoUtils.decodeKeyed("",
                                (short) ((codeSeed | 0xffffcc9c) & (~codeSeed | ~-13156)),
                                (short) (~-30160 & codeSalt | ~codeSalt & ~0x75cf));
                        // An error flag overrides the pass value: passed is false, error is true,
                        // the code is 9, and the pass key from the analysis is never read.
                        if (errorFlag) {
                            output.putBoolean(passedKey, false);
                            output.putBoolean(errorKey, true);
                            output.putInt(errorCodeKey, 9);
                            break;
                        }
                        // On the normal path, passed comes straight from the analysis, with error
                        // false and code 0.
                        int passedFlagSeed = MaskSource.nextValue();
                        output.putBoolean(passedKey,
                                analysis.getBoolean(TokenCodec.decode("",
                                (short) (~29697 & passedFlagSeed | ~passedFlagSeed & 0x7401))));
                        output.putBoolean(errorKey, false);
                        output.putInt(errorCodeKey, 0);
                        break;
                    }
                    // Reached only when the recognizer returned null.
                    output.putInt(stateKey, 0);
                    output.putBoolean(passedKey, false);
                    output.putBoolean(errorKey, false);
                }
                break;
            }
            case 4: {
                YuvFrame frame = (YuvFrame) args[0];
                Bundle options = (Bundle) args[1];
                AnalysisCallback callback = (AnalysisCallback) args[2];
                // Holding the instance lock serialises asynchronous frames with each other, but
                // not with the unsynchronised synchronous branch.
                synchronized (this) {
                    processFrame(frame, options, 1, 0, callback);
                }
                break;
            }
            case 7:
                // This goes back through the public reset, so it dispatches again with reset's own
                // code.
                reset();
                break;
            case 959: {
                int nameSeed = MaskSource.nextValue();
                short nameMask = (short) (~26510 & nameSeed | ~nameSeed & 0x678e);
                short nameStep = (short) (MaskSource.nextValue() ^ 0x6468);
                int[] nameCodes = new int["".length()];
                CharIterator nameChars = new CharIterator("");
                int nameLength = 0;
                while (nameChars.hasNext()) {
                    int ch = nameChars.next();
                    CharMapper mapper = CharMapper.forChar(ch);
                    int value = mapper.toCode(ch);
                    // The offset is index times step XOR mask, which is added to each code point
                    // to build the returned name.
                    int offset = nameLength * nameStep ^ nameMask;
                    nameCodes[nameLength] = mapper.fromCode((offset & value) + (offset | value));
                    nameLength = (nameLength & 1) + (nameLength | 1);
                }
                result = new String(nameCodes, 0, nameLength);
                break;
            }
            case 1974: {
                // Stopping leaves the recognizer assigned, so a later analysis still calls into
                // the stopped instance.
                SensoryFaceRecognizer faceRecognizer = recognizer;
                if (faceRecognizer != null) {
                    faceRecognizer.stop();
                }
                break;
            }
            case 5025: {
                SignedConfig config = (SignedConfig) args[0];
                short featureMask = (short) (PcgRandom.nextValue() ^ 0xffff8dbb);
                int featureSeed = PcgRandom.nextValue();
                boolean available = false;
                // The result is true only when the config has the feature and the class below also
                // loads; otherwise it stays false.
                if (config.hasFeature(TokenCodec.decodeKeyed("", featureMask,
                        (short) ((featureSeed | 0xffffa239) & (~featureSeed | ~-24007))))) {
                    StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
                    int classSeed = MaskSource.nextValue();
                    short classMask = (short) ((classSeed | 0x7c81) & (~classSeed | ~31873));
                    // Decodes the name of the class that must be present
                    int[] classCodes = new int["".length()];
                    CharIterator classChars = new CharIterator("");
                    int classLength = 0;
                    while (classChars.hasNext()) {
                        int ch = classChars.next();
                        CharMapper mapper = CharMapper.forChar(ch);
                        int value = mapper.toCode(ch);
                        // The offset is classMask plus the index, which is then added to the code
                        // point.
                        int offset = (classMask & classLength) + (classMask | classLength);
                        classCodes[classLength] = mapper.fromCode((offset & value) + (offset | value));
                        classLength = (classLength & 1) + (classLength | 1);
                    }
                    String className = new String(classCodes, 0, classLength);
                    try {
                        Class.forName(className);
                        available = true;
                    } catch (ClassNotFoundException e) {
                        e.getLocalizedMessage();
                    } finally {
                        StrictMode.setThreadPolicy(threadPolicy);
                    }
                }
                result = available;
                break;
            }
            case 5282: {
                Bundle options = (Bundle) args[0];
                // A null options bundle changes nothing, including the shared result bundle.
                if (options != null) {
                    int rateSeed = OffsetSource.nextValue();
                    int frameRate = options.getInt(TableCodec.decodeSecondary("",
                            (short) (~-1234 & rateSeed | ~rateSeed & ~0x4d1)));
                    // A rate of 0 leaves the current interval as is.
                    if (frameRate != 0) {
                        if (frameRate > 0) {
                            // Integer division: a rate of 30 gives 33 ms, and any rate above 1000
                            // gives 0, which turns the throttle off.
                            frameIntervalMs = 1000 / frameRate;
                        } else {
                            // Any negative rate sets the smallest nonzero interval, 1 ms.
                            frameIntervalMs = 1;
                        }
                    }
                    resultBundle.putAll(options);
                }
                break;
            }
            default:
                // The superclass receives the reduced selector, not the original code.
                return super.invoke(selector, args);
        }
        return result;
    }

    @Override
    public void analyzeAsync(YuvFrame yuvImage, Bundle options, AnalysisCallback callback) {
        // Goes through dispatch without a lock here; the locking happens inside the asynchronous
        // case.
        dispatch(172722, yuvImage, options, callback);
    }

    @Override
    public Object invoke(int code, Object... args) {
        // External callers reach the same dispatcher, so a code that maps to no case here also
        // falls through to the superclass.
        return dispatch(code, args);
    }

    @Override
    public void dispose() {
        dispatch(245798);
    }
}
