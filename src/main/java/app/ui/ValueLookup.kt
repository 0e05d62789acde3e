package app.ui

class ValueLookup(
    private val nodeSpan: NodeSpan,
    measurePolicy: MeasurePolicy2,
) {
    private val policyState = stateOf(measurePolicy)

    private var measurePolicy: MeasurePolicy2
        get() = policyState.getValue()
        set(value) {
            policyState.setValue(value)
        }

    fun findFirstFromStart(value: Int): Int =
        measurePolicy.findFirst(
            nodeSpan.rootId(), nodeSpan.startIndex(), value)

    fun findLastFromEnd(value: Int): Int =
        measurePolicy.findLast(nodeSpan.rootId(), nodeSpan.endIndex(), value)

    fun findNextFromStart(value: Int): Int =
        measurePolicy.findNext(nodeSpan.rootId(), nodeSpan.startIndex(), value)

    fun findLastFromStart(value: Int): Int =
        measurePolicy.findLast(nodeSpan.rootId(), nodeSpan.startIndex(), value)

    fun findPrevFromStart(value: Int): Int =
        measurePolicy.findPrev(nodeSpan.rootId(), nodeSpan.startIndex(), value)

    fun getNodeSpan(): NodeSpan = nodeSpan

    fun findPrevFromEnd(value: Int): Int =
        measurePolicy.findPrev(nodeSpan.rootId(), nodeSpan.endIndex(), value)

    fun findFirstFromEnd(value: Int): Int =
        measurePolicy.findFirst(nodeSpan.rootId(), nodeSpan.endIndex(), value)

    fun findNextFromEnd(value: Int): Int =
        measurePolicy.findNext(nodeSpan.rootId(), nodeSpan.endIndex(), value)

    fun updateMeasurePolicy(measurePolicy: MeasurePolicy2) {
        this.measurePolicy = measurePolicy
    }
}
