/*
 * Reports two integer values for a title: a margin and a title value.
 */
package lists;

public interface TitleMetrics {

    int getMargin();

    int getTitle();
}
