/*
 * Maps an optional ValueWrapper to a ValueKindResult.
 */
package app.ui

class ResultMapper7 {
    fun resolve(codec: ValueWrapper?): ValueKindResult? {
        // A null or absent codec gives Unset. A present codec with code 1 gives Type0, code 2
        // gives Type8, and any other code gives null.
        return when {
            codec?.isPresent == true -> {
                when (codec.code) {
                    1 -> ValueKindResult.Type0
                    2 -> ValueKindResult.Type8
                    else -> null
                }
            }
            else -> ValueKindResult.Unset
        }
    }
}
