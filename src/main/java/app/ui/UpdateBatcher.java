/*
 * Coalesces consecutive insert, remove or range-change notifications into one pending event. The
 * event is forwarded to the wrapped listener only when a non-mergeable event arrives or
 * dispatchLastEvent is called. The state is held in pendingType, position, count and
 * pendingPayload, and the final batch stays pending until dispatchLastEvent runs. Moves are never
 * merged: each one flushes the pending event and passes straight through.
 */
package app.ui;

/**
 * 一个ListUpdateCallback，将收到的通知合并为批量操作后再分派。
 */
public class UpdateBatcher implements ListUpdateListener {

    public final ListUpdateListener target; // 目标回调实例

    // 相关常量定义
    public static final int TYPE_NONE = 0; // 无待处理事件
    public static final int TYPE_INSERT = 1; // 插入状态
    public static final int TYPE_REMOVE = 2; // 删除状态
    public static final int TYPE_CHANGE = 3; // 变更状态

    // 相关变量定义
    public int pendingType = TYPE_NONE; // 待处理的类型
    /**
     * Meaningful only while pendingType is not TYPE_NONE; it is -1 before the first event.
     */
    public int position = -1; // 位置
    public int count = -1; // 计数
    public Object pendingPayload = null; // 待处理的有效载荷

    public UpdateBatcher(ListUpdateListener beforeMatchListener) {
        target = beforeMatchListener; // 初始化目标回调
    }

    /**
     * 分派最后接收到的事件。
     */
    public void dispatchLastEvent() {
        if (pendingType == TYPE_NONE) {
            return; // 如果没有待处理事件，直接返回
        }
        switch(pendingType) { // 根据不同类型进行处理
            case TYPE_INSERT:
                target.onInserted(position, count); // 插入事件
                break;
            case TYPE_REMOVE:
                target.onRemoved(position, count); // 删除事件
                break;
            case TYPE_CHANGE:
                target.onChanged(position, count, pendingPayload); // 变更事件
                break;
        }
        // Reset after forwarding, so a second call does nothing; position and count keep stale
        // values, which are ignored.
        pendingPayload = null; // 清空待处理有效载荷
        pendingType = TYPE_NONE; // 重置待处理类型
    }

    @Override
    public void onRemoved(int beforeStartPosn, int atEndPosn) {
        // Merges a removal whose range ends at or covers the pending start. Example: pending
        // remove(5,2), then remove(3,2); 5 lies in [3,5], giving remove(3,4).
        if (pendingType == TYPE_REMOVE && position >= beforeStartPosn
                && position <= beforeStartPosn + atEndPosn) {
            count += atEndPosn; // 更新计数
            position = beforeStartPosn; // 更新位置
            return; // 直接返回
        }
        dispatchLastEvent(); // 分派最后事件
        position = beforeStartPosn; // 更新位置
        count = atEndPosn; // 更新计数
        pendingType = TYPE_REMOVE; // 设置为删除类型
    }

    @Override
    public void onMoved(int fromPosn, int toPosn) {
        dispatchLastEvent(); // 分派最后事件
        target.onMoved(fromPosn, toPosn); // 调用目标移动事件
    }

    @Override
    public void onInserted(int initpos, int curpos) {
        // Merges an insert that starts inside or right after the pending block. Example: pending
        // insert(5,2), then insert(6,3), gives insert(5,5).
        if (pendingType == TYPE_INSERT && initpos >= position && initpos <= position + count) {
            count += curpos; // 更新计数
            position = Math.min(initpos, position); // 更新位置
            return; // 直接返回
        }
        dispatchLastEvent(); // 分派最后事件
        position = initpos; // 更新位置
        count = curpos; // 更新计数
        pendingType = TYPE_INSERT; // 设置为插入类型
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        // Merges overlapping or touching ranges only when the payload is the same object, compared
        // by reference.
        if (pendingType == TYPE_CHANGE
                && !(position > this.position + this.count
                || position + count < this.position || pendingPayload != payload)) { // 检查变更条件
            int previousEnd = this.position + this.count; // 计算之前的结束位置
            this.position = Math.min(position, this.position); // 更新位置
            // Union of both ranges. Example: pending change(2,3), then change(4,4); previousEnd is
            // 5, position becomes 2 and count becomes max(5,8)-2 = 6.
            this.count = Math.max(previousEnd, position + count) - this.position; // 更新计数
            return; // 直接返回
        }
        dispatchLastEvent(); // 分派最后事件
        this.position = position; // 更新位置
        this.count = count; // 更新计数
        pendingPayload = payload; // 设置待处理有效载荷
        pendingType = TYPE_CHANGE; // 设置为变更类型
    }
}
