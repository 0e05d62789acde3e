package app.ui

object IntegerProvider : LambdaBase<Int>(0), Function0<Int> {
    override fun invoke(): Int {
        return RandomSource.DEFAULT.nextInt(2147418112) + 65536
    }
}
