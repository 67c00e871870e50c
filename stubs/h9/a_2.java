package h9;

/**
 * Stand-in for a Firebase Performance class (short name h9.a_2) of which the code uses only the
 * nested callback a_3, whose a() the copied g9.c_2 implements.
 */
public class a_2 {
    public interface a_3 {
        void a();
    }
}
