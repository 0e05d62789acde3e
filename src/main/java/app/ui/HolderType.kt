package app.ui

/** The identity's holder as the message screen names it: its name and the label shown as the title. */
interface HolderType {
    fun nameAt(): String?

    fun labelAt(): String?
}
