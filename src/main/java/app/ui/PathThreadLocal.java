/*
 * Thread-local that gives each thread its own android.graphics.Path, created on that thread's
 * first get() through initialValue. initialValue and newPath both pass an id to dispatchCall,
 * which picks a branch from the id's remainder modulo a value built from SlotStore.next(). One
 * branch creates a new Path, one calls newPath, and any other remainder yields null.
 */
package app.ui;

import android.graphics.Path;

public class PathThreadLocal extends ThreadLocal {
    private Object dispatchCall(int selector, Object... args) {
        switch (selector % (0x866613cd ^ SlotStore.next())) {
            case 1:
                return new Path();
            case 3:
                return newPath();
            default:
                return null;
        }
    }

    @Override
    public Object initialValue() {
        return dispatchCall(365368);
    }

    public Path newPath() {
        return (Path)dispatchCall(179362);
    }


    public Object invoke(int selector, Object... args) {
        return dispatchCall(selector,args);
    }

}
