/*
 * Returns a new ResultCache on every invocation.
 */
package app.ui

class SupplierFactory : ValueProducer<ResultCache<Any, Any>>{
    override operator fun invoke(): ResultCache<Any, Any>{
        return ResultCache<Any, Any>()
    }
}
