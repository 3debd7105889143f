// Stand-in for an internal Compose type under its minified name, with the one member called on it.
package B

interface i_2 {
    fun b(value: L.k_2)
}
