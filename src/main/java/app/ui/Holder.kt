/*
 * Holds a Recomposer2 instance given at construction and exposes it read-only.
 */
package app.ui

class Holder(val recomposer: Recomposer2)
