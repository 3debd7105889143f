// Stand-in for an internal Compose facade under its minified name; its c is internal, so a stand-in
// cannot reach it.
package j0

object p_2 {
    fun c(value: h_2): Unit = TODO("internal to Compose")
}
