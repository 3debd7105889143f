package gallery.ui

public class PrefetchWorker(
    private val onAdvance: () -> Unit
) {
    /**
     * Passes the callback to invokeAfterDelay and suspends for as long as that call runs.
     */
    public suspend fun run() {
        invokeAfterDelay(onAdvance)
    }
}
