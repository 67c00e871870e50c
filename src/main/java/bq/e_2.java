package bq;

import me.xdrop.fuzzywuzzy.algorithms.WeightedRatio;

/** Join to me.xdrop.fuzzywuzzy.algorithms.WeightedRatio: c = apply. */
public class e_2 extends WeightedRatio {
    public final int c(String s1, String s2) {
        return apply(s1, s2);
    }
}
