/*
 * Declares three lookups. Each takes a string and a string-to-string map and returns a
 * FeatureInfo, a Uri or a Route.
 */
package navigation.routing;

import android.net.Uri;

import com.allevan.lorroren.navigation.feature.info.FeatureInfo;
import com.allevan.lorroren.navigation.route.Route;

import java.util.Map;

public interface RouteResolver {
    FeatureInfo resolveFeatureInfo(String str, Map<String, String> map);

    Uri resolveUri(String str, Map<String, String> map);

    Route resolveRoute(String str, Map<String, String> map);
}
