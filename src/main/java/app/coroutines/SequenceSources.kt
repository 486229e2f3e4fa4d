/*
 * Builds the sources collection once, when the value is initialized, from the d1.d_2.i() iterator
 * via the hf helpers.
 */
package app.coroutines

@Suppress("UNCHECKED_CAST")
val sources: Collection<jf.u_2> = run {
    val iterator = d1.d_2.i()
    val sequence = hf.f(iterator)
    hf.e_2.V(if (sequence !is hf.a_2<*>) hf.a_2(sequence) else sequence) as Collection<jf.u_2>
}
