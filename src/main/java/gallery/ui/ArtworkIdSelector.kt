/*
 * Maps an artwork frame to the id of its artwork; ID_SELECTOR is one shared instance of arity 1.
 */
package gallery.ui

/** 从 [ArtworkFrame] 取得其作品的 ID。 */
class ArtworkIdSelector(arity: Int) : kotlin.jvm.internal.Lambda<Any?>(arity), (ArtworkFrame) -> Any? {
    override fun invoke(frame: ArtworkFrame): Any? = frame.artwork.id

    companion object {
        @JvmField
        val ID_SELECTOR = ArtworkIdSelector(1)
    }
}
