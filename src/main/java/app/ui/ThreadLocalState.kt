/*
 * Gives each thread its own FocusFinder2, created on that thread's first get.
 */
package app.ui

class ThreadLocalState : ThreadLocal<FocusFinder2?>() {
    @Override()
    override fun initialValue(): FocusFinder2? {
        return FocusFinder2()
    }
}
