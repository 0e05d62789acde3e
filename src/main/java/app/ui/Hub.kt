/*
 * Holds two static inline functions whose bodies are empty, so calling either does nothing.
 */
package app.ui

class Hub {

  companion object {

    @JvmStatic
    inline fun reset() {
    }

    @JvmStatic
    inline fun refresh() {
    }

  }

}
