package q7;

import kotlin.NoWhenBranchMatchedException;

/**
 * Joins Kotlin's NoWhenBranchMatchedException, thrown where a `when` over a sealed type meets a
 * case it does not know. The int is the shrinker's kind of the merged exception (3 at every
 * caller) and selects nothing else.
 */
public class q_2 extends NoWhenBranchMatchedException {
    public q_2(int kind) {
        super();
    }
}
