/*
 * Exposes Holder3 as the default spec through one object-level value.
 */
package app.ui

object IconDefaults4 {
    val defaultSpec: Holder3 = Holder3
}
