/*
 * Joins two strings through a numeric dispatch that is shared with the dispatch override. The
 * branch is picked from the call code modulo a divisor computed at runtime from
 * StringFormatter.slot(). Only remainder 6475 joins its two String args through the shared
 * TextJoiner; any other remainder yields null. Because combine casts the dispatch result to
 * String, it needs its fixed code to land on the join branch.
 */
package app.ui

class StringCombiner : Decoder3 {
   // Picks the branch from the call code.
   private fun dispatchInternal(code: Int, vararg args: Any?): Any? {
      when (code % (0x866613cd.toInt() xor StringFormatter.slot())) {
         6475 -> {
            val first = args[0] as String
            val second = args[1] as String
            return TextJoiner.shared().join(first, second)
         }
         else -> return null
      }
   }

   override fun dispatch(code: Int, vararg args: Any?): Any? {
      return dispatchInternal(code, *args)
   }

   override fun combine(a: String, b: String): String {
      return dispatchInternal(252266, a, b) as String
   }
}
