package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class OrientationProvider extends MessageWorker implements SensorEventListener {
    public final Context context;
    public final boolean isPortrait;
    public float[] magnetValues;
    public SensorManager sensorManager;
    public static boolean sensorsAvailable = true;
    public final Bundle result = new Bundle();
    public Sensor secondarySensor = null;
    public int secondarySensorType = 0;
    public float[] accelValues = null;

    public float[] otherValues = null;

    public OrientationProvider(Context context2, int rotation) {
        this.context = context2;
        int normalized = CameraOrientation.normalizeRotation(rotation);
        this.isPortrait = normalized == 0 || normalized == 180;
    }

    @Override
    public String getName() {
        return (String) dispatch(558971, new Object[0]);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        dispatch(147844, event);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        dispatch(459821, sensor, Integer.valueOf(accuracy));
    }

    @Override
    public void reset() {
        dispatch(626416, new Object[0]);
    }

    @Override
    public void stop() {
        dispatch(307847, new Object[0]);
    }

    @Override
    public Bundle analyze(YuvFrame frame, Bundle options) {
        return (Bundle) dispatch(491585, frame, options);
    }

    @Override
    public Bundle processBitmap(Bitmap bitmap) {
        return (Bundle) dispatch(186005, bitmap);
    }

    @Override
    public boolean accept(SignedConfig config) {
        return ((Boolean) dispatch(363747, config)).booleanValue();
    }

    @Override
    public void processFrame(YuvFrame frame, Bundle options, AnalysisCallback callback) {
        dispatch(285653, frame, options, callback);
    }

    @Override
    public Object invoke(int slot, Object... args) {
        return dispatch(slot, args);
    }

    private void startListening() {
        dispatch(86378, new Object[0]);
    }

    // Routes each call by the remainder of its slot number; unknown slots go to the superclass.
    private Object dispatch(int slot, Object... args) {
        try {
            Object result = null;
            int caseSlot = slot % (0x866613cd ^ SlotStore.nextSlot());
            switch (caseSlot) {
                case 1: {
                    Bitmap bitmap = (Bitmap) args[0];
                    startListening();
                    result = this.result;
                    break;
                }
                case 3: {
                    YuvFrame frame = (YuvFrame) args[0];
                    Bundle options = (Bundle) args[1];
                    result = null;
                    break;
                }
                case 4: {
                    YuvFrame frame = (YuvFrame) args[0];
                    Bundle options = (Bundle) args[1];
                    AnalysisCallback cb = (AnalysisCallback) args[2];
                    startListening();
                    if (cb != null) {
                        cb.onFrameAnalyzed(getName(), this.result, frame);
                    }
                    result = null;
                    break;
                }
                case 19:
                    if (this.sensorManager == null) {
                        Context context2 = this.context;
                        short sRand2 = (short) (Seeds.nextSeed() ^ (-26661));
                        short sRand3 = (short) (Seeds.nextSeed() ^ (-12358));
                        int argIndex = 0;
                        int[] decodeArray3 = new int["".length()];
                        StringCursor decodeCursor3 = new StringCursor("");
                        while (decodeCursor3.hasNext()) {
                            int codePoint3 = decodeCursor3.nextCodePoint();
                            CharDecoder decodedDecoder3 = CharDecoder.forCodePoint(codePoint3);
                            int charCodeByte3 = decodedDecoder3.getMask(codePoint3);
                            decodeArray3[argIndex] = decodedDecoder3.toChar(((argIndex * sRand3) ^ sRand2) + charCodeByte3);
                            argIndex = (argIndex & 1) + (argIndex | 1);
                        }
                        String callArgument = new String(decodeArray3, 0, argIndex);
                        int classSeed1 = RandomSource2.nextState();
                        int classSeed2 = RandomSource2.nextState();
                        String targetClassName = RuntimeChecks.decodeString("", (short) (classSeed1 ^ 3195), (short) (classSeed2 ^ 6503));
                        Class targetClass = Class.forName(targetClassName);
                        Class[] parameterTypes = new Class[1];
                        int nextSlot = SlotStore.nextSlot();
                        short sSample4 = (short) ((nextSlot | 13619) & ((nextSlot ^ (-1)) | (13619 ^ (-1))));
                        int typeIndex = 0;
                        int[] decodeArray2 = new int["".length()];
                        StringCursor decodeCursor2 = new StringCursor("");
                        while (decodeCursor2.hasNext()) {
                            int codePoint2 = decodeCursor2.nextCodePoint();
                            CharDecoder decodedDecoder2 = CharDecoder.forCodePoint(codePoint2);
                            int charCodeByte2 = decodedDecoder2.getMask(codePoint2);
                            decodeArray2[typeIndex] = decodedDecoder2.toChar((sSample4 & typeIndex) + (sSample4 | typeIndex) + charCodeByte2);
                            int carry = 1;
                            while (carry != 0) {
                                int sum = typeIndex ^ carry;
                                carry = (typeIndex & carry) << 1;
                                typeIndex = sum;
                            }
                        }
                        parameterTypes[0] = Class.forName(new String(decodeArray2, 0, typeIndex));
                        Object[] parameterObjects2 = {callArgument};
                        int nextSeed2 = Seeds.nextSeed();
                        short sSample2 = (short) ((nextSeed2 | (-31669)) & ((nextSeed2 ^ (-1)) | ((-31669) ^ (-1))));
                        int methodIndex = 0;
                        int[] decodeArray = new int["".length()];
                        StringCursor decodeCursor = new StringCursor("");
                        while (decodeCursor.hasNext()) {
                            int codePoint = decodeCursor.nextCodePoint();
                            CharDecoder decodedDecoder = CharDecoder.forCodePoint(codePoint);
                            int charCodeByte = decodedDecoder.getMask(codePoint);
                            decodeArray[methodIndex] = decodedDecoder.toChar(charCodeByte - ((sSample2 + sSample2 + sSample2) + methodIndex));
                            methodIndex = (methodIndex & 1) + (methodIndex | 1);
                        }
                        Method method = targetClass.getMethod(new String(decodeArray, 0, methodIndex), parameterTypes);
                        try {
                            method.setAccessible(true);
                            Object object2 = method.invoke(context2, parameterObjects2);
                            this.sensorManager = (SensorManager) object2;
                            if (this.sensorManager != null) {
                                this.sensorManager.unregisterListener(this);
                                Sensor accelerometer = this.sensorManager.getDefaultSensor(1);
                                Sensor magnetometer = this.sensorManager.getDefaultSensor(2);
                                if (accelerometer == null || magnetometer == null) {
                                    java.util.List<Sensor> allSensors = this.sensorManager.getSensorList(-1);
                                    for (Sensor current : allSensors) {
                                        String vendor = current.getVendor();
                                        if (vendor == null) {
                                            continue;
                                        }
                                        String lowerVendor = vendor.toLowerCase();
                                        int vendorSeed1 = Seeds.nextSeed();
                                        int vendorSeed2 = Seeds.nextSeed();
                                        if (!lowerVendor.contains(StringDecoder3.decodeText("", (short) (vendorSeed1 ^ (-9117)), (short) (vendorSeed2 ^ (-30452))))) {
                                            continue;
                                        }
                                        String name = current.getName();
                                        if (name == null) {
                                            continue;
                                        }
                                        String lowerName = name.toLowerCase();
                                        int nameSeed1 = PcgRandom.nextInt();
                                        short nameKey1 = (short) (nameSeed1 ^ (-19814));
                                        int nameSeed2 = PcgRandom.nextInt();
                                        short nameKey2 = (short) (nameSeed2 ^ (-5352));
                                        int sensorNameIndex = 0;
                                        int[] decodeArray4 = new int["".length()];
                                        StringCursor decodeCursor4 = new StringCursor("");
                                        while (decodeCursor4.hasNext()) {
                                            int codePoint4 = decodeCursor4.nextCodePoint();
                                            CharDecoder decodedDecoder4 = CharDecoder.forCodePoint(codePoint4);
                                            int charCodeByte4 = decodedDecoder4.getMask(codePoint4);
                                            decodeArray4[sensorNameIndex] = decodedDecoder4.toChar(charCodeByte4 - (nameKey1 + sensorNameIndex) + nameKey2);
                                            sensorNameIndex++;
                                        }
                                        if (!lowerName.contains(new String(decodeArray4, 0, sensorNameIndex))) {
                                            continue;
                                        }
                                        this.secondarySensorType = current.getType();
                                        this.secondarySensor = this.sensorManager.getDefaultSensor(this.secondarySensorType);
                                        if (this.secondarySensor != null) {
                                            break;
                                        }
                                    }
                                    sensorsAvailable = this.secondarySensor != null;
                                }
                                if (accelerometer != null) {
                                    this.sensorManager.registerListener(this, accelerometer, 3);
                                }
                                if (magnetometer != null) {
                                    this.sensorManager.registerListener(this, magnetometer, 3);
                                }
                                Sensor sensorToRegister = this.secondarySensor;
                                if (sensorToRegister != null) {
                                    this.sensorManager.registerListener(this, sensorToRegister, 3);
                                }
                            } else {
                                sensorsAvailable = false;
                            }
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                    result = null;
                    break;
                case 959:
                    result = StringCrypt.decode("", (short) (SlotStore.nextSlot() ^ 0x7f6a));
                    break;
                case 1454:
                    Sensor sensor = (Sensor) args[0];
                    ((Integer) args[1]).intValue();
                    result = null;
                    break;
                case 1698:
                    SensorEvent event = (SensorEvent) args[0];
                    float[] values = event.values;
                    int type = event.sensor.getType();
                    if (type == 1) {
                        this.accelValues = (float[]) values.clone();
                    } else if (type == 2) {
                        this.magnetValues = (float[]) values.clone();
                    } else {
                        if (type == this.secondarySensorType) {
                            this.otherValues = (float[]) values.clone();
                        } else {
                            break;
                        }
                    }
                    float[] accelSnapshot = this.accelValues;
                    int azimuthSeed = SlotStore.nextSlot();
                    short azimuthMask = (short) (azimuthSeed ^ 13463);
                    int[] decodeArray8 = new int["".length()];
                    StringCursor decodeCursor8 = new StringCursor("");
                    int azimuthIndex = 0;
                    while (decodeCursor8.hasNext()) {
                        int codePoint8 = decodeCursor8.nextCodePoint();
                        CharDecoder decodedDecoder8 = CharDecoder.forCodePoint(codePoint8);
                        int charCodeByte8 = decodedDecoder8.getMask(codePoint8);
                        decodeArray8[azimuthIndex] = decodedDecoder8.toChar((azimuthIndex ^ azimuthMask) + charCodeByte8);
                        azimuthIndex++;
                    }
                    String azimuthKey = new String(decodeArray8, 0, azimuthIndex);
                    int pitchSeed = Seeds.nextSeed();
                    String pitchKey = BaseAnalyzerSuper.decode("", (short) (pitchSeed ^ (-8665)));
                    int rollSeed = SeededRandom.nextInt();
                    String rollKey = CacheUtils.decodeWithOffset("", (short) (rollSeed ^ (-30265)), (short) (SeededRandom.nextInt() ^ (-313)));
                    if (accelSnapshot != null && this.magnetValues != null) {
                        float[] rotationMatrix = new float[9];
                        if (SensorManager.getRotationMatrix(rotationMatrix, new float[9], accelSnapshot, this.magnetValues)) {
                            float[] orientationVals = new float[3];
                            SensorManager.getOrientation(rotationMatrix, orientationVals);
                            float azimuth = (float) (orientationVals[0] * 57.29577951308232);
                            float pitchPitch = (float) (orientationVals[1] * 57.29577951308232);
                            float rollRoll = (float) (orientationVals[2] * 57.29577951308232);
                            this.result.putFloat(azimuthKey, azimuth);
                            if (!this.isPortrait) {
                                this.result.putFloat(rollKey, Math.abs(pitchPitch));
                                this.result.putFloat(pitchKey, Math.abs(rollRoll));
                            } else {
                                this.result.putFloat(rollKey, Math.abs(rollRoll));
                                this.result.putFloat(pitchKey, Math.abs(pitchPitch));
                            }
                            float[] accel = this.accelValues;
                            if (accel.length > 2) {
                                float accelX = accel[0];
                                int xSeed1 = PcgRandom.nextInt();
                                short xKey1 = (short) (xSeed1 ^ (-12479));
                                int xSeed2 = PcgRandom.nextInt();
                                short xKey2 = (short) (xSeed2 ^ (-18126));
                                int[] decodeArrayX = new int["".length()];
                                StringCursor decodeCursorX = new StringCursor("");
                                int xIndex = 0;
                                while (decodeCursorX.hasNext()) {
                                    int codePointX = decodeCursorX.nextCodePoint();
                                    CharDecoder decoderX = CharDecoder.forCodePoint(codePointX);
                                    int maskX = decoderX.getMask(codePointX);
                                    short tableKey = StringCrypt.keyTable[xIndex % StringCrypt.keyTable.length];
                                    decodeArrayX[xIndex] = decoderX.toChar(maskX + (tableKey ^ ((xKey1 + xKey1) + xIndex * xKey2)));
                                    xIndex++;
                                }
                                this.result.putFloat(new String(decodeArrayX, 0, xIndex), accelX);
                                float accelY = this.accelValues[1];
                                int ySeed = RandomSource2.nextState();
                                short yKey = (short) (ySeed ^ 9484);
                                int[] decodeArrayY = new int["".length()];
                                StringCursor decodeCursorY = new StringCursor("");
                                int yIndex = 0;
                                while (decodeCursorY.hasNext()) {
                                    int codePointY = decodeCursorY.nextCodePoint();
                                    CharDecoder decoderY = CharDecoder.forCodePoint(codePointY);
                                    int maskY = decoderY.getMask(codePointY);
                                    decodeArrayY[yIndex] = decoderY.toChar(maskY - ((yKey + yKey) + yIndex));
                                    yIndex++;
                                }
                                this.result.putFloat(new String(decodeArrayY, 0, yIndex), accelY);
                                float accelZ = this.accelValues[2];
                                short zKey = (short) (SeededRandom.nextInt() ^ (-16014));
                                int[] decodeArrayZ = new int["".length()];
                                StringCursor decodeCursorZ = new StringCursor("");
                                int zIndex = 0;
                                while (decodeCursorZ.hasNext()) {
                                    int codePointZ = decodeCursorZ.nextCodePoint();
                                    CharDecoder decoderZ = CharDecoder.forCodePoint(codePointZ);
                                    int maskZ = decoderZ.getMask(codePointZ);
                                    decodeArrayZ[zIndex] = decoderZ.toChar(maskZ - (zKey ^ zIndex));
                                    zIndex++;
                                }
                                this.result.putFloat(new String(decodeArrayZ, 0, zIndex), accelZ);
                                break;
                            }
                        } else {
                            this.result.clear();
                            break;
                        }
                    } else {
                        float[] fallbackValues = this.otherValues;
                        if (fallbackValues != null) {
                            this.result.putFloat(azimuthKey, 0.0f);
                            this.result.putFloat(rollKey, fallbackValues[0] == 0.0f ? 75.0f : 0.0f);
                            this.result.putFloat(pitchKey, 0.0f);
                            break;
                        }
                    }
                    break;
                case 1974:
                    super.reset();
                    result = null;
                    break;
                case 2269:
                    synchronized (this) {
                        super.stop();
                        if (this.sensorManager != null) {
                            this.sensorManager.unregisterListener(this);
                            this.sensorManager = null;
                        }
                        result = null;
                    }
                    break;
                case 5025:
                    SignedConfig config = (SignedConfig) args[0];
                    result = Boolean.valueOf(sensorsAvailable);
                    break;
                default:
                    return super.invoke(caseSlot, args);
            }
            return result;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
