/*
 * Writes argument values into the slots reserved for the most recently recorded operation of a
 * PathArrayNode. Ints and objects live in two flat arrays shared by all operations. The latest
 * operation's arguments fill the last intCount or objectCount entries, so each setter finds that
 * block's start as the current size minus the count, then adds the parameter index. Callers must
 * record the operation and grow the sizes first, or the writes land in an earlier operation's
 * block.
 */
package app.ui

/**
 * Writes the arguments of the latest operation stored in [node].
 */
@kotlin.jvm.JvmInline()
value class PathNodeWrapper(val node: PathArrayNode) {
    /**
     * When no operation has been recorded, the index is -1 and the lookup fails as out of bounds.
     */
    fun currentOperation(): PathOperation = node.operations[node.operationsSize - 1]

    fun setInt(parameter: Int, value: Int) {
        // Example: with intArgsSize 7 and a latest operation taking 3 ints, its block starts at 4,
        // so parameter 1 is written to index 5.
        node.intArgs[node.intArgsSize - node.operations[node.operationsSize - 1].intCount() + parameter] = value
    }

    fun setTwoInts(parameter1: Int, value1: Int, parameter2: Int, value2: Int) {
        val base = node.intArgsSize - node.operations[node.operationsSize - 1].intCount()
        val ints = node.intArgs
        ints[parameter1 + base] = value1
        ints[base + parameter2] = value2
    }

    fun setThreeInts(
        parameter1: Int,
        value1: Int,
        parameter2: Int,
        value2: Int,
        parameter3: Int,
        value3: Int,
    ) {
        val base = node.intArgsSize - node.operations[node.operationsSize - 1].intCount()
        val ints = node.intArgs
        ints[parameter1 + base] = value1
        ints[parameter2 + base] = value2
        ints[base + parameter3] = value3
    }

    fun <T> setObject(parameter: Int, value: T) {
        node.objectArgs[node.objectArgsSize - node.operations[node.operationsSize - 1].objectCount() + parameter] = value
    }

    fun <T, U> setTwoObjects(parameter1: Int, value1: T, parameter2: Int, value2: U) {
        val base = node.objectArgsSize - node.operations[node.operationsSize - 1].objectCount()
        val objects = node.objectArgs
        objects[parameter1 + base] = value1
        objects[base + parameter2] = value2
    }

    fun <T, U, V> setThreeObjects(
        parameter1: Int,
        value1: T,
        parameter2: Int,
        value2: U,
        parameter3: Int,
        value3: V,
    ) {
        val base = node.objectArgsSize - node.operations[node.operationsSize - 1].objectCount()
        val objects = node.objectArgs
        objects[parameter1 + base] = value1
        objects[parameter2 + base] = value2
        objects[base + parameter3] = value3
    }

    fun <T, U, V, W> setFourObjects(
        parameter1: Int,
        value1: T,
        parameter2: Int,
        value2: U,
        parameter3: Int,
        value3: V,
        parameter4: Int,
        value4: W,
    ) {
        val base = node.objectArgsSize - node.operations[node.operationsSize - 1].objectCount()
        val objects = node.objectArgs
        objects[parameter1 + base] = value1
        objects[parameter2 + base] = value2
        objects[parameter3 + base] = value3
        objects[base + parameter4] = value4
    }
}
