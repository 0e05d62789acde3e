package app.ui

import java.util.ArrayList

abstract class Node2 {

    @JvmField
    val children = ArrayList<Node2>()

    fun getChildren(): ArrayList<Node2> = children

    abstract fun dispatchAny(what: Int, vararg args: Any?): Any?

}
