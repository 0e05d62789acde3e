package app.ui

/** The core's request for a step-up, that its message carries (the start page opens the step-up screen for it). */
class StepUpRequest
