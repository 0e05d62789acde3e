/*
 * Builds a LocationList2 by parsing the text form of the receiver's content().
 */
package app.ui

fun LayoutDirectionHolder.toLocationList(): LocationList2 = LocationListParser.parse(content().toString())
