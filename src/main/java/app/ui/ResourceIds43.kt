/*
 * Gives the resource id and preview bounds by forwarding each call to ResourceIds.
 */
package app.ui

class MenuItemDataModel() {

    constructor(marker: ConstructorMarker?) : this()

    fun resource(): Int {
        return ResourceIds.resource()
    }

    fun previewMin(): Int {
        return ResourceIds.previewMin()
    }

    fun previewMax(): Int {
        return ResourceIds.previewMax()
    }
}
