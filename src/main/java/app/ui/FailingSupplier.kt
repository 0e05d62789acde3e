package app.ui

object FailingSupplier : Function0<MessageListener4> {
    override operator fun invoke(): MessageListener4 {
        DispatcherProvider.report(CryptoUtil.decryptString("", (PcgRandom.seed() xor 0xffffd552.toInt()).toShort()))
    }
}
