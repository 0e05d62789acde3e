/*
 * Wraps one loading request as a Callable. A type tag, a target object and a key are fixed at
 * construction, and call() sends a fixed number to dispatch, which picks a loader by the type tag.
 * dispatch acts only when its argument, reduced modulo a value mixed with SlotStore.current(),
 * comes out as 420. Any other remainder yields null, so what call() returns depends on that shared
 * slot value.
 */
package app.ui;

import com.airbnb.lottie.LottieAnimationView;

import java.io.InputStream;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class AnimationLoadTask implements Callable {
    /**
     * Selects the branch in dispatch: 0 to 4 pick the casts shown there, and any other value casts
     * the target to JSONObject.
     */
    public final int type;
    public final Object target;
    public final String key;

    /**
     * Fixes the type at 1, so dispatch later casts the target to String and passes it with the key
     * to StreamDecoder.fromString.
     */
    public AnimationLoadTask(String key2, String jsonString) {
        this.type = 1;
        this.key = key2;
        this.target = jsonString;
    }

    public AnimationLoadTask(Object target2, int type2, String key2) {
        this.type = type2;
        this.target = target2;
        this.key = key2;
    }

    private Object dispatch(int arg, Object... args) {
        switch (arg % (0x866613cd ^ SlotStore.current())) {
            case 420:
                switch (this.type) {
                    case 0:
                        return LottieAnimationView._ᫎ((LottieAnimationView) this.target, this.key);
                    case 1:
                        return StreamDecoder.fromString(this.key, (String) this.target);
                    case 2:
                        return StreamDecoder.fromActionReader((ActionReader) this.target, this.key);
                    case 3:
                        return StreamDecoder.fromResourceReader((ResourceReader) this.target, this.key);
                    case 4:
                        return StreamDecoder.fromInputStream((InputStream) this.target, this.key);
                    default:
                        return StreamDecoder.fromJsonObject((JSONObject) this.target, this.key);
                }
            default:
                return null;
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return dispatch(159852);
    }

    public Object invoke(int arg, Object... args) {
        return dispatch(arg, args);
    }
}
