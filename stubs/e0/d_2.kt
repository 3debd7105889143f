// Minified name of the type of Compose's layout-node setters (ComposeUiNode.SetMeasurePolicy and the like, Function2s on a type the library keeps internal); a typealias to Function2.
package e0

typealias d_2 = Function2<Nothing, Nothing, Unit>
