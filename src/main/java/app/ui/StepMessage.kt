package app.ui

/** A message a chip-reading step shows. */
interface StepMessage
