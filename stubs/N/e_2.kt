// Stand-in for an internal Compose node type under its minified name, with the one member called on it.
package N

interface e_2 {
    fun k0(node: B.e_2)
}
