package review;

import android.content.Context;

import playcore.PlayCoreLogger;
import playcore.ServiceConnector;

/**
 * Stand-in for Play Core's review service client, which no registry serves. The stand-in behaves
 * as if the official Play Store were present, so connector is never null.
 */
public class ReviewRequester {
    public static final PlayCoreLogger logger = new PlayCoreLogger("ReviewService");

    public final String packageName;
    public final ServiceConnector connector;

    public ReviewRequester(Context context) {
        this.packageName = context.getPackageName();
        this.connector = new ServiceConnector(logger);
    }
}
