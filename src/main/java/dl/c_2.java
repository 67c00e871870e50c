package dl;

import kotlin.reflect.KClass;

/**
 * Short name of resolution.ComponentResolver, which implements it: c is its lookup and e its
 * logger.
 */
public interface c_2 {
    Object c(KClass type, Object qualifier, bl.a_2 parameters);

    gl.b_2 e();
}
