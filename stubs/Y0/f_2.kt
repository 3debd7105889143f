// Stand-in for a merged lambda class under its minified name, whose variant 2 is the draw block that ArtworkBoxContent keys on the title; what it drew is not known, so it draws nothing.
package Y0

class f_2(title: String, variant: Int) : (Any?) -> Unit {
    override fun invoke(drawScope: Any?) {}
}
