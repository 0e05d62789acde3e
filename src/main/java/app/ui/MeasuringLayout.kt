package app.ui

import java.util.LinkedHashMap

class MeasuringLayout(val contentSource: MutableValueHolder<Unit>, val eventProcessor: EventProcessor, val presenter: ClipboardPresenter, val mode: Int, val enabledSource: MutableValueHolder<Boolean>) : MeasurePolicy2 {
    override fun measure(scope: LayoutScope, measurables: List<IconSource>, constraints: Long): MeasureResult {
        val cache = LinkedHashMap<Any, Any>()
        contentSource.getValue()
        val layout = eventProcessor.measureChildren(constraints, scope.getMaxConstraints(), presenter, measurables, cache, mode)
        enabledSource.getValue()
        return RenderBridge.layout(scope, Position.widthOf(layout), Position.heightOf(layout), placementBlock = MeasuredContent(eventProcessor, measurables, cache))
    }
}
