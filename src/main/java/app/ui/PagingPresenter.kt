/*
 * Builds slide enter and exit transitions for a side, using the current layout direction to decide
 * whether Start and End count as leading or trailing. It also produces a modifier that can animate
 * size during a change of the scope's value. measure keeps a remembered flag for each presenter.
 * The flag switches on when current and target values differ and a pointer handler exists, and
 * switches off once they match. While the flag is on, measure creates a deferred size animation
 * and a clip modifier; while it is off, it clears pageProvider, so length reads fall back to
 * lengthState.
 */
package app.ui

public class PagingPresenter<S : Any>(
  public val scope: ScopeHolder<S>,
  context: ContextHolder,
  direction: LayoutDirection
) : PathBuilderApi<S> {
  companion object {
    const val FLAGS: Int = 8
  }

  private var context: ContextHolder = context

  private var direction: LayoutDirection = direction

  private var pageProvider: ValueProvider3<FocusRequesterValue>? =
      null

  private val lengthState: MutableValueHolder<FocusRequesterValue> = StateFlowHolder.create(FocusRequesterValue.ZERO)

  public val stateHolder: AbstractKeyedHolder<S,
      ValueProvider3<FocusRequesterValue>> = Floats.createStateHolder<S,
      ValueProvider3<FocusRequesterValue>>()

  /**
   * Left always counts as the start side, Start only under Ltr and End only under Rtl; for
   * example, End with Rtl returns true.
   */
  private fun isStartPosition(position: SlideSide): Boolean = position == SlideSide.Left ||
      (position == SlideSide.Start && this.direction === LayoutDirection.Ltr) ||
      (position == SlideSide.End && this.direction === LayoutDirection.Rtl)

  /**
   * Mirrors isStartPosition: Right, Start under Rtl or End under Ltr; for example, Start with Ltr
   * returns false here.
   */
  private fun isTrailingPosition(position: SlideSide): Boolean = position == SlideSide.Right ||
      (position == SlideSide.Start && this.direction === LayoutDirection.Rtl) ||
      (position == SlideSide.End && this.direction === LayoutDirection.Ltr)

  // The animated size while one is running, else the last measured size.
  private fun currentPageLength(): FocusRequesterValue = pageProvider?.value ?: lengthOrDefault()

  /**
   * Always passes Rtl to the context, whatever the direction field holds.
   */
  private fun scaleLength(length: Long, targetLength: Long): Long = context.scaleLength(length,
      targetLength, LayoutDirection.Rtl)

  override fun contextOf(): ContextHolder = context

  public override fun currentState(): S = scope.state().current()

  public fun lengthOrDefault(): FocusRequesterValue = lengthState.value

  public override fun measureStart(
    position: SlideSide,
    length: Deferred<PackedInts>,
    trailing: (Int) -> Int
  ): LayoutSpec {
    // Trailing and start sides both build a horizontal slide from the same arguments, so the
    // results differ only through what trailing returns. Up and Down build vertical slides, and
    // any other side gets LayoutSpec.Empty.
    if (isTrailingPosition(position)) {
      return SlideTransitions.horizontalIn(length) { trailing(it) }
    }
    if (isStartPosition(position)) {
      return SlideTransitions.horizontalIn(length) { trailing(it) }
    }
    if (position == SlideSide.Up) {
      return SlideTransitions.verticalIn(length) { trailing(it) }
    }
    if (position == SlideSide.Down) {
      return SlideTransitions.verticalIn(length) { trailing(it) }
    }
    return LayoutSpec.Empty
  }

  public override fun measureExit(
    position: SlideSide,
    length: Deferred<PackedInts>,
    trailing: (Int) -> Int
  ): LayoutExitSpec {
    // Same side dispatch as measureStart, but it builds exit slides and falls back to
    // LayoutExitSpec.Empty.
    if (isTrailingPosition(position)) {
      return SlideTransitions.horizontalOut(length) { trailing(it) }
    }
    if (isStartPosition(position)) {
      return SlideTransitions.horizontalOut(length) { trailing(it) }
    }
    if (position == SlideSide.Up) {
      return SlideTransitions.verticalOut(length) { trailing(it) }
    }
    if (position == SlideSide.Down) {
      return SlideTransitions.verticalOut(length) { trailing(it) }
    }
    return LayoutExitSpec.Empty
  }

  public override fun measureEnd(
     holder: FocusStateScope, callback: PointerHandler): FocusStateScope {
    // Mutates the holder it was given and returns that same instance, so the caller's holder now
    // carries callback.
    holder.handler = callback
    return holder
  }

  fun setContext(value: ContextHolder) {
    context = value
  }

  public fun getDirection(): LayoutDirection = direction

  public fun setDirection(direction: LayoutDirection) {
    this.direction = direction
  }

  public fun setLengthFromRaw(length: FocusRequesterValue) {
    lengthState.value = length
  }

  public fun getPageProvider(): ValueProvider3<FocusRequesterValue>? = pageProvider

  public fun setPageProvider(provider: ValueProvider3<FocusRequesterValue>?) {
    pageProvider = provider
  }

  public override fun snapshot(): S = scope.state().snapshot()

  public fun measure(
    transform: FocusStateScope,
    composer: Composer,
    changed: Int
  ): Modifier3 {
    // Remembered per presenter: whether size changes are animated.
    val invalid = composer.changed(this)
    // Allocated again whenever the presenter instance changes, which resets the flag to false.
    var remembered = composer.rememberedValue()
    if (invalid || remembered === Composer.Empty) {
      remembered = StateFlowHolder.create(false)
      composer.updateRememberedValue(remembered)
    }
    @Suppress("UNCHECKED_CAST")
    val activated = remembered as MutableValueHolder<Boolean>
    val handlerState: ValueProvider3<PointerHandler?> =
        StateFlowHolder.rememberLatest(transform.handler, composer, 0)
    // The flag goes false once the scope has settled and true only when a transition is pending
    // and a handler is present; otherwise it keeps its previous value.
    if (scope.currentValue() == scope.targetValue()) {
      activated.value = false
    } else if (handlerState.value != null) {
      activated.value = true
    }
    var sizeAnimation: DeferredValue? = null
    val modifier: Modifier3
    if (activated.value) {
      // Separate group keys keep the remembered slots of the two branches apart, so switching
      // branches does not reuse the clip modifier slot.
      composer.startReplaceGroup(249676467)
      sizeAnimation = DeferredAnimations.create(scope, Converters.of(FocusRequesterValue.Companion),
          composer = composer, changed = 0)
      val animationChanged = composer.changed(sizeAnimation)
      var clipped = composer.rememberedValue()
      if (animationChanged || clipped === Composer.Empty) {
        val handler = handlerState.value
        // A handler with clip set to false leaves the modifier unclipped, while no handler or clip
        // set to true gets the clipped modifier.
        clipped = if (handler != null && !handler.clip) Modifier3 else ClipModifiers.clip(Modifier3)
        composer.updateRememberedValue(clipped)
      }
      modifier = clipped as Modifier3
      composer.endReplaceGroup()
    } else {
      composer.startReplaceGroup(249942509)
      composer.endReplaceGroup()
      // With the provider cleared, currentPageLength falls back to the value held in lengthState.
      pageProvider = null
      modifier = Modifier3
    }
    // sizeAnimation stays null when the flag is off, so in that case the element receives no
    // animation.
    return modifier.then(SizeAnimationElement(sizeAnimation, handlerState, this))
  }
}
