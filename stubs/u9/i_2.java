package u9;

/**
 * Stand-in for Firebase Remote Config's component (short name u9.i_2); used only as a type.
 */
public class i_2 {
}
