/*
 * Both methods return one fixed number, whatever arguments they are given.
 */
package com.weltatro.cava

class ConfigConstants {
    companion object {
        @JvmStatic fun key(vararg a: Any?): Int = -1519004301
        @JvmStatic fun value(vararg a: Any?): Int = -1519004301
    }
}
