package k9;

/**
 * Stand-in for Firebase Performance's logger (short name k9.a_2); used only as a type.
 */
public class a_2 {
}
