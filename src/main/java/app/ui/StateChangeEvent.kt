package app.ui

/** The replacement's answer that the screen takes as an event (one that is a [NavigationTarget] ends it with dialog 185). */
interface StateChangeEvent : NavigationEvent, AuthEvent
