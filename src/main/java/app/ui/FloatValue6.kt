/*
 * Holds one width that is sent to a renderer and copied into MarginState; equality depends only on
 * width.
 */
package app.ui

class FloatValue6(val width : Float): BaseBaseData<MarginState>() {
    override fun equals(other : Any?) : Boolean {
        if(this === other) return true
        val card = other as? FloatValue6
        if(card == null)
            return false
        
        return width == card.width
    }
    
    companion object {
        const val DEFAULT = 0
    
    }
    
    override fun hashCode() : Int {
        // The hash uses only width, in line with equals.
        return width.hashCode() * 31
    }
    override fun renderData(onRender : WrapRender) {
        // The string from decodeWithOffset is used both for addString and as the key for putFloat.
        val value = JavaOpts.decodeWithOffset("", (SeedSource.next() xor 0xffffe9c4L.toInt()).toShort(), (SeedSource.next() xor 0xffffb3f5L.toInt()).toShort())
        onRender.addString(value)
        onRender.addFloat(width)
        onRender.getBuilder().putFloat(value, width)
    }
    
    override fun newColor(): MarginState = MarginState(width)

    override fun getNum(bundle : MarginState) {
        bundle.width = width
    }
}
