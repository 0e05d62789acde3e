/*
 * Returns the reference's describe() text, or null when the receiver is null.
 */
package app.ui

internal fun KTypeRef<*>?.describeNullable(): String? {
    if (this != null) {
        return this.describe()
    }
    return null
}
