package app.ui

/** The core's request to read an ID card, that its message carries (the start page opens the ID card screen for it). */
class IdCardRequest
