package app.ui

object Sentinel6 : FlagHolder
