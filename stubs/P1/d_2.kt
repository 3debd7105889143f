// Minified name of Kotlin's IntRange; a typealias to the real type.
package P1

typealias d_2 = IntRange
