/*
 * A single method maps a request, layout spec, direction and table to a Job3.
 */
package app.ui

internal interface Resolver5 {

    fun resolve(m: InvokeRequest, info: LayoutSpec, dir: DirectionSetting, density: StringTable): Job3
}
