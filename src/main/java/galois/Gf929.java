/*
 * Multiplication maps both operands to exponents of 3, adds them modulo 928 and maps back, and
 * inversion negates the exponent. Zero has no logarithm, so each method tests for it first.
 */
package galois;

import polynomial.GfPolynomial;

/**
 * Arithmetic in the prime field GF(929) using exponent and logarithm tables
 * built from the generator 3.
 */
public final class Gf929 {
    public static final Gf929 INSTANCE = new Gf929();
    private static final int MODULUS = 929;
    private static final int PRIMITIVE_ELEMENT = 3;
    public final int[] expTable = new int[929];
    public final int[] logTable;
    public final GfPolynomial zero;
    public final GfPolynomial one;

    public Gf929() {
        int x = 1;
        int index = 0;
        while (index < MODULUS) {
            this.expTable[index++] = x;
            x = x * PRIMITIVE_ELEMENT % MODULUS;
        }
        this.logTable = new int[MODULUS];
        index = 0;
        // Stops at 928 so each nonzero value gets an exponent in 0..927. logTable[0] stays 0 and
        // is never read, because both callers reject zero first.
        while (index < 928) {
            this.logTable[this.expTable[index]] = index;
            index++;
        }
        this.zero = new GfPolynomial(this, new int[]{0});
        this.one = new GfPolynomial(this, new int[]{1});
    }

    public final int inverse(int value) {
        if (value == 0) {
            throw new ArithmeticException();
        }
        // 929 is prime, so 3^928 is 1. For example, value 1 has log 0, giving exponent 928, and
        // expTable[928] is 1.
        int exponent = 929 - this.logTable[value] - 1;
        return this.expTable[exponent];
    }

    public final int multiply(int left, int right) {
        if (left == 0 || right == 0) {
            return 0;
        }
        int logSum = this.logTable[left] + this.logTable[right];
        // Log sums reach at most 1854, so reducing by 928 keeps the index in range. For example,
        // logs 500 and 600 give index 172.
        return this.expTable[logSum % 928];
    }
}
