/*
 * Returns its input unchanged, so a fraction such as 0.25 maps to 0.25.
 */
package app.ui

class IdentityFloatMapper : Interpolatable {
	@Override
	override fun invoke(f: Float): Float {
		return f
	}
}
