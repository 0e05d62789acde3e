/*
 * Pairs a ByteBuffer with an int index: setBuffer stores the index only for a non-null buffer, and
 * clear resets both to null and zero.
 */
package app.ui;

import java.nio.ByteBuffer;

//  │> ByteBufferHolder
//  │>
//  │> ByteBuffer 持有器：保存缓冲区及其对应的序号

public class ByteBufferHolder {
    //  序号
    public int index;
    //  字节缓冲区
    public ByteBuffer buffer;

    public void setBuffer(final int offset, final ByteBuffer source)
    //  设置缓冲区；缓冲区为 null 时序号归零
    {
        this.buffer = source;
        if (source != null) this.index = offset;
        else this.index = 0;
    }

    public void clear()
    //  清除缓冲区
    {
        this.setBuffer(0, null);
    }
};
