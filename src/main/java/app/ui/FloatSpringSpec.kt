package app.ui

object FloatSpringSpec : BaseHolder<Float>()
