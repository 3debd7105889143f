package callbacks

/**
 * A click handler that runs the action it was built with; kind is ignored.
 */
class ForwardingLambda(
    private val action: () -> Unit,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
