package app.content.activity;

import app.content.ContentActivity;
import app.lists.FilterableList;

import flow.h_2;

public interface ContentActivityDao extends FilterableList<ContentActivity> {
   h_2 findById(long id);

   /**
    * The condition is a raw SQL fragment. Null selects every row.
    */
   h_2 findWhere(String condition);
}
