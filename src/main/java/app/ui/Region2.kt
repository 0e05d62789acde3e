package app.ui

sealed class Region2(val seed: Long, val index: Int, val count: Int)
