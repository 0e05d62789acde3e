package app.ui

interface Recomposer2 {
    fun invokeVararg(id: Int, vararg args: Any?): Any?

    fun pipeline(): TransformPipeline

    fun flag(): Boolean
}
