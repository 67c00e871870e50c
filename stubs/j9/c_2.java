package j9;

/**
 * Stand-in for one of Firebase Performance's component providers (short name j9.c_2), handed to
 * the copied factory g9.d_2; used only as a type.
 */
public interface c_2 extends yl.a_2 {
}
