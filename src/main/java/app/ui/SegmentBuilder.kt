/*
 * Collects text spans one at a time and turns them into a layout state. Each addSpan raises a
 * counter by two, records the span's start time against its list position in the store, and
 * resolves the first and last indices from comparison pairs. createLayoutState then chooses by
 * span count: null, a single-span range, or a multi-span layout that shares the store and list.
 */
package app.ui

class SegmentBuilder(val start: Long,
                     val end: Long,
                     val flow: FlowItem,
                     val reversed: Boolean,
                     val range: Range2,
                     val comparator: Comparator<Long>) {

    /**
     * 片段存储对象
     */
    private val store = StoreFactory.create()

    /**
     * 临时片段列表
     */
    private val segments = ArrayList<TextSpan2>()

    /**
     * 第一个片段的索引
     */
    private var firstIndex = -1

    /**
     * 最后一个片段的索引
     */
    private var lastIndex = -1

    /**
     * 当前计数器
     */
    private var counter = -1

    /**
     * 索引尚未解析时，根据两个比较值的比较结果确定索引
     */
    private fun resolveIndex(index: Int, leftFlag: Comparison, rightFlag: Comparison): Int {
        // A resolved index is kept unchanged. While it is -1, LESS gives counter - 1, GREATER
        // gives counter, and EQUAL leaves -1; after the first addSpan the counter is 1, so LESS
        // yields 0.
        return if (index == -1) {
            when (ComparisonHelper.compare(leftFlag, rightFlag)) {
                Comparison.LESS -> counter - 1
                Comparison.GREATER -> counter
                Comparison.EQUAL -> index
            }
        } else index
    }

    /**
     * 创建布局状态对象，没有片段时返回 null
     */
    fun createLayoutState(): LayoutState? {
        // 计数器加1，用作未解析时的默认索引
        val index = counter + 1
        // An index that was never resolved falls back to counter + 1; with two spans the counter
        // is 3, so the fallback is 4.
        return when (segments.size) {
            0 -> null
            1 -> SpanRange(reversed,
                firstIndex.takeIf { it != -1 } ?: index,
                lastIndex.takeIf { it != -1 } ?: index,
                range,
                segments.single())
            else -> SegmentLayout(store,
                segments,
                firstIndex.takeIf { it != -1 } ?: index,
                lastIndex.takeIf { it != -1 } ?: index,
                reversed,
                range,)
        }
    }

    /**
     * 添加一个文本片段
     */
    fun addSpan(startTime: Long,
                direction: Int,
                leftSpan: Comparison,
                rightSpan: Comparison,
                domBounds: Int,
                centerLeft: Comparison,
                centerRight: Comparison,
                nextTime: Int,
                event: Event2): TextSpan2 {
        // 计数器加2
        counter += 2
        // 构造片段对象
        val span = TextSpan2(startTime,
            index = counter,
            rightIndex = direction,
            percent = domBounds,
            totalSize = nextTime,
            flag = event)
        // 解析第一个元素的索引
        firstIndex = resolveIndex(firstIndex, leftSpan, rightSpan)
        // 解析最后一个元素的索引
        lastIndex = resolveIndex(lastIndex, centerLeft, centerRight)
        // 保存时间和索引的映射
        store.record(startTime, segments.size)
        // 添加到列表中
        segments.add(span)
        return span
    }

    companion object {
        const val DEFAULT_SIZE = 8
    }
}
