package app.performers2;

import com.allevan.event.performers.Performer;

import java.util.List;

import app.lists.FilterableList;
import kotlinx.coroutines.flow.Flow;

/**
 * Observes one performer by id, those for a filter id, those with given tags, or all of them.
 */
public interface PerformerRepository extends FilterableList<Performer> {
    Flow<Performer> observePerformer(String performerId);

    Flow<List<Performer>> observePerformersFor(String filterId);

    Flow<List<Performer>> observeAllPerformers();

    Flow<List<Performer>> getPerformersForTags(List<String> tags);
}
