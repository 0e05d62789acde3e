package app.ui;

import android.content.Context;

/**
 * 提供Context相关的工具方法
 */
public class ContextHelper {

    /**
     * 委托给StorageHelper执行检查
     * @param context 上下文对象
     * @return 检查结果
     */
    public static boolean check(Context context) {
        return StorageHelper.check(context);
    }
}
