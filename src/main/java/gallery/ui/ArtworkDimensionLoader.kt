/*
 * Fetches the image at imageUrl through Coil's shared loader using the view model's app context.
 * It returns the decoded drawable's size as (width, height), or null when the request fails or the
 * drawable has no positive size.
 */
package gallery.ui

import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult

public class ArtworkDimensionLoader(
    private val viewModel: GalleryViewModel,
    private val imageUrl: String?
) {
    public suspend fun load(): Pair<Int, Int>? {
        val context = viewModel.appContext
        val request = ImageRequest.Builder(context)
            .data(imageUrl)
            .allowHardware(false)
            .size(1080, 1080)
            .build()
        val result = context.imageLoader.execute(request)
        if (result is SuccessResult) {
            val drawable = result.drawable
            val width = drawable.intrinsicWidth
            val height = drawable.intrinsicHeight
            // A drawable without an intrinsic size reports -1, which this check turns into null.
            if (width > 0 && height > 0) {
                return Pair(width, height)
            }
        }
        return null
    }
}
