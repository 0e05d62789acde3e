/*
 * flags() returns the FlagSet4 made by Emitter.create(), reached through a dispatch keyed on
 * methodId modulo a SlotStore-derived value. Ids that miss case 1 yield null.
 */
package app.ui

class FlagHolder {
    private fun dispatch(methodId: Int, vararg args: Any?): Any? {
        when (methodId % (0x866613cd.toInt() xor SlotStore.tag())) {
            1 -> {
                return Emitter.create()
            }

            else -> return null
        }
    }

    fun flags(): FlagSet4 {
        return dispatch(438439) as FlagSet4
    }

    fun invokeDispatch(methodId: Int, vararg args: Any?): Any? {
        return dispatch(methodId, *args)
    }

}
