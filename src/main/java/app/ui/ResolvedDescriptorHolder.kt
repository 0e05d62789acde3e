/*
 * Layout spec that carries only the consent options it is constructed with.
 */
package app.ui

class ResolvedDescriptorHolder(
    override val consentOptions: ConsentOptions,
) : LayoutSpec(null)
