package com.weltatro.bus.glue;

/**
 * Pairs a type tag, expected to be one of the three constants, with a byte array. The constructor
 * keeps the caller's array reference and checks neither value.
 */
public final class DeviceId
{
    public static final int TYPE_DEVICE_ID = 1;
    public static final int TYPE_INSTALL_ID = 2;
    public static final int TYPE_NONE = 0;
    public final byte[] data;
    public final int type;
    
    public DeviceId(final int type, final byte[] data) {
        this.type = type;
        this.data = data;
    }
}
