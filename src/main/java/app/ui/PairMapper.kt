package app.ui

internal object PairMapper : Function1<Any?, ResourceRef2> {
        override fun invoke(raw: Any?): ResourceRef2 {
            val list = raw as List<Any?>
            val id = list[0] as String
            val value = list[1]
            val converter = EdgesConverters.get()
            // a stored false means "no value" unless the converter handles non-null values itself
            val edges: Edges? = if (value == false && converter !is Saver || value == null) {
                null
            } else {
                converter.convert(value)
            }
            return ResourceRef2(id = id, edges = edges)
        }
    }
