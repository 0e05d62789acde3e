package app.ui

/** The document a step reads when it is an ID card (a passport otherwise); the introduction picks its layout by it. */
class IdCardDocument
