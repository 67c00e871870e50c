package i9;

/**
 * Stand-in for Firebase Performance's config resolver (short name i9.a_2); used only as a type.
 */
public class a_2 {
}
