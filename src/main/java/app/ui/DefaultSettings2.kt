/*
 * Initializes its BaseState once, at construction, with what PathBuilderFactory creates from the
 * value of ResultCode2.ZERO.
 */
package app.ui

class DefaultSettings2 : BaseState() {
    init {
        this.initState(PathBuilderFactory.create(ResultCode2.ZERO.value()))
    }
}
