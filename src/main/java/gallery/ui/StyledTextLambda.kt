package gallery.ui

import kotlin.jvm.internal.Lambda

class StyledTextLambda(
    @JvmField val text: String,
    @JvmField val fontSize: Long,
    @JvmField val lineHeight: Long,
    @JvmField val fontWeight: q0.y_2,
    @JvmField val alpha: Float,
    @JvmField val fontFamily: q0.n_2,
    @JvmField val modifier: L.m_2?,
    @JvmField val flags: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * p2 is cast to Number and dropped, so a non-Number throws ClassCastException. flags, with bit
     * 1 set, goes through z.p_2.K.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as z.o_2
        (p2 as Number).toInt()
        val changed = z.p_2.K(flags or 1)
        val paramsJson = fontWeight
        val unrelated = alpha
        GalleryScreens.VerticalText(text, fontSize, lineHeight, paramsJson, unrelated, fontFamily, modifier, composer, changed)
        return Unit
    }
}
