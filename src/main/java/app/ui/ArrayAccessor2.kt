package app.ui

abstract class ArrayAccessor2<Element, Array, Builder : Frame3<Array>>(kSerializer: PathVisitor) :
    ListLikeSerializer(kSerializer, null) {
    @JvmField
    val descriptor: TypeDescriptor

    init {
        val kSerializer2 = kSerializer
        this.descriptor = DescriptorAdapter(kSerializer2.typeDescriptor())
    }

    private fun dispatch(i: Int, vararg objArr: Any?): Any? {
      var result: Any? = null
      val i2: Int = i % (0x866613cd.toInt() xor DispatchSeed.value())
      when (i2) {
        1 -> {
          result = createBuilder()
        }
        2 -> {
          result = builderSize(objArr[0] as Builder)
        }
        3 -> {
          resizeBuilder(objArr[0] as Builder, objArr[1] as Int)
        }
        4 -> {
          objArr[0]
          val seed = SharedSeed.value()
          throw IllegalStateException(
            KeyTable.decode("", ((seed or 0x7337) and (seed.inv() or 29495.inv())).toShort())
          )
        }
        10 -> {
          result = buildArray(objArr[0] as Builder)
        }
        11 -> {
          insertElement(objArr[0] as Builder, objArr[1] as Int,
          objArr[2] as Element
          )
        }
        12 -> {
          result = toBuilder(emptyArray()) as Frame3<*>
        }
        13 -> {
          result = (objArr[0] as Frame3<*>).currentSize()
        }
        14 -> {
          (objArr[0] as Frame3<*>).ensureCapacity(objArr[1] as Int)
        }
        16 -> {
          objArr[0] as Frame3<*>
          objArr[1] as Int
          objArr[2]
          val firstKey = (SharedSeed.value() xor 0x6f41).toShort()
          val seed = SharedSeed.value()
          throw IllegalStateException(
            TwoKeyDecoder.decode("", firstKey,
              ((25729.inv() and seed) or (seed.inv() and 0x6481)).toShort()
            )
          )
        }
        18 -> {
          result = (objArr[0] as Frame3<*>).toResult()
        }
        4681 -> {
          result = descriptor
        }
        5285 -> {
          val encoder = objArr[0] as ValueEncoder
          val array = objArr[1]
          val size = lengthOf(array as Array)
          val currentDescriptor = descriptor
          val composite = encoder.openCollection(currentDescriptor, size)
          encodeElements(composite, array as Array, size)
          composite.closeStructure(currentDescriptor)
        }
        5995 -> {
          result = readInto(objArr[0] as Input, null)
        }
        else -> {
          return super.handle(i2, *objArr)
        }
      }
      return result
    }

    abstract fun emptyArray(): Array

    override fun insertAt(o: Any?, i: Int, o2: Any?) {
        dispatch(26583, o, i, o2)
    }

    override fun checkCapacity(o: Any?, i: Int) {
        dispatch(39861, o, i)
    }

    override fun newBuilder(): Any? {
        return dispatch(1)
    }

    fun createBuilder(): Builder {
        return dispatch(604525) as Builder
    }

    fun resizeBuilder(builder: Builder, i: Int) {
        dispatch(411880, builder, i)
    }

    final override fun typeDescriptor(): TypeDescriptor {
        return dispatch(110969) as TypeDescriptor
    }

    fun buildArray(builder: Builder): Array {
        return dispatch(398598, builder) as Array
    }

    final override fun iteratorOf(o: Any?): Iterator<*> {
        return dispatch(13290, o) as Iterator<*>
    }

    fun insertElement(builder: Builder, i: Int, element: Element) {
        dispatch(212592, builder, i, element)
    }

    override fun collectionSize(o: Any?): Int {
        return dispatch(431797, o) as Int
    }

    fun builderSize(builder: Builder): Int {
        return dispatch(385307, builder) as Int
    }

    final override fun encode(encoder: ValueEncoder, o: Any?) {
        dispatch(164717, encoder, o)
    }

    override fun builderFrom(o: Any?): Any? {
        return dispatch(66440, o)
    }

    override fun handle(i: Int, vararg objArr: Any?): Any? {
        return dispatch(i, *objArr)
    }

    final override fun readArray(input: Input): Array {
        return dispatch(318216, input) as Array
    }

    abstract fun encodeElements(composite: StructureEncoder, array: Array, i: Int)

    abstract fun readElement(decoder: ElementDecoder, i: Int, builder: Builder, z: Boolean)
}
