package gallery.ui

class ScaleFunction(private val scale: Int, private val variant: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any {
        val v = (value as Number).toInt()
        // Integer division truncates toward zero, e.g. scale 10, value 5, variant 0 gives 50 / 11
        // = 4.
        return when (variant) {
            0 -> scale * v / 11
            1 -> -scale * v / 18
            2 -> scale * v / 14
            else -> -scale * v / 20
        }
    }
}
