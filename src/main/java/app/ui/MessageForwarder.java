package app.ui;

/**
 * Extends CaptureListener to pass the results of its callbacks on to a ResultCompleter.
 */
public class MessageForwarder extends CaptureListener {
    // The event source
    public final EventSource2 source;

    // The completer that receives results and failures
    public final ResultCompleter target;

    // Constructor
    public MessageForwarder(EventSource2 s, ResultCompleter t) {
        source = s;
        target = t;
    }

    /**
     * Passes the frame on to the target.
     *
     * @param frameId Identifier passed with the callback (not used)
     * @param frame   FrameInfoSource to pass on
     */
    @Override
    public void onFrameInfo(int frameId, FrameInfoSource frame) {
        if (target != null) {
            target.set(frame);
        }
    }

    /**
     * Wraps the event and passes it on to the target.
     */
    @Override
    public void onEvent(int eventType, MessageEvent event) {
        if (target != null) {
            target.accept(new EventWrapper(event));
        }
    }

    /**
     * Passes an AlertMessage with a decoded text on to the target.
     */
    @Override
    public void onAlert(int alertType) {
        if (target != null) {
            // Decode the alert text
            short key = (short) (SlotStore.nextSlot() ^ 0x7668);
            int[] codePoints = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharDecoder decoder = CharDecoder.of(codePoint);
                codePoints[index] = decoder.encodeChar(decoder.decodeChar(codePoint) - (key + key + index));
                index++;
            }
            String alertText = new String(codePoints, 0, index);
            target.accept(new AlertMessage(alertText));
        }
    }
}
