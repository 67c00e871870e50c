package app.performers2;

import com.allevan.event.performers.Performer;

import java.util.List;

import app.lists.FilterableList;
import flow.h_2;

/**
 * Observes one performer by id, those for a filter id, or all of them.
 */
public interface PerformerRepository extends FilterableList<Performer> {
    h_2<Performer> observePerformer(String performerId);

    h_2<List<Performer>> observePerformersFor(String filterId);

    h_2<List<Performer>> observeAllPerformers();
}
