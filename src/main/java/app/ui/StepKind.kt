package app.ui

/** The kinds of native steps that StepFactory4 builds, by the ordinal the native library passes. */
enum class StepKind {
    NATIVE_WRAPPER2,
    BOUND,
    NATIVE_CHECK,
    CONSENT2,
    FACE_VALIDATION,
    NATIVE_WRAPPER3,
    NATIVE_WRAPPER,
    CONSENT,
    REPLACEABLE,
    MRTD_VALIDATE,
    WRAPPER7,
    ACTIVATION,
    NATIVE_ACTIVATION,
    DELEGATE,
    SCAN,
    WRAPPER4,
    DEACTIVATE,
    WRAPPER8,
}
