package ek

/** What the activation being waited for does, which the waiting text tells. */
enum class ActivationWaitAction { SELECT, DELETE }
