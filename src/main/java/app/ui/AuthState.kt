package app.ui

/** The state a cancelable operation reports (Cancelable.getState); kept in saved states (IntentExtras3). */
interface AuthState : java.io.Serializable {
    companion object {
        /** The selfie screens' state: the flow runs the selfie validation while it holds a selfie step. */
        @JvmField
        val SELFIE_VALIDATION: AuthState = FlowKind.SELFIE_VALIDATION

        /** The face step-up, which shows the same screens over another result model. */
        @JvmField
        val FACE_STEP_UP: AuthState = FlowKind.FACE_STEP_UP

        /** The kind of flow [flow] runs; the result screen hands it back with its result and logs events with it. */
        @JvmStatic
        fun of(flow: core.Session): AuthState =
            if (flow.selfieStep != null) SELFIE_VALIDATION else FACE_STEP_UP
    }
}

/** The kinds of flow; each is also the context of the events its screens post (EventQueue). */
private enum class FlowKind : AuthState, EventContextFactory { SELFIE_VALIDATION, FACE_STEP_UP }
