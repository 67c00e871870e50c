package zk;

/**
 * Short name of the app-wide container (zk.AppCoroutineScope, a resolution.ComponentResolver).
 */
public interface a_2 extends dl.c_2 {
}
