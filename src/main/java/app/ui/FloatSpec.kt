/*
 * Provides one shared BundleTypeSpec instance specialized for Float values.
 */
package app.ui

object FloatSpec : BundleTypeSpec<Float>()
