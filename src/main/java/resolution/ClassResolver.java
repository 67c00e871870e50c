/*
 * Declares one operation that turns an sn.g_2 class into a cn.e_2 result.
 */
package resolution;

public interface ClassResolver {
    cn.e_2 resolveClass(sn.g_2 javaClass);
}
