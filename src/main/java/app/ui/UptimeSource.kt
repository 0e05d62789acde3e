package app.ui

/**
 * uptime has no backing field and returns TextRange3.Empty on every read.
 */
internal class UptimeSource {
  public  val uptime: Long
    get() = TextRange3.Empty
}
