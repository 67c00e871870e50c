package util;

import java.util.Collection;
import java.util.Iterator;

import kotlin.random.Random;

import weighting.Weighted;

/**
 * One element picked with Random.Default, each in proportion to its weight: an element of weight 0
 * is never picked.
 */
public final class RandomUtils {
    private RandomUtils() {
    }

    public static <T extends Weighted> T pickRandom(Collection<? extends T> collection) {
        int total = 0;
        for (T item : collection) {
            total += item.getWeight();
        }
        // A point in [0, total), then the element whose share of the total holds it.
        Iterator<? extends T> items = collection.iterator();
        T item = items.next();
        for (int point = Random.Default.nextInt(total) - item.getWeight(); point >= 0; point -= item.getWeight()) {
            item = items.next();
        }
        return item;
    }
}
