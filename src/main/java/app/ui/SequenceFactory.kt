package app.ui

import kotlin.jvm.JvmStatic

object SequenceFactory {
  @JvmStatic
  fun of(vararg items: ResultMapper6<*>): ComponentFactory2 = ViewModels.create(*items)
}
