package app.ui;

import android.graphics.PointF;

/**
 * 提供滚动到指定位置时的方向向量。
 */
public interface ScrollVectorProvider {

    /**
     * 计算给定目标位置的滚动方向。
     *
     * @param targetPosition 要滚动到的适配器位置。
     *
     * @return 表示滚动方向的向量。
     */
    PointF computeScrollVectorForPosition(int targetPosition);
}
