package links;

import navigation.routing.RouteResolver;

/**
 * The app's route resolver under the name the check-in code resolves (bound to the same
 * RouteResolver).
 */
public interface LinkResolver extends RouteResolver {
}
