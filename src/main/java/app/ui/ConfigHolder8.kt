/*
 * RecordedOp subclass that passes both constructor arguments unchanged to RecordedOp.
 */
package app.ui

class ConfigHolder8(attributes: AttributeSet2, i: Int) : RecordedOp(attributes, i)
