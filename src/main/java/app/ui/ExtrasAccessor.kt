package app.ui

class ExtrasAccessor(
    @JvmField val scope: CustomPropertyScope,
    @JvmField val key: String,
) {
    /** Reads the custom float for [name] at the current progress and truncates it to [Int]. */
    fun intValue(name: String): Int = scope.measurer.customFloat(key, name, scope.progress.value).toInt()
    /** Reads the custom float for [name] at the current progress and converts it with [FloatDp.of]. */
    fun dpValue(name: String): Float = FloatDp.of(scope.measurer.customFloat(key, name, scope.progress.value))
    /** Reads the custom float for [name] at the current progress. */
    fun floatValue(name: String): Float = scope.measurer.customFloat(key, name, scope.progress.value)
    /** Reads the custom float for [name] at the current progress and converts it with [DimenProvider.of]. */
    fun dimenValue(name: String): Long = DimenProvider.of(scope.measurer.customFloat(key, name, scope.progress.value))
    /** Reads the custom long value for [name] at the current progress. */
    fun longValue(name: String): Long = scope.measurer.customColor(key, name, scope.progress.value)
}
