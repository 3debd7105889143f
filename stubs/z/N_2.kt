// Minified name of the type of Compose's Composer.Empty, which is declared as Any; a typealias to it.
package z

typealias N_2 = Any
