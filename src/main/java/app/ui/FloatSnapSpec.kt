package app.ui

object FloatSnapSpec : BaseHolder<Float>()
