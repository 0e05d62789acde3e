package app.ui

/**
 * Allocate a new instance of the vector and copy the values.
 * @param T a vector instance
 * @return new instance
 */
fun <T : CacheValue> T.copyVector(): T
    = cloneOf().apply { copyComponents(this@copyVector) }

/**
 * Copy values from another instance.
 * @param other the other vector instance
 */
infix fun <T : CacheValue> T.copyComponents(other: T) {
    for (i in 0 until componentCount()) {
        setComponent(i, other.getComponent(i))
    }
}

/**
 * Allocate a new instance of the same vector type without copying the values.
 * @param T a vector instance
 * @return new instance
 */
@Suppress("UNCHECKED_CAST")
fun <T : CacheValue> T.cloneOf(): T = newInstance() as T

// Factories for vectors of one to four components

fun vectorOf(v1: Float): Vector1 = Vector1(v1)

fun vectorOf(v1: Float, v2: Float): Vector2 = Vector2(v1, v2)

fun vectorOf(v1: Float, v2: Float, v3: Float): Vector3 = Vector3(v1, v2, v3)

fun vectorOf(v1: Float, v2: Float, v3: Float, v4: Float): Vector4 = Vector4(v1, v2, v3, v4)
