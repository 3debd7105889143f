// Stand-in for an internal Compose type under its minified name, with the one member read on it.
package j0

interface e_2 {
    val a: Any?
}
