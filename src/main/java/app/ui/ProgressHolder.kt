/*
 * Stateless holder whose progressState returns whatever Controller.create() yields on each call.
 */
package app.ui

@CompiledInfo
class ProgressHolder() {

    constructor(marker: DefaultConstructorMarker?) : this()

    fun progressState(): AnimatedValue<Controller, Float> {
        return Controller.create()
    }
}
