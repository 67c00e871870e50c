package p7;

import android.content.Context;

import review.ReviewRequester;

/**
 * Stand-in for Play Core's review service client under its short name p7.h_2: the same as
 * review.ReviewRequester.
 */
public class h_2 extends ReviewRequester {
    public h_2(Context context) {
        super(context);
    }
}
