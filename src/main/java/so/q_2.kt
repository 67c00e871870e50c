/*
 * Forwards V0, W0, X0, z and Y0 to the SimpleType returned by g1(). Z0 and c1 both return the
 * result of h1_3, so refinement follows a single path.
 */
package so

import to.KotlinTypeRefiner

abstract class q_2() : SimpleType() {

    abstract fun g1(): SimpleType

    final override fun V0(): List<g1_2> = g1().V0()

    override fun W0(): y0_2 = g1().W0()

    final override fun X0(): a1_2 = g1().X0()

    final override fun z(): lo.i_2 = g1().z()

    override fun Y0(): Boolean = g1().Y0()

    override fun Z0(kotlinTypeRefiner: KotlinTypeRefiner): c0_2 {
        return h1_3(kotlinTypeRefiner)
    }

    override fun c1(kotlinTypeRefiner: KotlinTypeRefiner): r1_2 {
        return h1_3(kotlinTypeRefiner)
    }

    open fun h1_3(kotlinTypeRefiner: KotlinTypeRefiner): SimpleType {
        // This throws ClassCastException unless A0 yields a SimpleType, and i1 then wraps that
        // result.
        val refinedDelegate = kotlinTypeRefiner.A0(g1()) as SimpleType
        return i1(refinedDelegate)
    }

    abstract fun i1(newDelegate: SimpleType): q_2
}
