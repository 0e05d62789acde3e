package app.ui

/** A signature order is under way. */
class SignOrderState : OrderState()
