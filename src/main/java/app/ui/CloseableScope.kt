/*
 * Holds a CloseableRegistry built from whichever constructor arguments are given and forwards
 * keyed additions and lookups to it. close() first asks the registry to close everything it holds
 * and then calls the overridable onCleared hook, so subclass cleanup runs after those resources
 * are closed.
 */
package app.ui

import java.io.Closeable

abstract class CloseableScope {

 internal val keyedCloseables: CloseableRegistry?

 @Deprecated("Replaced by `AutoCloseable` overload.")
 constructor(vararg closeables: Closeable) {
 keyedCloseables = CloseableRegistry(*closeables)
 }

 constructor() {
 keyedCloseables = CloseableRegistry()
 }
 constructor(coroutineScope: CoroutineScope3) {
 keyedCloseables = CloseableRegistry(coroutineScope)
 }

 constructor(vararg autoCloseables: AutoCloseable) {
 keyedCloseables = CloseableRegistry(*autoCloseables)
 }

 constructor(coroutineScope: CoroutineScope3, vararg autoCloseables: AutoCloseable) {
 keyedCloseables = CloseableRegistry(coroutineScope, *autoCloseables)
 }

 fun close() {
 keyedCloseables?.closeAll()
 onCleared()
 }
 /**
  * Empty by default; each close() call invokes it once, after the registry's closeAll.
  */
 open fun onCleared() {
 }

 fun addCloseable(key: String?, closeable: AutoCloseable?) {
 keyedCloseables?.putCloseable(key, closeable)
 }

 fun <T : AutoCloseable?> getCloseable(key: String?): T? {
 return keyedCloseables?.getCloseable(key)
 }

 fun addCloseable(closeable: AutoCloseable?) {
 keyedCloseables?.closeQuietly(closeable)
 }

 @Deprecated("Replaced by `AutoCloseable` overload.")
 fun addCloseable(closeable: Closeable?) {
 keyedCloseables?.closeQuietly(closeable)
 }
}
