/*
 * Adapts a TestApi receiver block into a function that wraps each PathNode in a new TestApi.
 */
package app.ui

class ScopeBlockWrapper(
  private val block: TestApi.() -> Unit,
) : Function1<PathNode, Unit> {
  override fun invoke(p1: PathNode) {
    block(TestApi(p1))
  }
}
