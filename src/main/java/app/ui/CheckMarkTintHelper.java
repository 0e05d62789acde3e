package app.ui;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.CheckedTextView;

/**
 * 用于设置复选标记着色的工具类
 */
public class CheckMarkTintHelper {

    /**
     * 设置复选标记的着色模式
     * @param imageView 视图
     * @param tintMode 着色模式
     */
    public static void setCheckMarkTintMode(CheckedTextView imageView, PorterDuff.Mode tintMode) {
        imageView.setCheckMarkTintMode(tintMode);
    }

    /**
     * 设置复选标记的着色列表
     * @param imageView 视图
     * @param tintList 着色列表
     */
    public static void setCheckMarkTintList(CheckedTextView imageView, ColorStateList tintList) {
        imageView.setCheckMarkTintList(tintList);
    }

    /**
     * 获取复选标记的着色列表
     * @param imageView 视图
     * @return 着色列表
     */
    public static ColorStateList getCheckMarkTintList(CheckedTextView imageView) {
        return imageView.getCheckMarkTintList();
    }

    /**
     * 获取复选标记的着色模式
     * @param imageView 视图
     * @return 着色模式
     */
    public static PorterDuff.Mode getCheckMarkTintMode(CheckedTextView imageView) {
        return imageView.getCheckMarkTintMode();
    }
}
