package app.ui;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A span that, when clicked, asks its host to perform an action, passing the span's position.
 */
public final class ClickableLinkSpan extends ClickableSpan {

    public static final String ACTION_KEY;

    static {
        int shift = ShiftSource.nextValue() ^ (0x43c68bb8 ^ 0x2bea9393);
        int mask = MaskSource.nextValue() ^ 0xb7871808;
        int first = OffsetSource.nextValue();
        int second = OffsetSource.nextValue();
        ACTION_KEY = KeyDecoder.decode("", (short) (first ^ shift), (short) (second ^ mask));
    }

    public final int position;
    public final AccessibilityActionHost listener;
    public final int action;

    /**
     * Creates a span that forwards the position and the action to the provided host.
     *
     * @param position       value put into the arguments passed to the host
     * @param listener       host invoked when the span is clicked
     * @param initialFocusId identifier of the action to perform
     */
    public ClickableLinkSpan(int position, AccessibilityActionHost listener, int initialFocusId) {

        this.position = position;
        this.listener = listener;
        this.action = initialFocusId;
    }

    @Override
    public void onClick(View view) {
        final Bundle args = new Bundle();
        args.putInt(LabelDecoder.unmask("", (short) (SlotStore.nextValue() ^ 0x2806)), position);

        listener.performAction(action, args);
    }
}
