package gallery.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.renbebex.data.GalleryArtwork
import kotlin.jvm.internal.Lambda

/**
 * The fields are read as different types depending on variant. 0 calls ArtworkInfo; any other
 * value calls M1.a_2.e with artwork, caption and block cast to Modifier, Alignment and
 * ComposableLambda.
 */
class ArtworkDispatchLambda(
    @JvmField val artwork: Any?,
    @JvmField val caption: Any?,
    @JvmField val subtitle: Boolean,
    @JvmField val block: Function<*>,
    @JvmField val changedFlags: Int,
    @JvmField val variant: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // p2 is only cast to Number. The flags come from changedFlags with bit 1 set.
                val changed = z.p_2.K(changedFlags or 1)
                GalleryScreens.ArtworkInfo(artwork as GalleryArtwork, caption as String, subtitle, block as () -> Unit, composer, changed)
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = z.p_2.K(changedFlags or 1)
                val alignment = caption as Alignment
                val content = block as ComposableLambda
                M1.a_2.e(artwork as Modifier, alignment, subtitle, content, composer, changed)
                return Unit
            }
        }
    }
}
