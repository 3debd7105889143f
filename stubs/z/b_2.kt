// Stand-in for the class whose static field the compiled code reads, to trigger its initialisation, before it makes a snapshot state; the read does nothing else.
package z

object b_2 {
    @JvmField val b = Unit
}
