/*
 * A fuzzy-match result of a string, score and index, whose getV returns the score.
 */
package cq;

import me.xdrop.fuzzywuzzy.model.ExtractedResult;

/** Join to me.xdrop.fuzzywuzzy.model.ExtractedResult: v = score. */
public class a_2 extends ExtractedResult {
    public a_2(String string, int score, int index) {
        super(string, score, index);
    }

    public final int getV() {
        return getScore();
    }
}
