package app.ui

/**
 * Maps [ProviderKind] states to [ActionSpec] events.
 */
object LifecycleEventMapper {

    /**
     * @return the [ActionSpec] for [state], or `null` if there is no such event.
     */
    @JvmStatic
    fun upEventA(state: ProviderKind): ActionSpec? =
        when (state) {
            ProviderKind.Initial -> ActionSpec.ON_START
            ProviderKind.Active -> ActionSpec.ON_RESUME
            ProviderKind.Inactive -> ActionSpec.ON_CREATE
            else -> null
        }
    /**
     * @return the [ActionSpec] for [state], or `null` if there is no such event.
     */
    @JvmStatic
    fun upEventB(state: ProviderKind): ActionSpec? =
        when (state) {
            ProviderKind.Initial -> ActionSpec.ON_CREATE
            ProviderKind.Active -> ActionSpec.ON_START
            ProviderKind.Background -> ActionSpec.ON_RESUME
            else -> null
        }

    /**
     * @return the [ActionSpec] for [state], or `null` if there is no such event.
     */
    @JvmStatic
    fun downEventA(state: ProviderKind): ActionSpec? =
        when (state) {
            ProviderKind.Initial -> ActionSpec.ON_STOP
            ProviderKind.Active -> ActionSpec.ON_PAUSE
            ProviderKind.Destroyed -> ActionSpec.ON_DESTROY
            else -> null
        }

    /**
     * @return the [ActionSpec] for [state], or `null` if there is no such event.
     */
    @JvmStatic
    fun downEventB(state: ProviderKind): ActionSpec? =
        when (state) {
            ProviderKind.Initial -> ActionSpec.ON_DESTROY
            ProviderKind.Active -> ActionSpec.ON_STOP
            ProviderKind.Background -> ActionSpec.ON_PAUSE
            else -> null
        }
}
