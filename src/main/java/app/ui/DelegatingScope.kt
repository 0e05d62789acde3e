/*
 * Wraps a TextFieldSessionScope and passes pages, attach, isActive and lookup straight through to
 * it. The only addition is dispose, which runs the supplied onDispose callback without touching
 * the wrapped scope.
 */
package app.ui

internal class DelegatingScope(
  private val scope: TextFieldSessionScope,
  val onDispose: Function0<Unit>
) : TextFieldSessionScope {
  override val pages: Map<String, List<Any?>>
    get() = this.scope.pages

  override fun attach(name: String, block: Function0<Any?>): ContextHolder {
    return this.scope.attach(name, block)
  }

  fun dispose() {
    this.onDispose.invoke()
  }

  override fun isActive(o: Any?): Boolean {
    return this.scope.isActive(o)
  }

  override fun lookup(key: String): Any? {
    return this.scope.lookup(key)
  }

  companion object {
    const val STACK_LIMIT: Int = 8
  }
}
