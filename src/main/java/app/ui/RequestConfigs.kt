package app.ui

fun ceilToInt(f: Float): Int = Math.round(Math.ceil(f.toDouble()).toFloat())

fun createWithDefaults(request: LayoutRequest, range: RangeOption, lineBreaker: LineBreaker, density: Density, animScope: AnimationScope, singleLine: Boolean = true, mode: Int = DecodeMode.defaultMode(), maxLines: Int = Int.MAX_VALUE, minLines: Int = 1, list: MutableList<DataBox<RangeKey>>): LayoutRequest = if ((request.range() == range && request.lineBreaker() == lineBreaker) && request.isSingleLine() == singleLine && DecodeMode.isSameMode(request.mode(), mode) && request.maxLines() == maxLines && request.minLines() == minLines && request.density() == density && request.boxes() == list && request.animScope() === animScope) {
  request
} else {
  LayoutRequest(range, lineBreaker, maxLines, minLines, singleLine, mode, density, animScope, list)
}
