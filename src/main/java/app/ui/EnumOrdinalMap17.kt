/*
 * Builds a table once, when the object is initialized, indexed by Mode2 ordinal. FIRST through
 * FOURTH hold 1 to 4, and every other ordinal stays 0.
 */
package app.ui

// Maps Mode2 ordinals to branch indices.
internal object EnumOrdinalMap17 {
   @JvmField
   val `$EnumSwitchMapping$0`: IntArray

   init {
      val mapping = IntArray(Mode2.values().size)

      // Each assignment has its own try, so a constant missing at run time leaves only its own
      // slot at 0.
      try {
         mapping[Mode2.FIRST.ordinal] = 1
      } catch (ignored: NoSuchFieldError) {
      }

      try {
         mapping[Mode2.SECOND.ordinal] = 2
      } catch (ignored: NoSuchFieldError) {
      }

      try {
         mapping[Mode2.THIRD.ordinal] = 3
      } catch (ignored: NoSuchFieldError) {
      }

      try {
         mapping[Mode2.FOURTH.ordinal] = 4
      } catch (ignored: NoSuchFieldError) {
      }

      `$EnumSwitchMapping$0` = mapping
   }
}
