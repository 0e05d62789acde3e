package app.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The start page's composables as ContentLayout's written-out code calls them: with the Composer and the
 * changed/default flags passed on (Kotlin source cannot pass a Composer to a composable).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ContentLayoutCalls {
    private ContentLayoutCalls() {
    }

    /** The start page's content (ContentLayout.contentPanel), as StartupActivity's screen composes it. */
    public static void contentPanel(boolean isTablet, String title, List entries, Function1 onEntry, Function1 onEntryLong,
            Function1 onEntryMore, boolean audit, List options, Function1 feed, String optionsTitle, List sheetFirst,
            List sheetLast, Function1 onOption, Modifier modifier, Color backdrop, Composer composer, int changed,
            int changed1, int defaults) {
        ContentLayout.INSTANCE.contentPanel(isTablet, title, entries, onEntry, onEntryLong, onEntryMore, audit, options,
                feed, optionsTitle, sheetFirst, sheetLast, onOption, modifier, backdrop, composer, changed, changed1,
                defaults);
    }

    /** The logo above the content (ContentLayout.StartPageLogo). */
    public static void renderHeader(ColumnScope scope, boolean landscape, Brush backdrop, Composer composer, int changed) {
        ContentLayout.INSTANCE.StartPageLogo(scope, landscape, backdrop, composer, changed);
    }

    /** The title under the logo. */
    public static void renderSubtitle(ColumnScope scope, boolean wide, String text, Composer composer, int changed) {
        StartPagePartsKt.StartPageTitle(scope, wide, text, composer, changed);
    }

    /** The options list with its settings sheet (renderContent). */
    public static void buildContent(boolean flipping, List nodes, Function1 feed, String title, List first, List last,
            Function1 item, boolean grid, Modifier modifier, Color backdrop, Composer composer, int changed, int defaults) {
        ContentLayoutKt.renderContent(flipping, nodes, feed, title, first, last, item, grid, modifier, backdrop, composer,
                changed, defaults);
    }

    /** renderContent again from its restart entry, with the caller's flags. */
    public static void buildDefaults(boolean flipping, List nodes, Function1 feed, String title, List first, List last,
            Function1 item, boolean grid, Modifier modifier, Color backdrop, int changed, int defaults, Composer composer,
            int unused) {
        ContentLayoutKt.renderContent(flipping, nodes, feed, title, first, last, item, grid, modifier, backdrop, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
    }

    /** The request entries shown while the content is visible. */
    public static void buildList(List items, boolean largeFont, EntryListLayout config, Function1 onClick,
            Function1 onLongClick, Function1 onSecondaryClick, AnimatedVisibilityScope scope, Composer composer, int changed) {
        StartPagePartsKt.ItemList(items, largeFont, config, onClick, onLongClick, onSecondaryClick, scope, composer, changed);
    }

    /** The request entries in columns of at least the given width. */
    public static void buildColumn(List items, float minWidth, boolean half, Modifier modifier, int minColumns,
            int maxColumns, Function1 onClick, Function1 onLongClick, Function1 onSecondaryClick, Composer composer,
            int changed, int defaults) {
        StartPagePartsKt.ColumnContentBody(items, minWidth, half, modifier, minColumns, maxColumns, onClick, onLongClick,
                onSecondaryClick, composer, changed, defaults);
    }
}
