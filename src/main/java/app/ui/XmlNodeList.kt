/*
 * Implements NodeList by sending length, item lookup and dispatch through one switch on an id,
 * reduced modulo a value mixed with SlotStore's key.
 */
package app.ui

import org.w3c.dom.Node

class XmlNodeList : NodeListWrapper() {
  // Calls are routed by id; the id is reduced by a key taken from SlotStore.
  private fun dispatchSwitch(i: Int, vararg os: Any?): Any? {
      val i1 = i % (0x866613cd.toInt() xor SlotStore.key())
      // Ids that match no case go to the superclass in their reduced form.
      return when (i1) {
          927 -> 2
          // os[0] picks the result: 0 gives ChildNodeList, 1 gives NodeListWrapper2, and any other
          // value gives null.
          1326 -> {
              val intValue = os[0] as Int
              if (intValue != 0) {
                  if (intValue != 1) null else NodeListWrapper2()
              } else {
                  ChildNodeList()
              }
          }
          else -> super.dispatch(i1, *os)
      }
  }

  override fun getLength(): Int {
      return dispatchSwitch(512438) as Int
  }

  override fun item(index: Int): Node? {
    return dispatchSwitch(180687, index) as Node?
  }

  override fun dispatch(i: Int, vararg os: Any?): Any? {
    return dispatchSwitch(i, *os)
  }
}
