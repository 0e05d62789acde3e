package app.ui;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.ReplaceWith;

/**
 * Helper for accessing features in {@link MenuItem} in a backwards compatible fashion.
 */
public final class MenuItemCompat {

    public static final String DECODED_KEY;

    static {
        // Decodes the key from its encoded form.
        short seed = (short) (StaticSeed.value() ^ (0x12be96e8 ^ 0x12bebb36));
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            GlyphCodec codec = GlyphCodec.of(ch);
            codes[count] = codec.fromCode(codec.toCode(ch) - (~count & seed | ~seed & count));
            count++;
        }
        DECODED_KEY = new String(codes, 0, count);
    }

    /**
     * Same value as {@link MenuItem#SHOW_AS_ACTION_NEVER}
     */
    @Deprecated
    public static final int SHOW_AS_ACTION_NEVER = MenuItem.SHOW_AS_ACTION_NEVER;
    /**
     * Same value as {@link MenuItem#SHOW_AS_ACTION_IF_ROOM}
     */
    @Deprecated
    public static final int SHOW_AS_ACTION_IF_ROOM = MenuItem.SHOW_AS_ACTION_IF_ROOM;
    /**
     * Same value as {@link MenuItem#SHOW_AS_ACTION_ALWAYS}
     */
    @Deprecated
    public static final int SHOW_AS_ACTION_ALWAYS = MenuItem.SHOW_AS_ACTION_ALWAYS;
    /**
     * Same value as {@link MenuItem#SHOW_AS_ACTION_WITH_TEXT}
     */
    @Deprecated
    public static final int SHOW_AS_ACTION_WITH_TEXT = MenuItem.SHOW_AS_ACTION_WITH_TEXT;
    /**
     * Same value as {@link MenuItem#SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW}
     */
    @Deprecated
    public static final int SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW = MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW;

    /**
     * @param item Item for which to get the provider
     * @return The action provider, or null if the item is not a {@link CompatMenuItem}
     */
    public static ActionProviderBase getSupportActionProvider(MenuItem item) {
        if (item instanceof CompatMenuItem) {
            return ((CompatMenuItem) item).getSupportActionProvider();
        }
        return null;
    }

    /**
     * @param item Item to add the provider to
     * @param provider Provider to be sent to the item
     * @return The result of setting the provider, or the item itself if it is not a {@link CompatMenuItem}
     */
    public static MenuItem setActionProvider(MenuItem item, ActionProviderBase provider) {
        if (item instanceof CompatMenuItem) {
            return ((CompatMenuItem) item).setSupportActionProvider(provider);
        }
        return item;
    }

    /**
     * Set an expand listener for use with {@link #SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW}
     * items.
     *
     * @param listener Listener that will respond to expand/collapse events
     * @return This Item object, for chaining
     * @see #expandActionView(MenuItem)
     * @see #collapseActionView(MenuItem)
     * @see #isActionViewExpanded(MenuItem)
     */
    @Deprecated
    public static MenuItem setOnActionExpandListener(MenuItem item,
            OnMenuItemActionListener listener) {
        return item.setOnActionExpandListener(new MenuActionExpandAdapter(listener));
    }

    /**
     * Expand the action view associated with this menu item.
     *
     * @return true if the action view was expanded, false otherwise.
     */
    @Deprecated
    @ReplaceWith(expression="", imports={})
    @Marker4
    public static boolean expandActionView(MenuItem item) {
        return item.expandActionView();
    }

    /**
     * Collapse an expanded action view associated with this menu item.
     *
     * @return true if the action view was collapsed, false otherwise.
     *
     * @see #expandActionView(MenuItem)
     */
    @Deprecated
    @ReplaceWith(expression="", imports={})
    @Marker4
    public static boolean collapseActionView(MenuItem item) {
        return item.collapseActionView();
    }

    /**
     * Returns true if this item's action view has been expanded.
     *
     * @return true if this item's action view is expanded.
     *
     * @see #expandActionView(MenuItem)
     */
    @Deprecated
    @ReplaceWith(expression="", imports={})
    @Marker4
    public static boolean isActionViewExpanded(MenuItem item) {
        return item.isActionViewExpanded();
    }

    /**
     * Set the tooltip text.
     * @param tooltipText the new tooltip text
     */
    public static void setTooltipText(MenuItem item, CharSequence tooltipText) {
        if (item instanceof CompatMenuItem) {
            ((CompatMenuItem) item).setTooltipText(tooltipText);
        } else {
            MenuItemCompatImpl.setTooltipText(item, tooltipText);
        }
    }

    /**
     * @return The text that is currently set to be shown as a tooltip.
     */
    public static CharSequence getTooltipText(MenuItem item) {
        if (item instanceof CompatMenuItem) {
            return ((CompatMenuItem) item).getTooltipText();
        }
        return MenuItemCompatImpl.getTooltipText(item);
    }

    /**
     * Sets the alphabetic shortcut and its modifiers.
     * @param alphaChar The character that, combined with the appropriate keyboard modifier,
     *     stands as a shortcut.
     * @param alphaModifiers The keyboard modifiers that must be pressed to access
     *     the shortcut
     * @see #getAlphabeticModifiers(MenuItem)
     */
    public static void setAlphabeticShortcut(MenuItem item, char alphaChar, int alphaModifiers) {
        if (item instanceof CompatMenuItem) {
            ((CompatMenuItem) item).setAlphabeticShortcut(alphaChar, alphaModifiers);
        } else {
            MenuItemCompatImpl.setAlphabeticShortcut(item, alphaChar, alphaModifiers);
        }
    }

    /**
     * @return The keyboard modifiers of the alphabetic shortcut.
     * @see #setAlphabeticShortcut(MenuItem, char, int)
     */
    public static int getAlphabeticModifiers(MenuItem item) {
        if (item instanceof CompatMenuItem) {
            return ((CompatMenuItem) item).getAlphabeticModifiers();
        }
        return MenuItemCompatImpl.getAlphabeticModifiers(item);
    }

    /**
     * @return The keyboard modifiers of the numeric shortcut.
     * @see #setNumericShortcut(MenuItem, char, int)
     */
    public static int getNumericModifiers(MenuItem item) {
        if (item instanceof CompatMenuItem) {
            return ((CompatMenuItem) item).getNumericModifiers();
        }
        return MenuItemCompatImpl.getNumericModifiers(item);
    }

    /**
     * Sets the numeric shortcut and its modifiers.
     * @param numericChar The number that, combined with the appropriate keyboard modifier,
     *     stands as a shortcut.
     * @param numericModifiers The keyboard modifiers that must be pressed to access
     *     the shortcut
     * @see #getNumericModifiers(MenuItem)
     */
    public static void setNumericShortcut(MenuItem item, char numericChar, int numericModifiers) {
        if (item instanceof CompatMenuItem) {
            ((CompatMenuItem) item).setNumericShortcut(numericChar, numericModifiers);
        } else {
            MenuItemCompatImpl.setNumericShortcut(item, numericChar, numericModifiers);
        }
    }

    /**
     * Sets both the numeric and the alphabetic shortcut with their modifiers.
     */
    public static void setShortcut(MenuItem item, char numericChar, char alphaChar,
                                   int numericModifiers, int alphaModifiers) {
        if (item instanceof CompatMenuItem) {
            ((CompatMenuItem) item).setShortcut(numericChar, alphaChar, numericModifiers,
                    alphaModifiers);
        } else {
            MenuItemCompatImpl.setShortcut(item, numericChar, alphaChar, numericModifiers,
                    alphaModifiers);
        }
    }

    /**
     * Sets the content description.
     * @param contentDescription The content description for this item
     */
    public static void setContentDescription(MenuItem item, CharSequence contentDescription) {
        if (item instanceof CompatMenuItem) {
            ((CompatMenuItem) item).setContentDescription(contentDescription);
        } else {
            MenuItemCompatImpl.setContentDescription(item, contentDescription);
        }
    }

    /**
     * @return The content description for this item
     */
    public static CharSequence getContentDescription(MenuItem item) {
        if (item instanceof CompatMenuItem) {
            return ((CompatMenuItem) item).getContentDescription();
        }
        return MenuItemCompatImpl.getContentDescription(item);
    }

    /**
     * Sets the icon tint list.
     * @param tint the tint to apply
     */
    public static void setIconTintList(MenuItem item, ColorStateList tint) {
        if (item instanceof CompatMenuItem) {
            ((CompatMenuItem) item).setIconTintList(tint);
        } else {
            MenuItemCompatImpl.setIconTintList(item, tint);
        }
    }

    /**
     * @return the {@link ColorStateList} used to tint the item's icon
     */
    public static ColorStateList getIconTintList(MenuItem item) {
        if (item instanceof CompatMenuItem) {
            return ((CompatMenuItem) item).getIconTintList();
        }
        return MenuItemCompatImpl.getIconTintList(item);
    }

    /**
     * Sets the icon tint mode.
     * @param tintMode the blending mode used to apply the tint
     */
    public static void setIconTintMode(MenuItem item, PorterDuff.Mode tintMode) {
        if (item instanceof CompatMenuItem) {
            ((CompatMenuItem) item).setIconTintMode(tintMode);
        } else {
            MenuItemCompatImpl.setIconTintMode(item, tintMode);
        }
    }

    /**
     * @return the blending mode used to apply the tint to the item's icon
     */
    public static PorterDuff.Mode getIconTintMode(MenuItem item) {
        if (item instanceof CompatMenuItem) {
            return ((CompatMenuItem) item).getIconTintMode();
        }
        return MenuItemCompatImpl.getIconTintMode(item);
    }

    @Deprecated
    @ReplaceWith(expression="", imports={})
    @Marker4
    public static View getActionView(MenuItem item) {
            return item.getActionView();
    }

    @Deprecated
    @ReplaceWith(expression="", imports={})
    @Marker4
    public static MenuItem setActionView(MenuItem item, View view) {
        return item.setActionView(view);
    }

    @Deprecated
    @ReplaceWith(expression="", imports={})
    @Marker4
    public static MenuItem setActionView(MenuItem item, int resId) {
        return item.setActionView(resId);
    }

    @Deprecated
    @ReplaceWith(expression="", imports={})
    @Marker4
    public static void setShowAsAction(MenuItem item, int actionEnum) {
        item.setShowAsAction(actionEnum);
    }
}
