// Minified name of the coroutines Channel (of Unit signals); a typealias to the real type.
package V1

typealias f_2 = kotlinx.coroutines.channels.Channel<Unit>
