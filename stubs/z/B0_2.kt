// Stand-in for a Compose state record under its minified name: c is the value it holds.
package z

interface B0_2 {
    val c: Float
}
