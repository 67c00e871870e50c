/*
 * Holds a fixed table of thirty entries, each with an outer size, an inner size and a cost recipe.
 * The constructor computes totalCost from the recipe once. In LEVELS each entry's index equals its
 * position plus one, and in every entry the inner width and height are smaller than the outer
 * ones, though nothing here enforces either.
 */
package levels;

/**
 * Static table of entries 1..30: outer size, inner size and a cost recipe, with
 * the total cost derived from the recipe.
 */
public final class LevelSpec {

    /** One recipe step: {@code count} times {@code base + bonus}. */
    public static final class Step {
        public final int count;
        public final int base;

        public Step(int count, int base) {
            this.count = count;
            this.base = base;
        }
    }

    /** A cost recipe: one or two steps sharing one bonus. */
    public static final class Group2 {
        /**
         * Added to the base of every step in the recipe before multiplying by the count.
         */
        public final int bonus;
        public final Step[] steps;

        public Group2(int bonus, Step step) {
            this.bonus = bonus;
            // Single-step recipes take their bonus from the caller; every table entry but 24 uses
            // this form.
            this.steps = new Step[] { step };
        }

        // two-step recipes always use a bonus of 62
        public Group2(Step first, Step second) {
            this.bonus = 62;
            this.steps = new Step[] { first, second };
        }
    }

    /**
     * This is the position in LEVELS plus one, and toString prints only this number.
     */
    public final int index;
    /**
     * Entries 25 to 30 have a width different from their height; the others are square.
     */
    public final int gridWidth;
    public final int gridHeight;
    public final int innerWidth;
    public final int innerHeight;
    public final Group2 group;
    public final int totalCost;

    /**
     * group must be non-null, since its steps are read here to compute totalCost.
     */
    public LevelSpec(int index, int gridWidth, int gridHeight, int innerWidth, int innerHeight, Group2 group) {
        this.index = index;
        this.gridWidth = gridWidth;
        this.gridHeight = gridHeight;
        this.innerWidth = innerWidth;
        this.innerHeight = innerHeight;
        this.group = group;
        // Example: entry 1, with bonus 5 and one step (1, 3), gives 1 × (3 + 5) = 8; entry 15
        // gives 2 × (102 + 42) = 288.
        int total = 0;
        for (Step s : group.steps) {
            // Entry 24 sums two steps with bonus 62: 8 × (156 + 62) + 2 × (155 + 62) = 1744 + 434
            // = 2178.
            total += s.count * (s.base + group.bonus);
        }
        this.totalCost = total;
    }

    @Override
    public String toString() {
        // Returns the index alone, so entry 24 prints as "24" with no sizes or cost.
        return Integer.toString(index);
    }

    /** The static 1..30 sequence. */
    public static final LevelSpec[] LEVELS = {
        new LevelSpec(1, 10, 10, 8, 8, new Group2(5, new Step(1, 3))),
        new LevelSpec(2, 12, 12, 10, 10, new Group2(7, new Step(1, 5))),
        new LevelSpec(3, 14, 14, 12, 12, new Group2(10, new Step(1, 8))),
        new LevelSpec(4, 16, 16, 14, 14, new Group2(12, new Step(1, 12))),
        new LevelSpec(5, 18, 18, 16, 16, new Group2(14, new Step(1, 18))),
        new LevelSpec(6, 20, 20, 18, 18, new Group2(18, new Step(1, 22))),
        new LevelSpec(7, 22, 22, 20, 20, new Group2(20, new Step(1, 30))),
        new LevelSpec(8, 24, 24, 22, 22, new Group2(24, new Step(1, 36))),
        new LevelSpec(9, 26, 26, 24, 24, new Group2(28, new Step(1, 44))),

        new LevelSpec(10, 32, 32, 14, 14, new Group2(36, new Step(1, 62))),
        new LevelSpec(11, 36, 36, 16, 16, new Group2(42, new Step(1, 86))),
        new LevelSpec(12, 40, 40, 18, 18, new Group2(48, new Step(1, 114))),
        new LevelSpec(13, 44, 44, 20, 20, new Group2(56, new Step(1, 144))),
        new LevelSpec(14, 48, 48, 22, 22, new Group2(68, new Step(1, 174))),
        new LevelSpec(15, 52, 52, 24, 24, new Group2(42, new Step(2, 102))),

        new LevelSpec(16, 64, 64, 14, 14, new Group2(56, new Step(2, 140))),
        new LevelSpec(17, 72, 72, 16, 16, new Group2(36, new Step(4, 92))),
        new LevelSpec(18, 80, 80, 18, 18, new Group2(48, new Step(4, 114))),
        new LevelSpec(19, 88, 88, 20, 20, new Group2(56, new Step(4, 144))),
        new LevelSpec(20, 96, 96, 22, 22, new Group2(68, new Step(4, 174))),
        new LevelSpec(21, 104, 104, 24, 24, new Group2(56, new Step(6, 136))),

        new LevelSpec(22, 120, 120, 18, 18, new Group2(68, new Step(6, 175))),
        new LevelSpec(23, 132, 132, 20, 20, new Group2(62, new Step(8, 163))),
        new LevelSpec(24, 144, 144, 22, 22, new Group2(new Step(8, 156), new Step(2, 155))),

        // non-square entries
        new LevelSpec(25, 8, 18, 6, 16, new Group2(7, new Step(1, 5))),
        new LevelSpec(26, 8, 32, 6, 14, new Group2(11, new Step(1, 10))),
        new LevelSpec(27, 12, 26, 10, 24, new Group2(14, new Step(1, 16))),
        new LevelSpec(28, 12, 36, 10, 16, new Group2(18, new Step(1, 22))),
        new LevelSpec(29, 16, 36, 14, 16, new Group2(24, new Step(1, 32))),
        new LevelSpec(30, 16, 48, 14, 22, new Group2(28, new Step(1, 49)))
    };
}
