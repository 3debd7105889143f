// Stand-in for an internal library type under its minified name, with the one member called on it.
package b2

interface i_2 {
    fun b()
}
