/*
 * Adds tick and pointer callbacks that do nothing by default, plus a required filter.
 */
package app.ui

interface DelegatedOwner : OwnerBase {

    fun onTick(nanoTime: Long){

    }

    open fun onPointer(pointerInputEvent: FlowItem){

    }

    override val filter: BaseFilter
}
