// Stand-in for an internal library type under its minified name: l is the callback told of a failure
// through r.
package Z

interface t_2 {
    var l: Callback?

    interface Callback {
        fun r(cause: Throwable)
    }
}
