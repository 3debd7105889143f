package gallery.ui

class ScaleFunction(private val direction: Int, private val variant: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any {
        val v = (value as Number).toInt()
        // Integer division truncates toward zero, e.g. direction -1, v 100, variant 0 gives
        // -100 / 11 = -9.
        return when (variant) {
            0 -> direction * v / 11
            1 -> -direction * v / 18
            2 -> direction * v / 14
            else -> -direction * v / 20
        }
    }
}
