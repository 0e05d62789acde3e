/*
 * Each call returns _u1addu860u861() typed as _u1ac1u1aceu861, and JvmName fixes the Java class
 * name.
 */
@file:JvmName("_u1abfu860u861")

package ek

fun `_᫊`(): _u1ac1u1aceu861 {
    return _u1addu860u861()
}
