/*
 * Data class pairing two keys, where the one-argument constructor uses the same key for both.
 */
package app.ui

data class ValuePair3(val first: Key, val second: Key) {
    constructor(value: Key) : this(value, value)
}
