/*
 * The defaults return fixed or freshly created values and ignore writes, so implementers must
 * supply only host and seed.
 */
package app.ui

interface StateHolder8 {
    var layoutDirection: DirectionMode
        get() = DirectionMode.DEFAULT
        set(value) {}

    var density: DensitySpec
        get() = DensitySpecs.DEFAULT
        set(value) {}

    var state: StateSpec
        get() = StateSpecs.create()
        set(value) {}

    var nodeOwner: ScopeHandle?
        get() = null
        set(value) {}

    val host: NodeHost

    var seed: Long
}
