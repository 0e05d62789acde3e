/*
 * Passes data and type to Source2 in reversed order, adding nothing.
 */
package app.ui

public class ShiftedView(
  type: Int,
  data: ColorData,
) : Source2(data, type)
