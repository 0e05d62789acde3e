/*
 * Applies animation progress to a view, always passing progressOf(f). A MotionLayout receives it
 * through its own method. Any other view gets it through a float-taking setter that is looked up
 * by reflection on every call, under a name built at run time. Once a lookup throws
 * NoSuchMethodException, methodMissing stays true and later calls skip reflection.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MotionProgressSetter extends ElevationAdapter {
    public boolean methodMissing = false;

    public MotionProgressSetter() {
    }

    @Override
    public void setProgress(View view, float f) {
        if (view instanceof MotionLayout) {
            ((MotionLayout)view).ࡥࡨ(this.progressOf(f));
            return;
        }
        if (!this.methodMissing) {
            Method method = null;
            try {
                Class clazz = view.getClass();
                // Both shorts depend on Seeds.value() at run time and set the shift applied to
                // each decoded character below.
                short s = (short)(Seeds.value() ^ 0xfffffc41);
                short s2 = (short)(Seeds.value() ^ 0xffff9a62);
                // Decode the name of the setter looked up by reflection.
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int c = cursor.next();
                    CharCodec codec = CharCodec.of(c);
                    codes[n] = codec.encode(codec.decode(c) - (s + n) + s2);
                    n++;
                }
                String string2 = new String(codes, 0, n);
                method = clazz.getMethod(string2, new Class[]{Float.TYPE});
            }
            catch (NoSuchMethodException noSuchMethodException) {
                // The flag belongs to this setter instance and is not kept per view class, so a
                // single failed lookup stops reflection for every view passed in later.
                this.methodMissing = true;
            }
            if (method != null) {
                try {
                    method.invoke(view, new Object[]{this.progressOf(f)});
                }
                catch (IllegalAccessException illegalAccessException) {
                }
                catch (InvocationTargetException invocationTargetException) {
                }
            }
        }
    }
}
