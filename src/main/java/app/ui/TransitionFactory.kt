/*
 * Describes a scope that converts coordinates into its own scope coordinates and supplies Modifier
 * extensions for shared-element and shared-bounds transitions. The TransitionParams that
 * resolveKey returns is the state that sharedElement, sharedElementWhenVisible and sharedBounds
 * take, paired with either a VisibilityScope or a Boolean. Only the two deprecated enter and exit
 * builders have bodies, and each one adds a ScaleToBoundsEffect to an empty spec.
 */
package app.ui

import kotlin.Deprecated

interface TransitionFactory : MutableDialog {
  val isEnabled: Boolean

  override fun PlacementCoordinates.toScopeCoordinates(): PlacementCoordinates

  override fun PlacementContext.scopeCoordinates(): PlacementCoordinates

  fun Modifier.wrap(): Modifier

  /**
   * The default rememberedAlpha is a ScopeState built around this factory, so a call that omits it
   * gets state tied to the receiving scope.
   */
  fun Modifier.animate(
    rememberedAlpha: ValueState<Boolean> = ScopeState(this@TransitionFactory),
    zIndexInOverlay: Float = 0f,
    clipInOverlayDuringTransition: (DirectionMode, DisplayDensity) -> ClipPath? = DefaultClipPathProvider,
  ): Modifier

  // Takes the composer and change flags explicitly, as a composable call does.
  fun resolveKey(
    key: Any,
    composer: UiComposer,
    changed: Int,
  ): TransitionParams

  fun overlayClip(clipShape: ClipShape): OverlayClipSpec

  fun Modifier.sharedElement(
    state: TransitionParams,
    visibilityScope: VisibilityScope,
    boundsTransform: BoundsTransformSpec = DefaultBoundsTransform,
    placeHolderSize: PlaceHolderSize = PlaceHolderSize.Default,
    renderInOverlay: kotlin.Boolean = true,
    zIndexInOverlay: kotlin.Float = 0f,
    clipInOverlayDuringTransition: OverlayClipSpec = DefaultOverlayClip,
  ): Modifier

  /**
   * Takes the same options as sharedElement, but a plain visibility flag replaces the
   * VisibilityScope.
   */
  fun Modifier.sharedElementWhenVisible(
    state: TransitionParams,
    visible: kotlin.Boolean,
    boundsTransform: BoundsTransformSpec = DefaultBoundsTransform,
    placeHolderSize: PlaceHolderSize = PlaceHolderSize.Default,
    renderInOverlay: kotlin.Boolean = true,
    zIndexInOverlay: kotlin.Float = 0f,
    clipInOverlayDuringTransition: OverlayClipSpec = DefaultOverlayClip,
  ): Modifier

  /**
   * Unlike sharedElement, it also takes enter and exit specs and a resizeMode, which by default
   * scales content to the bounds with default alignment.
   */
  fun Modifier.sharedBounds(
    state: TransitionParams,
    visibilityScope: VisibilityScope,
    enter: Settings6 = defaultEnterTransition(),
    exit: ExitTransitionSpec = defaultExitTransition(),
    boundsTransform: BoundsTransformSpec = DefaultBoundsTransform,
    resizeMode: Constants5 = Constants5.scaleToBounds(ContentScaling.BoundsDefault, ContentAlignment.Default),
    placeHolderSize: PlaceHolderSize = PlaceHolderSize.Default,
    renderInOverlay: kotlin.Boolean = true,
    zIndexInOverlay: kotlin.Float = 0f,
    clipInOverlayDuringTransition: OverlayClipSpec = DefaultOverlayClip,
  ): Modifier

  @Deprecated(
    message = "This EnterTransition has been deprecated. Please replace the usage with resizeMode = ScaleToBounds(...) in sharedBounds to achieve the scale-to-bounds effect."
  )
  /**
   * Starts from Settings6.Empty and adds one ScaleToBoundsEffect built from the given scaling and
   * alignment.
   */
  fun enterTransition(
    contentScale: ContentScaling = ContentScaling.Default,
    alignment: ContentAlignment = ContentAlignment.Default,
  ): Settings6 {
    return withEnterEffect(Settings6.Empty, ScaleToBoundsEffect(contentScale, alignment))
  }

  @Deprecated(
    message = "This ExitTransition has been deprecated.  Please replace the usage with resizeMode = ScaleToBounds(...) in sharedBounds to achieve the scale-to-bounds effect."
  )
  /**
   * Mirrors enterTransition but starts from ExitTransitionSpec.Empty.
   */
  fun exitTransition(
    contentScale: ContentScaling = ContentScaling.Default,
    alignment: ContentAlignment = ContentAlignment.Default,
  ): ExitTransitionSpec {
    return withExitEffect(ExitTransitionSpec.Empty, ScaleToBoundsEffect(contentScale, alignment))
  }
}
