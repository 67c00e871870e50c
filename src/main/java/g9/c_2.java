package g9;

/**
 * Reading the static field b_2.e forces b_2's class initialization before the lookup below.
 */
public final class c_2 implements h9.a_2.a_3 {
    @Override // h9.a_2.a_3
    public final void a() {
        k9.a_2 logger = b_2.e;
        // Obtain the instance so that it gets created
        b_2 instance = t7.d_2.c().b(b_2.class);
    }
}
