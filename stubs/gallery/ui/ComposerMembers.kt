// Minified members of Compose's Composer, its companion and ComposableLambda called by gallery.ui's compiled pieces, each handing on to the real one.
@file:OptIn(InternalComposeApi::class)

package gallery.ui

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.ComposableLambda

fun Composer.P(key: Int) = startReplaceableGroup(key)

val Composer.P: Int get() = compoundKeyHash

/** false ends a replaceable group, true ends the node that startReusableNode began. */
fun Composer.s(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

fun Composer.p(): CompositionLocalMap = currentCompositionLocalMap

val Composer.a: Applier<*> get() = applier

fun Composer.R() = startReusableNode()

val Composer.O: Boolean get() = inserting

fun Composer.o(factory: e0.j_2) = createNode(factory)

fun Composer.c0() = useNode()

fun Composer.G(): Any? = rememberedValue()

fun Composer.Z(value: Any?) = updateRememberedValue(value)

@Suppress("UNCHECKED_CAST")
fun Composer.c(value: Any?, block: e0.d_2) = apply(value, block as Any.(Any?) -> Unit)

fun Composer.g(value: Any?): Boolean = changed(value)

fun Composer.d(value: Float): Boolean = changed(value)

fun Composer.e(value: Int): Boolean = changed(value)

fun Composer.x(): Boolean = skipping

fun Composer.L() = skipToGroupEnd()

fun <T> Composer.m(local: CompositionLocal<T>): T = consume(local)

val Composer.Companion.a: Any get() = Empty

fun ComposableLambda.h(p1: Any?, composer: Composer, changed: Int): Any? = invoke(p1, composer, changed)
