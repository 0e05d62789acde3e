/*
 * Holds three savers, each built from a matching save and restore function. Accessors hand these
 * savers out by type.
 */
package app.ui

class PageSerializers {
    companion object {
        /**
         * Built once when the companion object is initialised, so every caller gets the same
         * instance.
         */
        val modeConfigSaver: ObjectConverter<ModeConfig, Any> = StateSaverKt.saver(PairJoiner.save, ListToPairMapper.restore)
        val packedIntSaver: ObjectConverter<PackedIntValue, Any> = StateSaverKt.saver(ListPairMapper.save, PackedIntRestorer.restore)
        /**
         * Pairs PageSizeSaver.save with ValueChecker.restore for ConfigValue2 values.
         */
        val pageSizeDescriptor: ObjectConverter<ConfigValue2, Any> = StateSaverKt.saver(PageSizeSaver.save, ValueChecker.restore)

        // The accessors ignore their argument and hand out the shared savers.
        fun getPageValueDescriptor(accessor: ConstantsAccessor): ObjectConverter<ModeConfig, Any> {
            return modeConfigSaver
        }

        fun getPackedIntSaver(kind: PackedIntKind): ObjectConverter<PackedIntValue, Any> {
            return packedIntSaver
        }

        fun getPageSizeDescriptor(kind: PageSizeKind): ObjectConverter<ConfigValue2, Any> {
            return pageSizeDescriptor
        }
    }
}
