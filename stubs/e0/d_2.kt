// Minified name of the type of Compose's layout-node setters (ComposeUiNode.SetMeasurePolicy and the like, extension functions on a type the library keeps internal), as Composer.apply takes them: a function on the node (Any) and the value.
package e0

typealias d_2 = Any.(Any?) -> Unit
