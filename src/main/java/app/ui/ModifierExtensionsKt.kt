/*
 * Adds canvas, cache and content drawing elements to a Modifier through then, and builds a
 * standalone cache node with a fresh CacheScope.
 */
package app.ui

import androidx.compose.ui.Modifier

public fun Modifier.withCanvas(onDraw: CanvasScope.() -> Unit): Modifier =
    this.then(CanvasElement(onDraw))

public fun Modifier.withCache(onBuild: CacheScope.() -> CacheResult): Modifier =
    this.then(CacheElement(onBuild))

public fun cacheNode(onBuild: CacheScope.() -> CacheResult): CacheModifierNode =
    CacheNode(CacheScope(), onBuild)

public fun Modifier.withContent(onDraw: ContentScope.() -> Unit): Modifier =
    this.then(ContentElement(onDraw))
