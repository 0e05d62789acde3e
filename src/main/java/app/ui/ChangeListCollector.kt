package app.ui

class ChangeListCollector<T>(val list: LayoutNodeProvider2<Marker9>) : FlowCollector<Marker9> {

    override fun emit(value: Marker9, continuation: Continuation<Unit>?): Any? {
        return this.handle(value, continuation)
    }

    fun handle(event:Marker9, continuation: Continuation<Unit>?): Any? {
        when(event) {
            is Marker1 -> list.add(event)
            is ResolverHolder -> list.remove(event.key())
            is Marker6 -> list.add(event)
            is Marker7 -> list.remove(event.handle())
            is Marker8 -> list.add(event)
            is Marker10 -> list.remove(event.holderKey())
            is Marker11-> list.remove(event.itemKey())
            is Marker5 -> list.add(event)
            is Marker13 -> list.remove(event.slotKey())
            is Marker14 -> list.remove(event.token())
        }
        return Unit
    }
}
