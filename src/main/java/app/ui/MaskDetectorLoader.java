/*
 * Loads a face mask detector into a MaskDetector when run as a Callable. The call and load methods
 * both route through a selector switch whose divisor comes from KeySource at run time. The loading
 * case returns SKIPPED when the detector reports it is not ready. Otherwise it gets an asset
 * manager from the detector's context by reflection, builds the detector with it, stores the
 * detector and returns LOADED. Any throwable, checked ones included, reaches the caller unchanged.
 */
package app.ui;

import android.content.Context;
import android.content.res.AssetManager;

import com.qualevik.face.maskdetector.DaonFaceMaskDetector;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

public class MaskDetectorLoader implements Callable {

    public final MaskDetector detector;

    public MaskDetectorLoader(MaskDetector detector) {
        this.detector = detector;
    }

    /**
     * The LoaderAccess argument is ignored.
     */
    public MaskDetectorLoader(MaskDetector detector, LoaderAccess access) {
        this(detector);
    }

    // Calls are routed by selector; the matching case depends on a runtime key.
    private Object dispatchInternal(int selector, Object... args) {
        try {
            LoadResult result;
            switch (selector % (0x866613cd ^ KeySource.value())) {
                case 1: {
                    // checkReady receives null here. A false result ends the load before any
                    // reflection takes place.
                    if (!detector.checkReady(null)) {
                        result = LoadResult.SKIPPED;
                        break;
                    }

                    Context context = MaskDetector.getContext(detector);

                    short key = (short) (KeySource.value() ^ 0x491c);
                    int[] codes = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        // Each code point is shifted up by three times the key plus its position.
                        int shift = key + key + key + index;
                        codes[index] = codec.encode(codec.decode(codePoint) + shift);
                        index++;
                    }

                    Object assetManager;
                    Class cls = Class.forName(new String(codes, 0, index));
                    Class[] clsArr = new Class[0];
                    Object[] objArr = new Object[0];
                    // getMethod finds only public methods. The empty parameter array selects the
                    // no-argument overload, and that method is called on the context.
                    Method declaredMethod = cls.getMethod(DigestHelper.decryptName("", (short) (KeySource.value() ^ 0x4d4), (short) (KeySource.value() ^ 0x395f)), (Class[]) clsArr);
                    try {
                        declaredMethod.setAccessible(true);
                        assetManager = declaredMethod.invoke(context, (Object[]) objArr);
                    } catch (InvocationTargetException e) {
                        // The exception thrown by the reflected method itself is rethrown, not the
                        // reflection wrapper around it.
                        throw e.getCause();
                    }

                    // The reflected result is cast to AssetManager; a different type would throw
                    // ClassCastException, which the outer catch passes on.
                    MaskDetector.setDetector(detector, new DaonFaceMaskDetector((AssetManager) assetManager));
                    result = LoadResult.LOADED;
                    break;
                }
                case 420:
                    // This case calls load, which enters the switch again with selector 26573.
                    result = load();
                    break;
                default:
                    return null;
            }
            return result;
        } catch (Throwable th) {
            // Nothing is wrapped or logged, so callers of call see the original exception type.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public Object call() {
        return (Object) dispatchInternal(7063);
    }

    public Object dispatch(int selector, Object... args) {
        return dispatchInternal(selector, args);
    }

    public LoadResult load() {
        return (LoadResult) dispatchInternal(26573);
    }

    /**
     * The cast to T is erased at run time, so the original throwable is thrown as it is. The
     * RuntimeException return type lets callers write throw, although the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
