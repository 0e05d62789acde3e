/*
 * Renders one entry of items for a list. invoke merges change bits for the item info and the
 * index, then either draws the ListItem at that index or skips the group. Drawing converts the
 * corner radius and stroke width through layout.density and packs them into one key. It then picks
 * a flag by item kind and calls ListItemContent.render inside a startGroup/endGroup pair.
 */
package app.ui

class ListPainter(
    val items: List<Any>,
    val layout: Density,
    val isFirst: Boolean,
    val isLast: Boolean,
    val isActive: Boolean,
    val strokeWidth: Float,
    val shape: TouchHandler2,
    val cornerRadius: Float,
) : Function4<ItemInfo, Int, Composer, Int, Unit> {

    override fun invoke(
        info: ItemInfo,
        indexInList: Int,
        composer: Composer,
        changed: Int
    ) {
        paint(info, indexInList, composer, changed)
    }

    fun paint(
        info: ItemInfo,
        indexInList: Int,
        composer: Composer,
        changed1: Int
    ) {
        Tracer.sourceInformation(
            composer,
            StringCrypt2.decrypt(
                "",
                (SeedSource2.next() xor 0x5eef).toShort(),
                (SeedSource2.next() xor 0x3089).toShort()
            )
        )
        var changed = changed1
        // Bits 2 and 4 (mask 6) describe info. When the caller set neither, the composer decides:
        // 4 if info has pending changes, else 2.
        if ((changed1 and 6) == 0) {
            changed = changed1 or (if (composer.hasPending(info)) 4 else 2)
        }
        // Mask 48 does the same for the index, with 32 meaning changed and 16 meaning unchanged.
        if ((changed1 and 48) == 0) {
            if (composer.isChanged(indexInList)) {
                changed = changed or 32
            } else {
                changed = changed or 16
            }
        }
        // The first argument is false only when the masked bits equal 146, that is 128, 16 and 2
        // set with bit 1 clear.
        if (composer.shouldExecute((changed and 147) != 146, changed and 1)) {
            if (Tracer.isTracing()) {
                Tracer.traceEvent(
                    699646206,
                    changed,
                    -1,
                    StringCrypt.decrypt(
                        "",
                        (SeedSource.next() xor 0xffffb1c9.toInt()).toShort()
                    )
                )
            }
            val stored2 = items.get(indexInList) as ListItem
            composer.startGroup(-778262320)
            Tracer.sourceInformation(
                composer,
                StringCrypt3.decrypt(
                    "",
                    (SeedSource3.next() xor 0xdcf).toShort()
                )
            )
            // toInt truncates toward zero. The low half is masked so that a negative width cannot
            // sign-extend over the high half. For example, 12 and 3 pack to (12 shl 32) or 3.
            val high = layout.density(cornerRadius).toInt()
            // both pixel values packed into one long, the first in the upper 32 bits
            val key = Unit2.pack(
                (layout.density(strokeWidth).toInt().toLong() and 0xFFFFFFFFL) or (high.toLong() shl 32)
            )
            val isMutable = when (stored2) {
                is IndexedLabel -> isFirst
                is LabelValue2 -> isLast
                MarkerItem -> isActive
            }
            ListItemContent.render(
                stored2,
                key,
                shape,
                isMutable,
                Widget.create(Modifier, strokeWidth),
                composer,
                0,
                0
            )
            // Must pair with startGroup above, or the composer's groups are left unbalanced.
            composer.endGroup()
            if (Tracer.isTracing()) {
                Tracer.endSection()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
