/*
 * Exposes five default label tokens; the fourth returns the alternate token and the fifth returns
 * the fourth token.
 */
package app.ui

class DimensionDefaults {

    fun defaultFirst(): LabelToken = LabelToken.first
    fun defaultSecond(): LabelToken = LabelToken.second
    fun defaultThird(): LabelToken = LabelToken.third
    fun defaultFourth(): LabelToken = LabelToken.alternate
    fun defaultFifth(): LabelToken = LabelToken.fourth
}
