package app.ui

/**
 * Declares no members, so implementing it only tags a type.
 */
interface Sentinel7
