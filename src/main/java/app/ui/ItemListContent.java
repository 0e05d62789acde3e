package app.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** The animated content of the start page's request list: composes ListContent with the captured values. */
@SuppressWarnings("rawtypes")
public final class ItemListContent implements Function3<AnimatedVisibilityScope, Composer, Integer, Unit> {
    private final List items;
    private final boolean largeFont;
    private final EntryListLayout config;
    private final Function1 onClick;
    private final Function1 onLongClick;
    private final Function1 onSecondaryClick;

    public ItemListContent(List items, boolean largeFont, EntryListLayout config, Function1 onClick,
            Function1 onLongClick, Function1 onSecondaryClick) {
        this.items = items;
        this.largeFont = largeFont;
        this.config = config;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onSecondaryClick = onSecondaryClick;
    }

    @Override
    public Unit invoke(AnimatedVisibilityScope scope, Composer composer, Integer changed) {
        ContentLayoutKt.ListContent(items, largeFont, config, onClick, onLongClick, onSecondaryClick, scope, composer,
                changed);
        return Unit.INSTANCE;
    }
}
