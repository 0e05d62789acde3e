package app.ui;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// Helpers for turning Camera/Camera2 sensor orientation data into a display-relative rotation
// angle.
public class CameraOrientation {
    // Sensor orientation of the given camera, corrected by the current display rotation.
    public static int getFacingOrientation(Context context, Camera.CameraInfo cameraInfo) {
        try {
            if (cameraInfo == null) {
                throw new IllegalArgumentException();
            }
            int degrees = 0;
            if (context != null) {
                // Decode the service name
                short serviceSalt = (short) (MaskSeed.value() ^ 0xfffff7ac);
                short serviceShift = (short) (MaskSeed.value() ^ 0xffffc2a3);
                int[] serviceChars = new int["".length()];
                CharReader serviceReader = new CharReader("");
                int serviceLength = 0;
                while (serviceReader.hasNext()) {
                    int c = serviceReader.next();
                    CharMapper mapper = CharMapper.forChar(c);
                    int code = mapper.toCode(c) - (serviceSalt + serviceLength) + serviceShift;
                    serviceChars[serviceLength] = mapper.fromCode(code);
                    serviceLength++;
                }
                String serviceName = new String(serviceChars, 0, serviceLength);

                Class<?> contextClass = Class.forName(KeyTable.unscramble("",
                        (short) (LookupSeed.value() ^ 0xffff8455)));
                Class<?>[] parameterTypes = new Class<?>[1];
                int primary = PrimarySeed.value();
                parameterTypes[0] = Class.forName(NameDecoder.decode("", (short) (primary ^ 0x3d5a)));

                // Decode the lookup method name
                short nameSalt = (short) (ShiftSeed.value() ^ 0x7d46);
                int[] nameChars = new int["".length()];
                CharReader nameReader = new CharReader("");
                int nameLength = 0;
                while (nameReader.hasNext()) {
                    int c = nameReader.next();
                    CharMapper mapper = CharMapper.forChar(c);
                    int code = mapper.toCode(c);
                    short key = (short) KeyTable.keys[nameLength % KeyTable.keys.length];
                    int mix = nameSalt + nameLength;
                    nameChars[nameLength] = mapper.fromCode(code - (key ^ mix));
                    nameLength++;
                }
                Method method = contextClass.getMethod(new String(nameChars, 0, nameLength), parameterTypes);
                Object service;
                try {
                    method.setAccessible(true);
                    service = method.invoke(context, serviceName);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                WindowManager windowManager = (WindowManager) service;
                if (windowManager != null) {
                    Display display = windowManager.getDefaultDisplay();
                    if (display != null) {
                        switch (display.getRotation()) {
                            case Surface.ROTATION_90:
                                degrees = 90;
                                break;
                            case Surface.ROTATION_180:
                                degrees = 180;
                                break;
                            case Surface.ROTATION_270:
                                degrees = 270;
                                break;
                        }
                    }
                }
            }
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return (cameraInfo.orientation + degrees) % 360;
            }
            return (cameraInfo.orientation - degrees + 360) % 360;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    // Camera2 hardware support level of the first camera facing the requested way,
    // or null if there is none or the cameras cannot be queried.
    public static Integer getHardwareLevel(Context context, boolean front) {
        try {
            // Decode the service name
            short serviceSalt = (short) (OffsetSeed.value() ^ 0xffffb6e0);
            int[] serviceChars = new int["".length()];
            CharReader serviceReader = new CharReader("");
            int serviceLength = 0;
            while (serviceReader.hasNext()) {
                int c = serviceReader.next();
                CharMapper mapper = CharMapper.forChar(c);
                int code = mapper.toCode(c);
                short key = (short) KeyTable.keys[serviceLength % KeyTable.keys.length];
                int offset = serviceSalt + serviceSalt + serviceLength;
                serviceChars[serviceLength] = mapper.fromCode((key ^ offset) + code);
                serviceLength++;
            }
            String serviceName = new String(serviceChars, 0, serviceLength);

            // Decode the class that owns the lookup method
            short classSalt = (short) (MaskSeed.value() ^ 0xffffad33);
            short classStep = (short) (MaskSeed.value() ^ 0xffffe41a);
            int[] classChars = new int["".length()];
            CharReader classReader = new CharReader("");
            int classLength = 0;
            while (classReader.hasNext()) {
                int c = classReader.next();
                CharMapper mapper = CharMapper.forChar(c);
                int code = mapper.toCode(c);
                short key = (short) KeyTable.keys[classLength % KeyTable.keys.length];
                int mix = classLength * classStep + classSalt;
                classChars[classLength] = mapper.fromCode(code - (key ^ mix));
                classLength++;
            }
            Class<?> contextClass = Class.forName(new String(classChars, 0, classLength));
            Class<?>[] parameterTypes = new Class<?>[1];
            int classSeed = ClassSeed.value();
            parameterTypes[0] = Class.forName(StringDecoder.decode("", (short) (classSeed ^ 0xffffd81b)));

            // Decode the lookup method name
            short nameSalt = (short) (ClassSeed.value() ^ 0xffffe60f);
            short nameStep = (short) (ClassSeed.value() ^ 0xffffd224);
            int[] nameChars = new int["".length()];
            CharReader nameReader = new CharReader("");
            int nameLength = 0;
            while (nameReader.hasNext()) {
                int c = nameReader.next();
                CharMapper mapper = CharMapper.forChar(c);
                int code = mapper.toCode(c);
                int mix = nameLength * nameStep ^ nameSalt;
                nameChars[nameLength] = mapper.fromCode(mix + code);
                nameLength++;
            }
            Method method = contextClass.getMethod(new String(nameChars, 0, nameLength), parameterTypes);
            Object service;
            try {
                method.setAccessible(true);
                service = method.invoke(context, serviceName);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            CameraManager manager = (CameraManager) service;
            if (manager != null) {
                try {
                    final int looking = front ? CameraMetadata.LENS_FACING_FRONT
                        : CameraMetadata.LENS_FACING_BACK;
                    for (String cameraId : manager.getCameraIdList()) {
                        CameraCharacteristics characteristics = manager.getCameraCharacteristics(
                            cameraId);
                        Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                        if (facing != null && facing == looking) {
                            return characteristics.get(
                                CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                        }
                    }
                }
                catch (Exception e) {
                    // return null on errors
                }
            }
            return null;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    // Invert a sensor orientation (range from 0 to 270).
    public static int getInverseOrientation(int orientation) {
        return (360
            - orientation
        ) % 360;
    }
    public static int getFacingOrientationFor(Context context, boolean lookingForward) {
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if  (cameraInfo.facing
                == (lookingForward ? Camera.CameraInfo.CAMERA_FACING_FRONT
                    : Camera.CameraInfo.CAMERA_FACING_BACK))
            {
                return getFacingOrientation(context, cameraInfo);
            }
        }
        return 270;
    }
    static public int getFrontOrientation(Context context){
        return getFacingOrientationFor(context, true);
    }
    // Camera2 sensor orientation of the first camera facing the requested way,
    // or null if there is none or the cameras cannot be queried.
    public static Integer getSensorOrientation(Context context, boolean front) {
        try {
            int shiftA = ShiftSeed.value();
            int shiftB = ShiftSeed.value();
            String serviceName = StringDecoder.decodeKeyed("",
                    (short) (shiftA ^ 0x61eb), (short) (shiftB ^ 0x5073));
            int offset = OffsetSeed.value();
            Class<?> contextClass = Class.forName(TextDecoder.decode("",
                    (short) (offset ^ 0xfffff567)));
            Class<?>[] parameterTypes = {Class.forName(KeyTable.decode("",
                    (short) (MaskSeed.value() ^ 0xffffaa82)))};
            int primary = PrimarySeed.value();
            Method method = contextClass.getMethod(SymbolDecoder.decode("",
                    (short) (primary ^ 0x4827), (short) (PrimarySeed.value() ^ 0x5423)), parameterTypes);
            Object service;
            try {
                method.setAccessible(true);
                service = method.invoke(context, serviceName);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            CameraManager manager = (CameraManager) service;
            if (manager != null) {
                try {
                    final int looking = front ? CameraMetadata.LENS_FACING_FRONT
                        : CameraMetadata.LENS_FACING_BACK;
                    String[] cameraIds = manager.getCameraIdList();
                    for (String cameraId : cameraIds) {
                        CameraCharacteristics characteristics = manager.getCameraCharacteristics(
                            cameraId);
                        Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                        if (facing != null && facing == looking) {
                            return characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
                        }
                    }
                } catch (Exception e) {
                    // return null on errors
                }
            }
            return null;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    public static Integer getLensSensorOrientation(Context context, boolean front) {
        return getSensorOrientation(context, front);
    }
    public static Integer getLensHardwareLevel(Context context, boolean front) {
        return getHardwareLevel(context, front);
    }
    public static int getDisplayOrientation(Context context, Camera.CameraInfo cameraInfo) {
        int result = getFacingOrientation(context, cameraInfo);
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
            result = (
                    360
                    -
                    result
            ) % 360;
        return result;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
