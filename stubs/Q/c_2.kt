// Stand-in for an internal Compose type under its minified name, with the one member read on it.
package Q

interface c_2 {
    val a: Any?
}
