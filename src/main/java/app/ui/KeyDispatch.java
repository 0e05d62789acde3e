package app.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class KeyDispatch {
    public static Field dialogKeyField = null;
    public static boolean keyFieldReady = false;
    public static boolean methodLookupDone = false;
    public static Method menuKeyMethod = null;

    public static boolean dispatchActivityKeyEvent(Activity activity, KeyEvent keyEvent) {
        activity.onUserInteraction();
        Window window = activity.getWindow();
        // 8 is Window.FEATURE_ACTION_BAR, 82 is KeyEvent.KEYCODE_MENU.
        if (window.hasFeature(8)) {
            ActionBar actionBar = activity.getActionBar();
            if (keyEvent.getKeyCode() == 82 && actionBar != null && dispatchMenuKeyEvent(actionBar, keyEvent)) {
                return true;
            }
        }
        if (window.superDispatchKeyEvent(keyEvent)) {
            return true;
        }
        View decorView = window.getDecorView();
        if (ActionModeUtils.preDispatchKeyEvent(decorView, keyEvent)) {
            return true;
        }
        return keyEvent.dispatch(activity, decorView != null ? decorView.getKeyDispatcherState() : null, activity);
    }

    public static boolean dispatchDialogKeyEvent(Dialog dialog, KeyEvent keyEvent) {
        DialogInterface.OnKeyListener dialogKeyListener = getDialogKeyListener(dialog);
        if (dialogKeyListener != null && dialogKeyListener.onKey(dialog, keyEvent.getKeyCode(), keyEvent)) {
            return true;
        }
        Window window = dialog.getWindow();
        if (window.superDispatchKeyEvent(keyEvent)) {
            return true;
        }
        View decorView = window.getDecorView();
        if (ActionModeUtils.preDispatchKeyEvent(decorView, keyEvent)) {
            return true;
        }
        return keyEvent.dispatch(dialog, decorView != null ? decorView.getKeyDispatcherState() : null, dialog);
    }

    public static boolean dispatchMenuKeyEvent(ActionBar actionBar, KeyEvent keyEvent) {
        if (!methodLookupDone) {
            try {
                String methodName = KeyTable.decode("", (short) (CipherSalt.key() ^ 0xffff88dc));
                menuKeyMethod = actionBar.getClass().getMethod(methodName, KeyEvent.class);
            } catch (NoSuchMethodException unused) {
            }
            methodLookupDone = true;
        }
        Method method = menuKeyMethod;
        if (method != null) {
            try {
                Object result = method.invoke(actionBar, keyEvent);
                if (result == null) {
                    return false;
                }
                return (Boolean) result;
            } catch (IllegalAccessException unused2) {
            } catch (InvocationTargetException unused3) {
            }
        }
        return false;
    }

    public static boolean dispatchViewKeyEvent(View view, KeyEvent keyEvent) {
        return ActionModeUtils.dispatchKeyEvent(view, keyEvent);
    }

    public static boolean dispatchWithHandler(KeyEventHandler handler, View view, Window.Callback callback, KeyEvent keyEvent) {
        return handler == null ? false : handler.handleKeyEvent(keyEvent);
    }

    public static DialogInterface.OnKeyListener getDialogKeyListener(Dialog dialog) {
        if (!keyFieldReady) {
            try {
                String fieldName = ReflectionUtils2.decode("", (short) (SlotStore.key() ^ 0x4e27));
                Field declaredField = Dialog.class.getDeclaredField(fieldName);
                dialogKeyField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException unused) {
            }
            keyFieldReady = true;
        }
        Field field = dialogKeyField;
        if (field == null) {
            return null;
        }
        try {
            return (DialogInterface.OnKeyListener) field.get(dialog);
        } catch (IllegalAccessException unused2) {
            return null;
        }
    }
}
