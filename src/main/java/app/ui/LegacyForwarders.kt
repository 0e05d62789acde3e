/*
 * Deprecated extension functions on DensityScope4, each passing its argument straight to the
 * DensityScope4 member with the same name and signature and returning that member's result. Kotlin
 * resolves a member ahead of an extension with the same signature, so each body calls the member
 * rather than itself.
 */
package app.ui

@Deprecated("")
fun DensityScope4.writeFloatBits(value: Float): Long = this.writeFloatBits(value)

@Deprecated("")
fun DensityScope4.roundFloat(f: Float): Float = this.roundFloat(f)

@Deprecated("")
fun DensityScope4.scaleFloat(f: Float): Float = this.scaleFloat(f)

@Deprecated("")
fun DensityScope4.intToFloat(i: Int): Float = this.intToFloat(i)

@Deprecated("")
fun DensityScope4.floatToLongBits(f: Float): Long = this.floatToLongBits(f)

@Deprecated("")
fun DensityScope4.longToFloatBits(l: Long): Float = this.longToFloatBits(l)

@Deprecated("")
fun DensityScope4.roundLong(l: Long): Long = this.roundLong(l)

@Deprecated("")
fun DensityScope4.floatToIntBits(f: Float): Int = this.floatToIntBits(f)

@Deprecated("")
fun DensityScope4.readFloatBits(bits: Long): Float = this.readFloatBits(bits)

@Deprecated("")
fun DensityScope4.intToLong(i: Int): Long = this.intToLong(i)

@Deprecated("")
fun DensityScope4.longToIntBits(l: Long): Int = this.longToIntBits(l)

@Deprecated("")
fun DensityScope4.readLongBits(l: Long): Long = this.readLongBits(l)

@Deprecated("")
fun DensityScope4.wrapDescriptor(tag: ResultKt2): WrappedDescriptor = this.wrapDescriptor(tag)
