/*
 * Lookups of content activity records, by id or by a raw SQL condition, each returned as a Flow.
 */
package app.content.activity;

import app.content.ContentActivity;
import app.lists.FilterableList;

import kotlinx.coroutines.flow.Flow;

public interface ContentActivityDao extends FilterableList<ContentActivity> {
   Flow findById(long id);

   Flow findWhere(String condition);
}
