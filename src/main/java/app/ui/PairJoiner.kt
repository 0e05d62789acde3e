/*
 * Packs the resolved mode flag and the resolved converted default mode into one value; the
 * Matcher2 argument is ignored.
 */
package app.ui

object PairJoiner : Function2<Matcher2, ModeConfig, Any> {
  override fun invoke(p1: Matcher2, p2: ModeConfig): Any = DefaultIds.pack(
      arrayOf(ConfigDefaults.resolve(p2.modeFlag),
          ConfigDefaults.resolve(ModeConverter.convert(p2.defaultMode))))
}
