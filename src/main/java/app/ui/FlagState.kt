/*
 * Declares no members, so it serves as a shared type that FlagPair implements.
 */
package app.ui

interface FlagState
