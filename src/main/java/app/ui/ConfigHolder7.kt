/*
 * Empty class whose marker-taking constructor just delegates to the no-argument one.
 */
package app.ui

@CompiledInfo
class ConfigHolder7() {

    constructor(marker: DefaultConstructorMarker?) : this()
}
