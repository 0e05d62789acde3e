/*
 * Maps a name to a TypeKind constant by testing each key in order, throwing
 * IllegalArgumentException containing the name when none match.
 */
package app.ui

import kotlin.jvm.JvmStatic

internal object TypeLookup {
    @JvmStatic
    fun findByName(name: String): TypeKind {
        return when (name) {
            "". decodeLegacy() -> TypeKind.FIRST
            "". decrypt() -> TypeKind.SECOND
            "". decryptString() -> TypeKind.THIRD
            "". decrypt() -> TypeKind.FOURTH
            "". decrypt() -> TypeKind.FIFTH
            else -> throw IllegalArgumentException("" + name)
        }
    }
}
