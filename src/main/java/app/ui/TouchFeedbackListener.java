/*
 * Turns touches on numpad keys into press and release calls on the adapter's settings. When the
 * adapter has a tracker, it also records position, pressure, size and touch-axis samples for down,
 * up and move events. On a down event from the virtual keyboard device, it sets a flag on the
 * application session, which it reaches through a class and method looked up by reflection. The
 * view's Integer tag picks the EventSlot for each press and release.
 */
package app.ui;

import android.content.Context;
import android.view.HapticFeedbackConstants;
import android.view.KeyCharacterMap;
import android.view.MotionEvent;
import android.view.View;

import com.weltatro.bus.application.BankIDApplication;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TouchFeedbackListener implements View.OnTouchListener {
    /**
     * Read again on every event rather than cached, so each event sees the adapter's current
     * tracker, items and settings.
     */
    public final NumpadAdapter adapter;

    public TouchFeedbackListener(NumpadAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only down, up and move are handled; cancel and every other action change nothing and
        // fall through to return false.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The tag must be an Integer or null; any other type fails this cast with
            // ClassCastException.
            Integer tag = (Integer) v.getTag();
            // Events whose device id is KeyCharacterMap.VIRTUAL_KEYBOARD, rather than a physical
            // device's id, take this branch.
            if (event.getDeviceId() == KeyCharacterMap.VIRTUAL_KEYBOARD) {
                Context context = adapter.getContext();
                // Flags touches that come from a virtual input device on the application object,
                // which is looked up reflectively through encoded names.
                try {
                    // The short key is the seed XORed with a fixed mask. Each decoded code point
                    // at index i is lowered by 3 * key + i before it is re-encoded, so the same
                    // input character gives a different result at each position.
                    short classKey = (short) (ClassNameSeed.get() ^ 0xffffb2b2);
                    // The buffer is sized by the source's char count, which is never less than its
                    // code point count, so the loop cannot write past its end.
                    int[] codePoints = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int length = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        GlyphCodec codec = GlyphCodec.of(codePoint);
                        int decoded = codec.decode(codePoint);
                        codePoints[length] = codec.encode(decoded - (classKey + classKey + classKey + length));
                        length++;
                    }
                    Class<?> applicationClass = Class.forName(new String(codePoints, 0, length));
                    int firstSeed = MethodNameSeed.get();
                    int secondSeed = MethodNameSeed.get();
                    // The two seeds are read one after the other, and each is XORed with its own
                    // mask to form one of the decoder's two keys.
                    Method method = applicationClass.getMethod(StringDecoder.decode("",
                            (short) (firstSeed ^ 0x23c1),
                            (short) (secondSeed ^ 0x34aa)));
                    Object application;
                    try {
                        method.setAccessible(true);
                        // The method is invoked with the context as receiver, and its result is
                        // then cast to BankIDApplication, so a result of any other type fails with
                        // ClassCastException.
                        application = method.invoke(context);
                    } catch (InvocationTargetException e) {
                        // Unwrapping the reflective wrapper lets the invoked method's own
                        // exception reach the outer handler unchanged.
                        throw e.getCause();
                    }
                    ((BankIDApplication) application).getSession().virtualTouchDetected = true;
                } catch (Throwable thrown) {
                    // Any failure in the class lookup, the method lookup, the call or the cast
                    // leaves onTouch through rethrow, still as the original exception.
                    throw rethrow(thrown);
                }
            }
            // Each group of samples is bracketed by begin and end; the finally block makes sure
            // end runs even when a channel call throws.
            if (adapter.getTracker() != null) {
                adapter.getTracker().begin();
                try {
                    // Position is passed together with the view's width and height.
                    adapter.getTracker().channel(SampleKind.POSITION).position(event.getX(), event.getY(), v.getWidth(), v.getHeight());
                    // Each measurement goes to a primary and a secondary channel with the same
                    // value. Readings of zero or below are skipped, so a device that reports
                    // pressure 0 adds no pressure sample.
                    if (event.getPressure() > 0) {
                        adapter.getTracker().channel(SampleKind.PRESSURE).magnitude(0, 0, event.getPressure());
                        adapter.getTracker().channel(SampleKind.PRESSURE_SECONDARY).magnitude(0, 0, event.getPressure());
                    }
                    if (event.getSize() > 0) {
                        adapter.getTracker().channel(SampleKind.SIZE).magnitude(0, 0, event.getSize());
                        adapter.getTracker().channel(SampleKind.SIZE_SECONDARY).magnitude(0, 0, event.getSize());
                    }
                    if (event.getTouchMajor() > 0) {
                        adapter.getTracker().channel(SampleKind.TOUCH_MAJOR).magnitude(0, 0, event.getTouchMajor());
                        adapter.getTracker().channel(SampleKind.TOUCH_MAJOR_SECONDARY).magnitude(0, 0, event.getTouchMajor());
                    }
                    if (event.getTouchMinor() > 0) {
                        adapter.getTracker().channel(SampleKind.TOUCH_MINOR).magnitude(0, 0, event.getTouchMinor());
                        adapter.getTracker().channel(SampleKind.TOUCH_MINOR_SECONDARY).magnitude(0, 0, event.getTouchMinor());
                    }
                } finally {
                    adapter.getTracker().end();
                }
            }
            // A NONE slot is still passed to press but never enables an item; an item is enabled
            // only when the view itself is enabled.
            EventSlot slot = EventSlot.fromTag(tag);
            if (v.isEnabled() && slot != EventSlot.NONE)
                adapter.getItems().get(slot).setEnabled(true);
            adapter.getSettings().press(slot);
            // Pressed state and keyboard-tap haptics follow the bookkeeping, and the tracker
            // switches to PRESS only after end has closed this event's samples.
            v.setPressed(true);
            v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
            if (adapter.getTracker() != null)
                adapter.getTracker().setMode(SensorMode.PRESS);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Integer tag = (Integer) v.getTag();
            if (adapter.getTracker() != null) {
                adapter.getTracker().begin();
                try {
                    // Up records the same sample groups as down, without the virtual-device check
                    // or item enabling.
                    adapter.getTracker().channel(SampleKind.POSITION).position(event.getX(), event.getY(), v.getWidth(), v.getHeight());
                    if (event.getPressure() > 0) {
                        adapter.getTracker().channel(SampleKind.PRESSURE).magnitude(0, 0, event.getPressure());
                        adapter.getTracker().channel(SampleKind.PRESSURE_SECONDARY).magnitude(0, 0, event.getPressure());
                    }
                    if (event.getSize() > 0) {
                        adapter.getTracker().channel(SampleKind.SIZE).magnitude(0, 0, event.getSize());
                        adapter.getTracker().channel(SampleKind.SIZE_SECONDARY).magnitude(0, 0, event.getSize());
                    }
                    if (event.getTouchMajor() > 0) {
                        adapter.getTracker().channel(SampleKind.TOUCH_MAJOR).magnitude(0, 0, event.getTouchMajor());
                        adapter.getTracker().channel(SampleKind.TOUCH_MAJOR_SECONDARY).magnitude(0, 0, event.getTouchMajor());
                    }
                    if (event.getTouchMinor() > 0) {
                        adapter.getTracker().channel(SampleKind.TOUCH_MINOR).magnitude(0, 0, event.getTouchMinor());
                        adapter.getTracker().channel(SampleKind.TOUCH_MINOR_SECONDARY).magnitude(0, 0, event.getTouchMinor());
                    }
                } finally {
                    adapter.getTracker().end();
                }
            }
            // Release uses the slot from the view's tag at release time, matching press on down.
            adapter.getSettings().release(EventSlot.fromTag(tag));
            if (adapter.getTracker() != null)
                adapter.getTracker().setMode(SensorMode.RELEASE);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Move samples carry pressure and size only; position and the touch axes are not
            // recorded, and the settings and tracker mode stay as they were.
            if (adapter.getTracker() != null) {
                adapter.getTracker().begin();
                try {
                    if (event.getPressure() > 0) {
                        adapter.getTracker().channel(SampleKind.PRESSURE).magnitude(0, 0, event.getPressure());
                        adapter.getTracker().channel(SampleKind.PRESSURE_SECONDARY).magnitude(0, 0, event.getPressure());
                    }
                    if (event.getSize() > 0) {
                        adapter.getTracker().channel(SampleKind.SIZE).magnitude(0, 0, event.getSize());
                        adapter.getTracker().channel(SampleKind.SIZE_SECONDARY).magnitude(0, 0, event.getSize());
                    }
                } finally {
                    adapter.getTracker().end();
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs.
        return false;
    }

    /**
     * Throws any throwable, checked or not, without declaring it. The cast to T is erased, so the
     * original object is thrown as it is. The RuntimeException return type lets callers write
     * throw rethrow(...) to satisfy flow analysis.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
