package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class ImageLoader {

    public EventSink eventListener;

    public StateCallback stateHandler;

    public ScrollListener scrollListener;

    public Observer observer;

    public int mode = 5;
    public int lastMode = 0;

    public final ArrayList pendingIds = new ArrayList<>();

    public final BoundedWeightedQueue queue = new BoundedWeightedQueue<>(1, -1L);

    /** Sets the state callback. */
    public ImageLoader withStateCallback(StateCallback stateCallback) {
        return (ImageLoader) provideEvent(73078, stateCallback);
    }

    /** Sets the scroll listener. */
    public ImageLoader withScrollListener(ScrollListener scrollListener) {
        return (ImageLoader) provideEvent(544728, scrollListener);
    }

    /** Sets the observer. */
    public ImageLoader withObserver(Observer observer) {
        return (ImageLoader) provideEvent(93005, observer);
    }

    /** Sets the event listener. */
    public ImageLoader withEventListener(EventSink eventListener) {
        return (ImageLoader) provideEvent(411870, eventListener);
    }

    /**
     * Dispatches a load request, optionally switching modes and enqueueing the frame.
     *
     * @param state    Load state whose bundle and flags are read.
     * @param frame    Current frame.
     * @param executor Executor where listeners and tasks are run.
     */
    public void load(BundleState state, YuvFrame frame, Executor executor) {
        provideEvent(458368, state, frame, executor);
    }

    public Object dispatch(int selector, Object... args) {
        return provideEvent(selector, args);
    }

    public static void runNotifyEvent(ImageLoader loader, BundleState state, int stage, YuvFrame frame) {
        compose(398596, loader, state, stage, frame);
    }

    public static void runNotifyState(ImageLoader loader, BundleState state, int stage, YuvFrame frame) {
        compose(405237, loader, state, stage, frame);
    }

    public static void runPostEvent(ImageLoader loader, BundleState state, int stage) {
        compose(584594, loader, state, stage);
    }

    public static void runNotifyObserver(ImageLoader loader, BundleState state, YuvFrame frame) {
        compose(152806, loader, state, frame);
    }

    /** Static entry point: the selector, reduced by a runtime modulus, picks the private call to run. */
    public static Object compose(int selector, Object... objArr) {
        switch (selector % (0x866613cd ^ DispatchSeed.get())) {
            case 10:
                ((ImageLoader) objArr[0]).postEvent((BundleState) objArr[1], (Integer) objArr[2]);
                break;
            case 14:
                ((ImageLoader) objArr[0]).notifyState((BundleState) objArr[1], (Integer) objArr[2], (YuvFrame) objArr[3]);
                break;
            case 16:
                ((ImageLoader) objArr[0]).notifyEvent((BundleState) objArr[1], (Integer) objArr[2], (YuvFrame) objArr[3]);
                break;
            case 17:
                ((ImageLoader) objArr[0]).notifyObserver((BundleState) objArr[1], (YuvFrame) objArr[2]);
                break;
            default:
                return null;
        }
        return null;
    }

    private void postEvent(final BundleState state, final int stage) {
        provideEvent(132871, state, stage);
    }

    private void notifyObserver(final BundleState state, final YuvFrame frame) {
        provideEvent(39871, state, frame);
    }

    private void notifyEvent(final BundleState state, final int stage, final YuvFrame frame) {
        provideEvent(79728, state, stage, frame);
    }

    private void notifyState(final BundleState state, final int stage, final YuvFrame frame) {
        provideEvent(179376, state, stage, frame);
    }

    /** Instance entry point: the selector, reduced by a runtime modulus, picks the operation. */
    private Object provideEvent(int stage, Object... args) {
        Object result = null;
        switch (stage % (0x866613cd ^ DispatchSeed.get())) {
            case 1: {
                BundleState state = (BundleState) args[0];
                YuvFrame frame = (YuvFrame) args[1];
                Executor executor = (Executor) args[2];
                Bundle bundle = state.getBundle();
                short floatKey = (short) (FloatKeySeed.get() ^ 0xffffab9f);
                int floatSeed = FloatKeySeed.get();
                float weight = bundle.getFloat(PairKeyDecoder.decode("",
                        floatKey, (short) ((floatSeed | 0xffffdc96) & (~floatSeed | ~-9066))));
                if (weight > 0.0F) {
                    queue.add(frame, weight);
                }
                // Builds the key of the mode entry
                int modeSeed = StringKeySeed.get();
                short modeKey = (short) (~-31507 & modeSeed | ~modeSeed & ~0x7b12);
                int[] modeCodes = new int["".length()];
                CodePointReader modeReader = new CodePointReader("");
                int modeLength = 0;
                while (modeReader.hasNext()) {
                    int codePoint = modeReader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    int code = mapper.toCode(codePoint);
                    int doubledKey = (modeKey & modeKey) + (modeKey | modeKey);
                    modeCodes[modeLength] = mapper.fromCode(code - ((doubledKey & modeLength) + (doubledKey | modeLength)));
                    modeLength++;
                }
                String modeName = new String(modeCodes, 0, modeLength);
                Object modeValue = bundle.get(modeName);
                YuvFrame decoded = null;
                if (modeValue != null) {
                    int newMode = bundle.getInt(modeName);
                    if (mode != newMode) {
                        if (newMode == 1) {
                            pendingIds.clear();
                            queue.clear();
                        }
                        if (newMode == 5) {
                            decoded = decodeFrame(bundle.getString(SingleKeyDecoder.decode("",
                                    (short) (BundleKeySeed.get() ^ 0x6ac2))));
                        }
                        if (stateHandler != null) {
                            YuvFrame resolved = resolveFrame(decoded);
                            executor.execute(new LoadTask(this, state, newMode, resolved, 1));
                        }
                    }
                    mode = newMode;
                }
                // Builds the key of the level entry
                int levelSeed = BundleKeySeed.get();
                short levelKey = (short) (~24266 & levelSeed | ~levelSeed & 0x5eca);
                int[] levelCodes = new int["".length()];
                CodePointReader levelReader = new CodePointReader("");
                int levelLength = 0;
                while (levelReader.hasNext()) {
                    int codePoint = levelReader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    int code = mapper.toCode(codePoint);
                    int offset = levelKey + levelKey;
                    int carry = levelLength;
                    // Adds the position to the offset bit by bit
                    while (carry != 0) {
                        int sum = offset ^ carry;
                        carry = (offset & carry) << 1;
                        offset = sum;
                    }
                    levelCodes[levelLength] = mapper.fromCode((offset & code) + (offset | code));
                    levelLength++;
                }
                int level = bundle.getInt(new String(levelCodes, 0, levelLength));
                if (scrollListener != null && level != lastMode && mode != 4) {
                    executor.execute(new AlertTask(this, state, level));
                }
                lastMode = level;
                if (eventListener != null) {
                    if (state.getFlags().hasEventOne()) {
                        notifyListener(1, state, decoded, executor);
                    }
                    if (state.getFlags().hasEventTwo()) {
                        notifyListener(2, state, decoded, executor);
                    }
                    if (state.getFlags().hasEventThree()) {
                        notifyListener(3, state, decoded, executor);
                    }
                    if (state.getFlags().hasEventFive()) {
                        notifyListener(5, state, decoded, executor);
                    }
                    if (state.getFlags().hasEventFour()) {
                        notifyListener(4, state, decoded, executor);
                    }
                }
                if (observer != null) {
                    executor.execute(new FrameTask(this, state, frame, 7));
                }
                break;
            }
            case 2:
                this.scrollListener = (ScrollListener) args[0];
                result = this;
                break;
            case 3:
                this.observer = (Observer) args[0];
                result = this;
                break;
            case 4:
                this.eventListener = (EventSink) args[0];
                result = this;
                break;
            case 5:
                this.stateHandler = (StateCallback) args[0];
                result = this;
                break;
            case 7: {
                YuvFrame frame = (YuvFrame) args[0];
                if (frame == null) frame = (YuvFrame) this.queue.poll(false);
                result = frame;
                break;
            }
            case 8: {
                Bitmap bitmap;
                final String path = (String) args[0];
                result = null;
                try {
                    byte[] data = DataReader.readBytes(null, path);
                    if (data != null) {
                        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        if (bitmap != null) result = new YuvFrame(bitmap);
                    }
                    return result;
                } catch (Exception e) {
                    return result;
                }
            }
            case 9: {
                int token = (Integer) args[0];
                BundleState state = (BundleState) args[1];
                YuvFrame frame = (YuvFrame) args[2];
                Executor executor = (Executor) args[3];
                if (!pendingIds.contains(token)) {
                    pendingIds.add(Integer.valueOf(token));
                    executor.execute(new LoadTask(this, state, token, frame, 0));
                }
                break;
            }
            case 11: {
                BundleState state = (BundleState) args[0];
                int token = (Integer) args[1];
                scrollListener.alert(state, token);
                break;
            }
            case 12: {
                BundleState state = (BundleState) args[0];
                int token = (Integer) args[1];
                YuvFrame frame = (YuvFrame) args[2];
                eventListener.event(state, token, resolveFrame(frame));
                break;
            }
            case 13: {
                BundleState state = (BundleState) args[0];
                YuvFrame frame = (YuvFrame) args[1];
                observer.onFrame(state, frame);
                break;
            }
            case 15: {
                BundleState state = (BundleState) args[0];
                int token = (Integer) args[1];
                YuvFrame frame = (YuvFrame) args[2];
                stateHandler.state(state, token, frame);
                break;
            }
            default:
                return null;
        }
        return result;
    }

    /** Decodes the bitmap stored at the given path into a frame, or returns null. */
    private YuvFrame decodeFrame(final String path) {
        return (YuvFrame) provideEvent(292300, path);
    }

    /**
     * Returns the given frame, or the next queued one when it is null.
     */
    private YuvFrame resolveFrame(final YuvFrame original) {
        return (YuvFrame) provideEvent(192654, original);
    }

    /**
     * Notifies the event listener once for a specific event.
     * @param event     The event type.
     * @param state     The load state for the event.
     * @param frame     The frame, if available.
     * @param executor  The executor in which to run the listener callback.
     */
    private void notifyListener(final int event, final BundleState state, final YuvFrame frame, final Executor executor) {
        provideEvent(378660, event, state, frame, executor);
    }
}
