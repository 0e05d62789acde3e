/*
 * Single-method contract that yields a non-null payload of any type.
 */
package app.ui

@Metadata2
interface PayloadSource {
  fun payload(): Any
}
