/*
 * Keys an ActionHolder3 by the identity of its myMachine function: two keys are equal only when
 * they wrap the very same instance. The key builds new holders with that function, points existing
 * holders at it, and writes it into a TransitionHolder2 under a decoded name.
 */
package app.ui

class ActionKey(val myMachine: SingleArgFunction<FlowItem, Unit>) : AbstractKeyedHolder<ActionHolder3>() {



    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionKey) return false

        return myMachine === other.myMachine
    }

    override fun hashCode(): Int {
        return myMachine.hashCode()
    }

    override fun write(other: TransitionHolder2) {
        val name = ShortCipher.decode("", (XorKey.value() xor 0xffffd62f.toInt()).toShort())
        other.setName(name)
        other.properties().put(name, myMachine)
    }

    override fun update(other: ActionHolder3) {
        other.setCallback(myMachine)
    }

    override fun create(): ActionHolder3 {
        return ActionHolder3(myMachine)
    }
}
