package app.ui

public class ElevationValues(
  public val enabledValue: Dp,
  public val hoveredValue: Dp,
  public val focusedValue: Dp,
  public val pressedValue: Dp,
  public val draggedValue: Dp,
  public val defaultValue: Dp,
) {
  /**
   * Returns the elevation, depending on [enabled] and [interactions], animated when
   * transitioning between different elevation states.
   *
   * @param enabled whether or not the component being elevated is enabled
   * @param interactions the source of [Interaction]s for this component
   */
  @Composable
  public fun elevation(enabled: Boolean, interactions: ObservableProvider): State<Dp> {
    return computeElevationState(enabled, interactions)
  }

  @Composable
  private fun computeElevationState(
    enabled: Boolean,
    interactions: ObservableProvider,
  ): State<Dp> {
    val activeInteractions = remember { mutableStateListOf<Interaction>() }
    var lastInteraction by
    remember {
       mutableStateOf<Interaction?>(null)
    }
    LaunchedEffect(interactions) {
      // Start interactions are pushed; any other interaction ends the latest one
      interactions.interactions.collect { interaction ->
        when (interaction) {
          is ObservableProvider2, is Visitor15, is PickCheckInEntity, is Matchable2 ->
            activeInteractions.add(interaction)
          else -> activeInteractions.removeLastOrNull()
        }
      }
    }
    val interaction = activeInteractions.lastOrNull()
    val target =
      if (!enabled) {
        defaultValue
      } else
      {
        when (interaction) {
          is ObservableProvider2 -> hoveredValue
          is Visitor15 -> pressedValue
          is PickCheckInEntity -> focusedValue
          is Matchable2 -> draggedValue
          else -> enabledValue
        }
      }
    val animatable =
      remember {
         Animatable(target, Dp.VectorConverter)
      }
    LaunchedEffect(target) {
      if (animatable.targetValue != target) {
        // Snap when disabled or when the interaction is unchanged, otherwise animate
        if (!enabled || lastInteraction == interaction) {
          animatable.snapTo(target)
        } else {
          animatable.animateTo(target)
        }
        // Update lastInteraction to the corresponding input
        lastInteraction = interaction
      }
    }
    return animatable.asState()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ElevationValues) return false
    // draggedValue is not part of equality
    if (enabledValue != other.enabledValue) return false
    if (hoveredValue != other.hoveredValue) return false
    if (focusedValue != other.focusedValue) return false
    if (pressedValue != other.pressedValue) return false
    if (defaultValue != other.defaultValue) return false
    return true
  }

  override fun hashCode(): Int {
    var result = enabledValue.hashCode()
    result = 31 * result + hoveredValue.hashCode()
    result = 31 * result + focusedValue.hashCode()
    result = 31 * result + pressedValue.hashCode()
    result = 31 * result + defaultValue.hashCode()
    return result
  }
}
