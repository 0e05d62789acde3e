/*
 * Top-level and extension helpers that build, fill and read an Android Bundle, each passing its
 * arguments straight to BundleBuilder3 or BundleScopeKt.
 */
package app.ui

import android.os.Bundle

fun fromMap(map: Map<String, Any?>, block: ((BundleWrapper) -> Unit)? = null): Bundle = BundleBuilder3.fromMap(map, block)

fun Bundle.fill(block: ((BundleWrapper) -> Unit)? = null): Bundle = BundleBuilder3.fill(this, block)

fun <T> Bundle.readWith(block: (BundleReader) -> T): T = BundleScopeKt.withScope(this, block)

fun <T> Bundle.readWithWrapper(block: (BundleWrapper) -> T): T = BundleScopeKt.withWrapper(this, block)
