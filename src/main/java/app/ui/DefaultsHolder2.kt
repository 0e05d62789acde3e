/*
 * Holds a shared dynamic value whose producer always yields Unspecified2.
 */
package app.ui

val DefaultsHolder2Value = dynamicValueOf { Unspecified2 }
