/*
 * Walks the source as a resumable state machine, passing each element and its zero-based index to
 * transform and handing the iterator built from the result to the scope's forEach. Before each
 * forEach it stores the scope, the source iterator, the next index and label 1 in fields. A later
 * invokeSuspend call then resumes with the element after the one already emitted rather than
 * starting over. create builds a fresh instance for each invocation and keeps the scope in value.
 */
package app.ui

// Yields the items built for each element of the source, passing the element's index along.
class IndexedMapCoroutine(
  private val flowMapper: IterableSource,
  private val transform: (Int, Any?) -> Any?,
  private val iteratorOf: (Any?) -> Iterator<*>,
  completion: Continuation2<*>?
) : ResumableLambda(2, completion), Function2<FlowScope<Any?>, Continuation2<*>, Any?> {
  private var iterator: Any? = null

  /**
   * 0 starts from the source's first element, 1 resumes after a suspended forEach, and any other
   * value throws.
   */
  private var label: Int = 0

  private var value: Any? = null

  private var data: Any? = null

  private var renderable3: Any? = null

  private var index: Int = 0

  public override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit> {
    val coroutine = IndexedMapCoroutine(flowMapper, transform, iteratorOf, completion)
    coroutine.value = value
    return coroutine
  }

  public override fun invoke(p1: FlowScope<Any?>, p2: Continuation2<*>): Any? =
      (create(p1, p2) as IndexedMapCoroutine).invokeSuspend(Unit)

  public override fun invokeSuspend(result: Any?): Any? {
    @Suppress("UNCHECKED_CAST")
    val flowScope = value as FlowScope<Any?>
    val suspended = SuspendMarker.coroutineSuspended()
    var currentIndex: Int
    val elements: Iterator<*>
    when (label) {
      0 -> {
        result.throwOnFailure()
        elements = flowMapper.iterator()
        currentIndex = 0
      }
      1 -> {
        currentIndex = index
        elements = iterator as Iterator<*>
        result.throwOnFailure()
      }
      else -> throw IllegalStateException(TextDecoder.decode("",
          (TextKey.value() xor 0xfffff1d9.toInt()).toShort(),
          (TextKey.value() xor 0xffff91f1.toInt()).toShort()))
    }
    while (elements.hasNext()) {
      val element = elements.next()
      val nextIndex = currentIndex + 1
      // A negative index here means the counter has wrapped past Int.MAX_VALUE, so it throws
      // instead of passing a negative index to transform.
      if (currentIndex < 0) Defaults22.throwIndexOverflow()
      val mapped = transform(currentIndex, element)
      val items = iteratorOf(mapped)
      value = flowScope
      iterator = elements
      data = SpillSlots.clear(element)
      renderable3 = SpillSlots.clear(mapped)
      // Saved before forEach so that resuming at label 1 picks up with the index of the following
      // element.
      index = nextIndex
      label = 1
      if (flowScope.forEach(items, this) === suspended) {
        return suspended
      }
      currentIndex = nextIndex
    }
    return Unit
  }
}
