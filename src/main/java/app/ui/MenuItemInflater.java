package app.ui;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import java.lang.reflect.Constructor;

public class MenuItemInflater {
    public static final int NO_FLAGS = 0;
    public static final int NO_ID = 0;
    public static final int NO_MODIFIERS = 0;
    public static final int NO_ORDER = 0;
    public static final int NO_VALUE = 0;
    public static final boolean DEFAULT_TRUE = true;
    public static final boolean DEFAULT_TRUE_ALT = true;
    public static final boolean DEFAULT_FALSE = false;

    public final MenuBuilder3 menuBuilder;

    public Menu menu;

    public int groupId;
    public int categoryOrder;
    public int defaultOrder;
    public int defaultCheckable;
    public boolean defaultVisible;
    public boolean defaultEnabled;

    public int itemId;
    public int orderCategory;
    public CharSequence menuTitle;
    public CharSequence titleCondensed;
    public int iconRes;
    public char numericShortcut;
    public int numericModifiers;
    public char alphabeticShortcut;
    public int alphabeticModifiers;
    public int checkableMode;
    public boolean checked;
    public boolean visible;
    public boolean enabled;
    public int showAsAction;
    public String onClickMethodName;
    public int actionViewRes;
    public String actionViewClassName;
    public String actionClassName;
    public ActionProviderBase actionProvider;
    public CharSequence tooltipText;
    public ColorStateList iconTintList;
    public PorterDuff.Mode iconTintMode;
    public CharSequence title;

    public boolean pending;

    public MenuItemInflater(MenuBuilder3 builder, Menu menu) {
        this.menuBuilder = builder;
        this.iconTintList = null;
        this.iconTintMode = null;
        this.menu = menu;
        reset();
    }

    public boolean isPending() {
        return pending;
    }

    public void addItem() {
        pending = true;
        applyItemAttributes(menu.add(groupId, itemId, orderCategory,
                menuTitle));
    }

    public SubMenu addSubMenu() {
        pending = true;
        SubMenu submenu = menu.addSubMenu(groupId, itemId, orderCategory,
                menuTitle);
        applyItemAttributes(submenu.getItem());
        return submenu;
    }

    public void readStyledAttributes(AttributeSet attrs) {
        StyledAttributes attributes = StyledAttributes.obtain(
                menuBuilder.context, attrs, StyleableIds2.ITEM_ATTRS);
        itemId = attributes.getInt(StyleableIds2.ATTR_ID, NO_ID);
        int categoryOrderVal = attributes.getIntWithDefault(
                StyleableIds2.ATTR_CATEGORY, categoryOrder);
        int orderVal = attributes.getIntWithDefault(StyleableIds2.ATTR_ORDER,
                defaultOrder);
        orderCategory = (categoryOrderVal & 0xFFFF0000)
                | (orderVal & 0xFFFF);
        menuTitle = attributes.getText(StyleableIds2.ATTR_MENU_TITLE);
        titleCondensed = attributes.getText(StyleableIds2.ATTR_TITLE_CONDENSED);
        iconRes = attributes.getInt(StyleableIds2.ATTR_ICON, NO_VALUE);
        numericShortcut = firstChar(attributes
                .getString(StyleableIds2.ATTR_NUMERIC_SHORTCUT));
        numericModifiers = attributes.getIntWithDefault(
                StyleableIds2.ATTR_NUMERIC_MODIFIERS, KeyEvent.META_CTRL_ON);
        alphabeticShortcut = firstChar(attributes
                .getString(StyleableIds2.ATTR_ALPHABETIC_SHORTCUT));
        alphabeticModifiers = attributes.getIntWithDefault(
                StyleableIds2.ATTR_ALPHABETIC_MODIFIERS, KeyEvent.META_CTRL_ON);
        if (attributes.hasValue(StyleableIds2.ATTR_CHECKABLE)) {
            checkableMode = attributes.getBoolean(StyleableIds2.ATTR_CHECKABLE,
                    DEFAULT_FALSE) ? 1 : 0;
        } else {
            checkableMode = defaultCheckable;
        }
        checked = attributes.getBoolean(StyleableIds2.ATTR_CHECKED,
                DEFAULT_FALSE);
        visible = attributes.getBoolean(StyleableIds2.ATTR_VISIBLE,
                defaultVisible);
        enabled = attributes.getBoolean(StyleableIds2.ATTR_ENABLED,
                defaultEnabled);
        showAsAction = attributes.getIntWithDefault(
                StyleableIds2.ATTR_SHOW_AS_ACTION, -1);
        onClickMethodName = attributes.getString(StyleableIds2.ATTR_ON_CLICK);
        actionViewRes = attributes.getInt(
                StyleableIds2.ATTR_ACTION_LAYOUT, NO_VALUE);
        actionViewClassName = attributes
                .getString(StyleableIds2.ATTR_ACTION_VIEW_CLASS);
        actionClassName = attributes
                .getString(StyleableIds2.ATTR_ACTION_PROVIDER_CLASS);
        boolean hasActionProvider = actionClassName != null
                && actionViewRes == 0 && actionViewClassName == null;
        if (hasActionProvider) {
            actionProvider = createInstance(
                    actionClassName,
                    MenuBuilder3.ACTION_PROVIDER_TYPES,
                    menuBuilder.actionProviderArgs);
        } else {
            actionProvider = null;
        }
        tooltipText = attributes.getText(StyleableIds2.ATTR_TOOLTIP_TEXT);
        title = attributes.getText(StyleableIds2.ATTR_TITLE);
        if (attributes.hasValue(StyleableIds2.ATTR_ICON_TINT_MODE)) {
            iconTintMode = PorterDuffModes.parseMode(
                    attributes.getIntWithDefault(
                            StyleableIds2.ATTR_ICON_TINT_MODE, -1),
                    iconTintMode);
        } else {
            iconTintMode = null;
        }
        if (attributes.hasValue(StyleableIds2.ATTR_ICON_TINT)) {
            iconTintList = attributes
                    .getColorStateList(StyleableIds2.ATTR_ICON_TINT);
        } else {
            iconTintList = null;
        }

        attributes.recycle();
        pending = false;
    }

    public void readLegacyAttributes(AttributeSet attrs) {
        TypedArray a = menuBuilder.context.obtainStyledAttributes(
                attrs,
                StyleableIds2.LEGACY_ATTRS);
        groupId = a.getResourceId(StyleableIds2.ATTR_GROUP_ID,
                NO_ID);
        categoryOrder = a.getInt(StyleableIds2.LEGACY_CATEGORY_ORDER,
                NO_ORDER);
        defaultOrder = a.getInt(StyleableIds2.LEGACY_ORDER_CATEGORY,
                NO_ORDER);
        defaultCheckable = a.getInt(StyleableIds2.LEGACY_CHECKABLE,
                NO_VALUE);
        defaultVisible = a.getBoolean(StyleableIds2.LEGACY_VISIBLE,
                DEFAULT_TRUE);
        defaultEnabled = a.getBoolean(StyleableIds2.LEGACY_ENABLED,
                DEFAULT_TRUE_ALT);
        a.recycle();
    }

    public void reset() {
        groupId = NO_ID;
        categoryOrder = NO_ORDER;
        defaultOrder = NO_ORDER;
        defaultCheckable = NO_VALUE;
        defaultVisible = DEFAULT_TRUE;
        defaultEnabled = DEFAULT_TRUE_ALT;
    }

    private char firstChar(String input) {
        if (input == null) {
            return '\u0000';
        }
        return input.charAt(0);
    }

    private <T> T createInstance(String className, Class<?>[] argTypes,
                                 Object[] args) {
        try {
            ClassLoader loader = menuBuilder.context.getClassLoader();
            Class<?> clazz = Class.forName(className, false, loader);
            Constructor<?> constructor = clazz.getConstructor(argTypes);
            constructor.setAccessible(true);
            @SuppressWarnings({"unchecked"})
            T instance = (T) constructor.newInstance(args);
            return instance;
        } catch (Exception e) {
            return null;
        }
    }

    private void applyItemAttributes(MenuItem menuItem) {
        menuItem.setChecked(checked)
                .setVisible(visible)
                .setEnabled(enabled)
                .setCheckable(checkableMode >= 1)
                .setTitleCondensed(titleCondensed)
                .setIcon(iconRes);
        if (showAsAction >= 0) {
            menuItem.setShowAsAction(showAsAction);
        }
        if (onClickMethodName != null) {
            if (menuBuilder.context.isRestricted()) {
                // The exception message is kept encoded and rebuilt here.
                short key = (short) (CipherKey.get() ^ 0xffffbbd8);
                int[] codePoints = new int[""
                        .length()];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    CharTable table = CharTable.forCodePoint(codePoint);
                    codePoints[count] = table.charAt(table.indexOf(codePoint) - (key + key + count));
                    count++;
                }
                String message = new String(codePoints, 0, count);
                throw new IllegalStateException(message);
            }
            menuItem.setOnMenuItemClickListener(
                    new MenuItemClickListener2(
                            menuBuilder.getListenerTarget(),
                            onClickMethodName));
        }
        if (checkableMode >= 2) {
            if (menuItem instanceof MenuItemImpl) {
                ((MenuItemImpl) menuItem).setExclusiveCheckable(true);
            } else if (menuItem instanceof ActionButtonItem) {
                ((ActionButtonItem) menuItem).setExclusiveCheckable(true);
            }
        }
        boolean actionViewSet = false;
        if (actionViewClassName != null) {
            View actionView = (View) createInstance(actionViewClassName,
                    MenuBuilder3.ACTION_VIEW_TYPES,
                    menuBuilder.actionViewArgs);
            menuItem.setActionView(actionView);
            actionViewSet = true;
        }
        if (actionViewRes > 0 && !actionViewSet) {
            menuItem.setActionView(actionViewRes);
        }
        if (actionProvider != null) {
            MenuItemCompat.setActionProvider(menuItem, actionProvider);
        }
        MenuItemCompat.setContentDescription3(menuItem, tooltipText);
        MenuItemCompat.setTooltipText(menuItem, title);
        MenuItemCompat.setNumericShortcut(menuItem, numericShortcut,
                numericModifiers);
        MenuItemCompat.setAlphabeticShortcut(menuItem, alphabeticShortcut,
                alphabeticModifiers);
        if (iconTintMode != null) {
            MenuItemCompat.setIconTintMode(menuItem, iconTintMode);
        }
        if (iconTintList != null) {
            MenuItemCompat.setIconTintList(menuItem, iconTintList);
        }
    }
}
