/*
 * Defers one GalleryScreens.VerticalText call: the constructor holds the text, color, size,
 * weight, spacing, family and optional modifier, and invoke, given a Composer and a Number,
 * composes the text and returns Unit.
 */
package gallery.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import kotlin.jvm.internal.Lambda

class StyledTextLambda(
    @JvmField val text: String,
    @JvmField val color: Long,
    @JvmField val fontSize: Long,
    @JvmField val fontWeight: FontWeight,
    @JvmField val spacing: Float,
    @JvmField val fontFamily: FontFamily,
    @JvmField val modifier: Modifier?,
    @JvmField val flags: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // The lowest bit of flags is forced on before z.p_2.K; p2 is cast to Number but its value
        // is not otherwise used.
        val changed = z.p_2.K(flags or 1)
        GalleryScreens.VerticalText(text, color, fontSize, fontWeight, spacing, fontFamily, modifier, composer, changed)
        return Unit
    }
}
