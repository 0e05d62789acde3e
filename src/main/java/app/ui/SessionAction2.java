/*
 * Captures twelve values for one list item slot. When invoked with a composer and an int, it
 * passes all twelve plus those two to ListContentKt.composeItemSlot. invoke uses a fixed code and
 * xposedCallHandler passes the caller's code; both meet in dispatch.
 */
package app.ui;

import java.util.List;

public final class SessionAction2 implements ReflexFunction2 {
    public final String title;

    public final ScopeContext context;

    /**
     * items and tags are stored as given, not copied, so the lists are read as they stand when
     * composing happens.
     */
    public final List items;

    public final List tags;

    public final ReflexFunction0 onClick;

    public final ReflexFunction0 onLongClick;

    public final ReflexFunction1 content;

    public final SlotModifier modifier;

    public final Color2 color;

    public final String label;

    public final int slotIndex;

    public final int slotCount;

    public SessionAction2(
            String title,
            ScopeContext context,
            List items,
            List tags,
            ReflexFunction0 onClick,
            ReflexFunction0 onLongClick,
            ReflexFunction1 content,
            SlotModifier modifier,
            Color2 color,
            String label,
            int slotIndex,
            int slotCount) {
        this.title = title;
        this.context = context;
        this.items = items;
        this.tags = tags;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.content = content;
        this.modifier = modifier;
        this.color = color;
        this.label = label;
        this.slotIndex = slotIndex;
        this.slotCount = slotCount;
    }

    private Object dispatch(int code, Object... args) {
        // Only a remainder of 1226 composes. args[0] must be a SlotComposer and args[1] a non-null
        // Integer, or the cast or the unboxing throws.
        switch (code % (0x866613cd ^ SlotStore.seed())) {
            case 1226:
                SlotComposer composer = (SlotComposer) args[0];
                int intValue = ((Integer) args[1]).intValue();
                // The captured fields go first in declaration order, followed by the composer and
                // the int from the call.
                return ListContentKt.composeItemSlot(this.title, this.context, this.items, this.tags, this.onClick, this.onLongClick, this.content, this.modifier, this.color, this.label, this.slotIndex, this.slotCount, composer, intValue);
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Returns null rather than composing unless 539309 reduces to 1226 under the current seed.
        return dispatch(539309, first, second);
    }

    @Override
    public Object xposedCallHandler(int code, Object... args) {
        return dispatch(code, args);
    }
}
