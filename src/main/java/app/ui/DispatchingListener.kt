/*
 * Forwards animator callbacks to the controller's channel state: a frame carrying a string-list
 * value pushes that value's flags, and a reset hands the state a new ResultBox.
 */
package app.ui

class DispatchingListener(
  val controller: ChannelController,
) : Animator2 {
  override fun onFrame(target: DispatchResult, time: Long, value: Float) {
    // Frames whose target is any other result type are ignored.
    if (target !is StringListValue) return

    val flags = target.flags
    controller.channelState.update(flags)
  }

  override fun dispatch(i: Int, vararg os: Any?): Any? {
    // Routes indexed calls to the members of this class.
    when (i % (0x866613cd.toInt() xor DispatchKey.get())) {
      4233 -> onFrame(os[0] as DispatchResult, os[1] as Long, os[2] as Float)
      6084 -> onReset()
    }
    // Unmatched codes do nothing, and every call returns null.
    return null
  }

  override fun onReset() {
    controller.channelState.reset(ResultBox())
  }
}
