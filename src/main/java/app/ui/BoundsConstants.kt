/*
 * Declares one package-wide compile-time constant, DEFAULT_LIMIT, set to 7.
 */
package app.ui

const val DEFAULT_LIMIT = 7
