package app.ui

/** Named node that runs [action] when its long value is requested. */
@Marker4
class DeferredAction10(name: String, enabled: Boolean, private val action: Function0<Unit>) : AbstractNamedNode(name, enabled) {

  override fun longValue(): Long = dispatch(478302) as Long

  override fun dispatchSuper(selector: Int, vararg arguments: Any?): Any? = dispatch(selector, *arguments)

  private fun dispatch(selector: Int, vararg arguments: Any?): Any? {
    val reduced = selector % (0x866613cd.toInt() xor SlotStore.slot1())
    when (reduced) {
      6 -> {
        action()
        return -1L
      }
      else -> return super.dispatchSuper(reduced, *arguments)
    }
  }

}
