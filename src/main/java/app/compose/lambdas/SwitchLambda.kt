/*
 * Wraps many small callbacks in one Function1 that picks its behaviour from opCode and casts both
 * the argument and the captured receiver to the types that branch expects. A mismatched opCode and
 * receiver therefore fails with a ClassCastException at the branch's first cast. Most branches act
 * on the receiver and return Unit. Others return a Boolean, String, Float, IntSize or
 * ContentTransform, which the caller reads as the lambda's result. Opcode 27 hands off to
 * onJobCompleted, which runs the recomposer shutdown under the recomposer's lock, and any opcode
 * not listed falls through to the final else branch.
 */
package app.compose.lambdas

import android.content.res.Configuration
import android.view.Choreographer
import androidx.collection.MutableObjectIntMap
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import e0.T_2
import gallery.motion.Scale
import gallery.motion.Slide
import gallery.motion.TransitionData
import gallery.ui.GalleryUiState
import gallery.ui.ScaleFunction
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt
import kotlinx.coroutines.channels.Channel
import p.I_2
import p.k0_2
import z.B0_2
import z.p0_2

/**
 * opCode is fixed at construction and chooses one branch on every call; receiver is the object
 * that branch acts on, and the 1 passed to Lambda declares one parameter.
 */
class SwitchLambda(@JvmField val opCode: Int, @JvmField val receiver: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Each call evaluates exactly one branch and returns that branch's value as Any?.
     */
    override fun invoke(p1: Any?): Any? {
        return when (opCode) {
            // Records a state read for the scope that is currently being observed
            0 -> Unit.also {
                val observer = receiver as z_2
                // When observer.h is true the read is ignored and nothing is recorded.
                if (!observer.h) {
                    // Holding the lock on observer.f keeps the lazy map creation and the record
                    // step together as one unit against other code locking the same object.
                    synchronized(observer.f) {
                        // Both !! assertions require that a scope map and a current scope are
                        // already set, and they throw NullPointerException otherwise.
                        val scopeMap = observer.i!!
                        val scope = scopeMap.b!!
                        val token = scopeMap.d
                        var recorded = scopeMap.c
                        // The first read in a scope creates its map and also registers it in
                        // scopeMap.f under that scope, so later reads in the same scope reuse it.
                        if (recorded == null) {
                            recorded = MutableObjectIntMap<Any>()
                            scopeMap.c = recorded
                            scopeMap.f.set(scope, recorded)
                        }
                        scopeMap.c(p1, token, scope, recorded)
                    }
                }
            }

            // Always returns true after calling k0.
            1 -> run {
                (p1 as N.e_2).k0(receiver as B.e_2)
                true
            }

            2 -> Unit.also {
                val scope = p1 as R.u_2
                val layer = receiver as R.y_2

                // These five values go through setter calls, while the fields below are compared
                // first and written only when they differ.
                scope.b(layer.w)
                scope.d(layer.x)
                scope.a(layer.y)
                scope.f(layer.z)
                scope.h(layer.A)

                // A differing value sets its own bit in scope.j before being stored, so j collects
                // which properties changed; for example a new layer.C value ORs in 256 and a new
                // layer.D value ORs in 512.
                val v5 = layer.B
                if (scope.p != v5) {
                    scope.j = scope.j or 32
                    scope.p = v5
                }

                val v6 = layer.C
                if (scope.s != v6) {
                    scope.j = scope.j or 256
                    scope.s = v6
                }

                val v7 = layer.D
                if (scope.t != v7) {
                    scope.j = scope.j or 512
                    scope.t = v7
                }

                val v8 = layer.E
                if (scope.u != v8) {
                    scope.j = scope.j or 1024
                    scope.u = v8
                }

                val v9 = layer.F
                if (scope.v != v9) {
                    scope.j = scope.j or 2048
                    scope.v = v9
                }

                scope.e(layer.G)

                val v11 = layer.H
                if (scope.x != v11) {
                    scope.j = scope.j or 8192
                    scope.x = v11
                }

                val v12 = layer.I
                if (scope.y != v12) {
                    scope.j = scope.j or 16384
                    scope.y = v12
                }

                if (null != null) {
                    scope.j = scope.j or 131072
                }

                val v14 = layer.J
                if (scope.q != v14) {
                    scope.j = scope.j or 64
                    scope.q = v14
                }

                val v15 = layer.K
                if (scope.r != v15) {
                    scope.j = scope.j or 128
                    scope.r = v15
                }

                val v16 = layer.L_3
                if (scope.z != v16) {
                    scope.j = scope.j or 32768
                    scope.z = v16
                }
            }

            3 -> run {
                // An empty range such as 5..4 yields subSequence(5, 5), an empty string, and a
                // range reaching past the text's length throws.
                val range = p1 as IntRange
                val text = receiver as CharSequence
                // range.last is inclusive while subSequence's end is exclusive. A first of 2 and last
                // of 4 yields 3 characters.
                text.subSequence(range.first, range.last + 1).toString()
            }

            4 -> Unit.also {
                val cause = p1 as Throwable
                val t = receiver as Z.t_2

                // The safe call makes this a no-op when l is already null, and clearing l
                // afterwards means a later call does not notify it again.
                t.l?.r(cause)
                t.l = null
            }

            5 -> Unit.also {
                // Only an IOException is accepted here, since any other argument type fails this
                // cast before the flag is set.
                p1 as IOException
                (receiver as a1.g_2).t = true
            }

            6 -> Unit.also {
                // Any Throwable triggers b(), and its type and message are not inspected.
                p1 as Throwable
                (receiver as b2.i_2).b()
            }

            7 -> run {
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key
                val value = entry.value as SubcomposeLayoutState.PrecomposedSlotHandle
                val owner = receiver as c0.y_2

                var removed = false
                // indexOf returns -1 when the key is absent from owner.v, so missing keys are
                // disposed as well.
                val index = owner.v.indexOf(key)
                // An entry whose key falls outside [0, n) is released with dispose() and reported
                // as true, so the caller drops it.
                if (index < 0 || index >= owner.n) {
                    value.dispose()
                    removed = true
                }
                // False keeps the entry and its handle untouched.
                removed
            }

            8 -> Unit.also {
                val childOwner = p1 as e0.a_2

                // Nothing is added when k() returns false.
                if (childOwner.k()) {
                    // j() runs first when a().b is set, before the map a().i is read.
                    if (childOwner.a().b) childOwner.j()
                    val lines = receiver as e0.A_2
                    // Each alignment line of the child is merged into lines with its integer
                    // position, measured against the child's coordinator m().
                    for (entry in childOwner.a().i.entries) {
                        e0.A_2.a(lines, entry.key as AlignmentLine, (entry.value as Number).toInt(), childOwner.m())
                    }

                    // Walk up the coordinator chain until reaching the owner's own coordinator
                    var parent = childOwner.m().t
                    while (true) {
                        // The !! requires lines.a.m() to be an ancestor of the child's
                        // coordinator, because reaching a null parent first throws.
                        if (parent!! == lines.a.m()) break
                        // Every intermediate coordinator also contributes its own lines, with the
                        // values that lines.d reports for that coordinator.
                        for (line in lines.c(parent).keys as Set<AlignmentLine>) {
                            e0.A_2.a(lines, line, lines.d(parent, line), parent)
                        }
                        parent = parent.t
                    }
                }
            }

            9 -> run {
                // Always returns true after passing the value to b.
                val it1 = p1 as L.k_2
                (receiver as B.i_2).b(it1)
                true
            }

            10 -> Unit.also {
                val canvas = p1 as Canvas
                val coordinator = receiver as e0.W_2

                if (coordinator.r.B()) {
                    val snapshotObserver = (e0.C_2.y(coordinator.r) as f0.s_2).snapshotObserver
                    // Running the draw through the snapshot observer ties the state it reads to
                    // this coordinator.
                    snapshotObserver.a(coordinator, T_2.k, P.n_2(coordinator, 3, canvas))
                    coordinator.I = false
                } else {
                    coordinator.I = true
                }
            }

            11 -> Unit.also {
                val it1 = p1 as Configuration
                val state = receiver as MutableState<Any?>

                // A new Configuration is built from the incoming one, so the state never holds the
                // caller's instance.
                val config = Configuration(it1)
                state.value = config
            }

            12 -> run {
                p1 as DisposableEffectScope
                c.b_2(1, receiver as f0.j0_2)
            }

            13 -> Unit.also {
                // Only a caller that flips the flag from false to true sends, so repeated calls
                // collapse into one signal until the flag is false again. trySend does not
                // suspend, and its result is ignored.
                if (f0.o0_2.b.compareAndSet(false, true)) {
                    (receiver as Channel<Unit>).trySend(Unit)
                }
            }

            14 -> Unit.also {
                val it1 = p1 as j0.h_2
                (receiver as j0.e_2).a
                j0.p_2.c(it1)
            }

            // Compares with equals and returns a Boolean.
            15 -> p1 == receiver

            16 -> run {
                // A key with no entry in d gives IntSize(0, 0) instead of failing.
                val animation = (receiver as AnimatedContentTransitionScope<*>).d[p1] as State<Any?>?
                if (animation != null) animation.value as IntSize else IntSize(0, 0)
            }

            17 -> run {
                p1 as AnimatedContentTransitionScope<*>
                val state = receiver as GalleryUiState
                val type = state.transitionKind
                val direction = state.transitionDirection

                // Kinds 1 and 2 pair a fade with a slide in the given direction, and every other
                // value pairs a fade with a scale about the centre.
                when (type) {
                    1 -> {
                        val easing = FastOutSlowInEasing
                        // The fade waits 80 ms and then runs 680 ms, ending at 760 ms together
                        // with the 760 ms slide. Kind 2 lines up the same way, with 100 + 720 =
                        // 820.
                        val fadeIn = fadeIn(TweenSpec(680, 80, easing))
                        val enterSpec = tween<IntOffset>(760, easing = easing)
                        val slideIn = Slide(SlideOffset(2, ScaleFunction(direction, 0)), enterSpec)
                        val enter = fadeIn.plus(gallery.motion.enterTransitionOf(TransitionData(null, slideIn, null, false, null, 61)))

                        // On exit the 360 ms fade finishes before the 520 ms slide, so content is
                        // already transparent while it is still moving.
                        val fadeOut = fadeOut(tween(360))
                        val exitSpec = tween<IntOffset>(520, easing = easing)
                        val slideOut = Slide(SlideOffset(4, ScaleFunction(direction, 1)), exitSpec)
                        val exit = fadeOut.plus(gallery.motion.exitTransitionOf(TransitionData(null, slideOut, null, false, null, 61)))

                        ContentTransform(enter, exit)
                    }

                    2 -> {
                        val easing = FastOutSlowInEasing
                        val fadeIn = fadeIn(TweenSpec(720, 100, easing))
                        val enterSpec = tween<IntOffset>(820, easing = easing)
                        val slideIn = Slide(SlideOffset(3, ScaleFunction(direction, 2)), enterSpec)
                        val enter = fadeIn.plus(gallery.motion.enterTransitionOf(TransitionData(null, slideIn, null, false, null, 61)))

                        val fadeOut = fadeOut(tween(380))
                        val exitSpec = tween<IntOffset>(540, easing = easing)
                        val slideOut = Slide(SlideOffset(5, ScaleFunction(direction, 3)), exitSpec)
                        val exit = fadeOut.plus(gallery.motion.exitTransitionOf(TransitionData(null, slideOut, null, false, null, 61)))

                        ContentTransform(enter, exit)
                    }

                    else -> {
                        val easing = FastOutSlowInEasing
                        val fadeIn = fadeIn(TweenSpec(760, 90, easing))
                        val enterSpec = tween<Float>(820, easing = easing)
                        // Entry uses a factor of 0.985 and exit 1.018, both about
                        // TransformOrigin.Center.
                        val scaleIn = Scale(0.985f, TransformOrigin.Center, enterSpec)
                        val enter = fadeIn.plus(gallery.motion.enterTransitionOf(TransitionData(null, null, scaleIn, false, null, 55)))

                        val fadeOut = fadeOut(tween(380))
                        val exitSpec = tween<Float>(540, easing = easing)
                        val scaleOut = Scale(1.018f, TransformOrigin.Center, exitSpec)
                        val exit = fadeOut.plus(gallery.motion.exitTransitionOf(TransitionData(null, null, scaleOut, false, null, 55)))

                        ContentTransform(enter, exit)
                    }
                }
            }

            18 -> Unit.also {
                val coords = p1 as LayoutCoordinates
                // Only the low 32 bits of e() are kept, so a packed value of 0x00000064000000C8
                // passes 200f to i.
                val height = (coords.e() and 0xffffffffL).toInt().toFloat()
                (receiver as z.W_2).i(height)
            }

            19 -> run {
                p1 as DisposableEffectScope
                c.b_2(2, receiver as o.e0_2)
            }

            20 -> Unit.also {
                // The packed IntSize holds the width in its upper 32 bits and the height in its
                // lower 32.
                val packed = (p1 as IntSize).a
                val size = u.d_2.i(packed)
                val effect = receiver as p.g_2
                // The comparison happens before p_3 is overwritten, so changed reflects the
                // previous size.
                val changed = size != effect.p_3
                effect.p_3 = u.d_2.i(packed)
                if (changed) {
                    val width = (packed shr 32).toInt()
                    val height = (packed and 0xffffffffL).toInt()
                    // Surfaces c, d, h and i take width by height, while e, f, j and k take it
                    // transposed; 1080x1920 gives c 1080x1920 and e 1920x1080.
                    effect.c.setSize(width, height)
                    effect.d.setSize(width, height)
                    effect.e.setSize(height, width)
                    effect.f.setSize(height, width)
                    effect.h.setSize(width, height)
                    effect.i.setSize(width, height)
                    effect.j.setSize(height, width)
                    effect.k.setSize(height, width)
                }
                if (changed) {
                    // These calls run only after every surface has its new size.
                    effect.i()
                    effect.e()
                }
            }

            21 -> Unit.also {
                (p1 as Q.c_2).a
                val owner = receiver as p.q_2

                // Calls owner.A.e() only when owner.y is true.
                if (owner.y) {
                    owner.A.e()
                }
            }

            22 -> Unit.also {
                val coords = p1 as LayoutCoordinates
                val node = receiver as I_2

                if (node.v) {
                    node.w.invoke(coords)
                    var callback: ((LayoutCoordinates) -> Any?)? = null
                    // v is checked again after w runs, so if that call clears v the second
                    // callback is skipped.
                    if (node.v) {
                        callback = L.i_2.a(node, p.G_2.a) as ((LayoutCoordinates) -> Any?)?
                    }
                    callback?.invoke(coords)
                }
            }

            // Scrolls by the given delta, carrying the sub-pixel remainder to the next call
            23 -> run {
                val delta = (p1 as Number).toFloat()
                val state = receiver as k0_2

                // The leftover fraction n from the previous call is added to the current position
                // and the new delta.
                val absolute = state.c() + delta + state.n
                val bounds = state.m
                // The target is clamped to [0, max], where max comes from the bounds record. A
                // negative max makes coerceIn throw.
                val newValue = absolute.coerceIn(0.0f, (q_2.t(bounds.firstStateRecord, bounds) as B0_2).c)
                val changed = absolute != newValue
                val consumed = newValue - state.c()
                val consumedInt = consumed.roundToInt()
                state.j.intValue = state.c() + consumedInt
                // Suppose the position is 10, n is 0.4, delta is 2.3 and max is 100. Then absolute
                // is 12.7 and consumed is 2.7, which rounds to 3, so the position becomes 13 and n
                // becomes -0.3.
                state.n = consumed - consumedInt

                // An unclamped move reports the whole delta, and a clamped one reports only the
                // consumed amount. With max 12 in the example above, the result is 2.0.
                if (changed) consumed else delta
            }

            24 -> Unit.also {
                (receiver as q.o0_2).J.C = p1 as LayoutCoordinates
            }

            25 -> run {
                val request = p1 as q0.G_2
                // The copy keeps fields b to e and sets the first to null, and the branch returns
                // the value of whatever a yields.
                val copy = q0.G_2(null, request.b, request.c, request.d, request.e)
                (receiver as q0.o_2).a(copy).value
            }

            26 -> Unit.also {
                p1 as Throwable
                // Any Throwable unregisters the receiver from the Choreographer held in z.y_2.k.
                z.y_2.k.removeFrameCallback(receiver as Choreographer.FrameCallback)
            }

            27 -> onJobCompleted(p1)

            else -> Unit.also {
                (receiver as z.t_2).y(p1)
            }
        }
    }

    /**
     * The given Throwable becomes the cause of a CancellationException. When a job exists, the
     * state moves to ShuttingDown, the job is cancelled with that exception, o is cleared, and a
     * completion handler built from the recomposer and the cause is attached with O. When no job
     * exists, the exception is kept in d and the state goes straight to ShutDown.
     */
    private fun onJobCompleted(value: Any?): Any {
        val cause = value as Throwable
        val completion = CancellationException("Recomposer effect job completed")
        completion.initCause(cause)

        val recomposer = receiver as p0_2
        // Everything below runs under recomposer.b, so reading c and moving the state happen
        // together.
        synchronized(recomposer.b) {
            val job = recomposer.c
            if (job != null) {
                recomposer.r.i(null, Recomposer.State.ShuttingDown)
                job.cancel(completion)
                recomposer.o = null
                (job as T1.f0_2).O(false, true, R.g_2(recomposer, 20, cause))
            } else {
                recomposer.d = completion
                recomposer.r.i(null, Recomposer.State.ShutDown)
            }
        }
        return Unit
    }
}
