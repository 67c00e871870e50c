/*
 * ParseError singleton passed to oneOf in ValueSupplier; equality is by type alone, so every
 * NoMatch is equal and all share one fixed hash code.
 */
package app.parser;

/**
 * A parse error without further detail.
 */
public final class NoMatch extends ParseError {
    public static final NoMatch INSTANCE = new NoMatch();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NoMatch)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1855973426;
    }

    @Override
    public final String toString() {
        return "NoMatch";
    }
}
