package content;

import app.content2.Resettable;

/**
 * A recipe whose holder goes back to its empty state (reset) when a content without the recipe is
 * applied; the same contract as app.content2.Resettable, under the name these recipes implement.
 */
public interface Recipe extends Resettable {
}
