/*
 * Defines a FieldCodec built with the arguments 1 and null.
 */
package app.ui

class DefaultCodec : FieldCodec(1, null)
