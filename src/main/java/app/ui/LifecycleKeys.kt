/*
 * Returns the LongKey-to-Long converter that LongKey.get() supplies.
 */
package app.ui

class LifecycleKeys {
   fun getConverter(): ObjectConverter<LongKey, Long> {
      return LongKey.get()
   }
}
