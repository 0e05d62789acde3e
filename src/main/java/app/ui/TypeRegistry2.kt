/*
 * Holds one shared FloatState converter built from ListOfFloatsLambda and FloatSaver.
 */
package app.ui

object TypeRegistry2 {
    val converter: ObjectConverter<FloatState, *> =
            createConverter(ListOfFloatsLambda, FloatSaver)
}
