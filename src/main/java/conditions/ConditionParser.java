/*
 * Parses condition text with ConditionGrammar.rootExpression. On failure it logs the offending
 * text and the throwable through the app logger, then substitutes ConstantFalseCondition.
 */
package conditions;

import nl.AppReviewSettings;
import app.parser.ParserUtilsKt;
import app.support.AppUtils2;
import app.support.Logger2;

/**
 * Converts an expression into a {@link Predicate}.
 *
 * <p>All exceptions are caught and an "always false" predicate is returned.
 */
public final class ConditionParser implements ConditionParserFactory {

    public final AppReviewSettings buildConfigProvider;

    public ConditionParser(AppReviewSettings buildConfigProvider) {
        this.buildConfigProvider = buildConfigProvider;
    }

    @Override
    public final Predicate parse(String predicate) {
        Predicate result;
        try {
            result = ParserUtilsKt.parse(predicate, ConditionGrammar.rootExpression);
        } catch (Throwable t) {
            buildConfigProvider.isDebug();
            Logger2.error(AppUtils2.getApp().getLogger(), "Exception parsing predicate \"" + predicate + "\"", t, new Object[0], 2);
            // Bad input therefore yields false from evaluate and a single false from resolve,
            // rather than an exception at the call site.
            result = new ConstantFalseCondition();
        }
        return result;
    }
}
