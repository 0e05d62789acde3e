package app.ui

interface EncodingSource {
    val encoding: String

    fun encode(input: EncodingInput): EncodedOutput

    // Generic entry point: the call is selected by id.
    fun dispatch(id: Int, vararg args: Any?): Any?
}
