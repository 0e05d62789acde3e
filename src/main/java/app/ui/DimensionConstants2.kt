/*
 * Exposes six dimension values through getters that read the matching Seeds field on every access,
 * so nothing is stored per instance.
 */
package app.ui

class DimensionConstants2() {

    constructor(other: EmptyHolder32?) : this()

    val defaultWidth: Int
        get() = Seeds.seed1

    val defaultHeight: Int
        get() = Seeds.seed2

    val maxWidth: Int
        get() = Seeds.seed3

    val minWidth: Int
        get() = Seeds.seed4

    val minHeight: Int
        get() = Seeds.seed5

    val maxHeight: Int
        get() = Seeds.seed6
}
