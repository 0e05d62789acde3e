/*
 * Holds one integer state and reaches it only through handle, which, depending on the reduced
 * code, reads it, tests for STATE_STARTING, sets STATE_DONE or stores a given value. The
 * constructor runs init, so each instance makes one handle call first.
 */
package app.ui;

public class StateMachine4 {

    public static final int STATE_IDLE = 0;
    public static final int STATE_CREATED = 1;
    public static final int STATE_STARTING = 2;
    public static final int STATE_READY = 3;
    public static final int STATE_DONE = 4;
    public static final int STATE_ERROR = 5;

    public int state;

    // selects the operation by the code reduced against the current slot
    private Object handle(int code, Object... args) {
        switch (code % (0x866613cd ^ SlotStore.currentSlot())) {
            case 1:
                return state;
            case 2:
                return state == STATE_STARTING;
            case 3:
                state = STATE_DONE;
                return null;
            case 4:
                // This branch needs args[0] to be an Integer; setState passes one, and callers of
                // dispatch must do the same.
                state = (Integer) args[0];
                return null;
            default:
                return null;
        }
    }
    public StateMachine4() {
        init();
    }

    public void init() {
        handle(279009);
    }

    public boolean isStarting() {
        // The result is unboxed, so the code must reach a branch that returns a Boolean; a null
        // from the default branch would throw NullPointerException.
        return (Boolean) handle(79718);
    }

    public int getState() {
        return (Integer) handle(59788);
    }

    public Object dispatch(int code, Object... args) {
        return handle(code, args);
    }

    public void setState(int state) {
        handle(531444, state);
    }
}
