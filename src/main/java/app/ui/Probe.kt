/*
 * Declares a labelled measurement that takes a Density, plus a readiness check.
 */
package app.ui

interface Probe {

        fun label(): String

        fun measure(density: Density): Float

        fun isReady(): Boolean
    }
