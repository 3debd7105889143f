// Stand-in for the coroutines' JobSupport: O is invokeOnCompletion(onCancelling, invokeImmediately, handler).
package T1

interface f0_2 {
    fun O(onCancelling: Boolean, invokeImmediately: Boolean, handler: Any)
}
