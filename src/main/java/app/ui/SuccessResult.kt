package app.ui

/** A step's state once it has succeeded (Step.currentState); the start page then hands the step to its handler (46). */
interface SuccessResult
