/*
 * Answers g only for keys found in c and returns null for any other key. Listed keys go through
 * p1_2.m with the TypeParameterDescriptor taken from c().
 */
package so

import cn.TypeParameterDescriptor

class r0_2(
    list: ArrayList<a1_2>
) : c1_2() {

    @JvmField
    val c: List<a1_2> = list

    override fun g(key: a1_2): g1_2? {
        val didContainKey = c.contains(key)
        if (!didContainKey) {
            return null
        }

        val typeParameterDescriptor = key.c() as TypeParameterDescriptor
        return p1_2.m(typeParameterDescriptor)
    }
}
