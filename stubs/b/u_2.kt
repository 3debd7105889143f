// Minified name of the function type of the actions handed to the artwork frame (kotlin's Function0); a typealias to it.
package b

typealias u_2 = () -> Unit
