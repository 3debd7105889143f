// Minified name of androidx.collection's MutableObjectIntMap; a typealias to the real type.
package l

typealias p_2 = androidx.collection.MutableObjectIntMap<Any>
