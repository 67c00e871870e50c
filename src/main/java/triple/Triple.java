/*
 * Immutable holder of two Items and a Count. Equality compares all three fields, and any of them
 * may be null.
 */
package triple;

import java.util.Objects;

import model.Count;
import model.Item;

public final class Triple {

    public final Item first;

    public final Item second;

    public final Count third;

    public Triple(Item first, Item second, Count third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Triple)) {
            return false;
        }
        Triple triple = (Triple) obj;
        return Objects.equals(this.first, triple.first) && Objects.equals(this.second, triple.second) && Objects.equals(this.third, triple.third);
    }

    @Override
    public final int hashCode() {
        // Because XOR is symmetric, swapping first and second gives the same hash. Equal first and
        // second cancel out, leaving only the hash of third.
        return (Objects.hashCode(this.first) ^ Objects.hashCode(this.second)) ^ Objects.hashCode(this.third);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("[ ");
        builder.append(this.first);
        builder.append(" , ");
        builder.append(this.second);
        builder.append(" : ");
        Count count = this.third;
        // The count's int value is printed rather than the Count itself, so items a and b with
        // count 3 give "[ a , b : 3 ]".
        builder.append(count == null ? "null" : Integer.valueOf(count.value));
        builder.append(" ]");
        return builder.toString();
    }
}
