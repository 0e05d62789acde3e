/*
 * Declares PageLoaderFactory as a HolderProvider of ContextElement3, with no body.
 */
package app.ui

class PageLoaderFactory : HolderProvider<ContextElement3>
