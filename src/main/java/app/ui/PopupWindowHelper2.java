/*
 * Static helper forwarding a boolean to setTouchModal on the given PopupWindow; a null window
 * throws.
 */
package app.ui;

import android.widget.PopupWindow;

public class PopupWindowHelper2 {
     //  设置弹窗是否为触摸模态
    public static void setTouchModalCompat(
            final PopupWindow popupWindow,
            //  窗口实例
            final boolean touched

     ) {
        popupWindow.setTouchModal(
           touched
        );
     }

}
