package app.ui

internal class InstanceHolder2 {

    companion object {
        val instance: InstanceHolder2 = InstanceHolder2()
    }
}
