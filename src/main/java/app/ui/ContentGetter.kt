/*
 * A no-argument function that fetches owner.content() anew on every call, with nothing cached.
 */
package app.ui

class ContentGetter(@JvmField val owner: ContentOwner) : LambdaBase(0), NoArgFunction<ContentNode> {

    override fun invoke(): ContentNode = owner.content()

}
