/*
 * Function2 behind stringLiteral: it runs quotedString at the given index, unescapes the matched
 * text, and reports unescaping errors as a Failure at the starting index instead of throwing.
 */
package app.parser;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ListCharAt extends Lambda implements Function2 {
    public static final ListCharAt INSTANCE = new ListCharAt();

    public ListCharAt() {
        super(2);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        List list = (List) o1;
        int index = ((Number) o2).intValue();
        ParseResult result;
        try {
            // StringUnescaper throws NumberFormatException when a u escape holds non-hex
            // characters, and the catches below keep such exceptions inside the parse result.
            result = JsonGrammar.quotedString.run.invoke(list, index).map(StringUnescaper.INSTANCE);
        } catch (StringIndexOutOfBoundsException e) {
            result = new Failure<>(new ParseError.ErrorResult<>(e), index);
        } catch (NumberFormatException e) {
            result = new Failure<>(new ParseError.ErrorResult<>(e), index);
        }
        return result;
    }
}
