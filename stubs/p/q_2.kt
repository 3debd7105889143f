// Stand-in for an internal Compose node under its minified name: y a flag, A the part told through e().
package p

interface q_2 {
    val y: Boolean
    val A: Part

    interface Part {
        fun e()
    }
}
