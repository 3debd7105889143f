// Stand-in for an internal Compose type under its minified name, with the one member called on it.
package z

interface t_2 {
    fun y(value: Any?)
}
