/*
 * Wraps a Scope in an object typed as ScopeMarker.
 */
package app.ui

class ScopeHolder4(val scope: Scope) : ScopeMarker
