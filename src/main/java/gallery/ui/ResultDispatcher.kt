/*
 * Runs the callback on every call, whatever argument it is given.
 */
package gallery.ui

public class ResultDispatcher(
    private val callback: () -> Unit,
    private val kind: Int
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        callback()
    }
}
