package listitems

/**
 * A row of a list screen (lists.ListHost) showing a T.
 */
interface ListItem<T>
