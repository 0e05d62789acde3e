package app.ui

object ConstantsHolder7 {
    private val iconConfig: IconBuilderScope = IconBuilderScope.default
    fun getIconConfig(): IconBuilderScope = iconConfig
}
