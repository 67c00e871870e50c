/*
 * Single-method contract for anything that can report how many items it holds.
 */
package app.fragment.base;

public interface ItemCounter {
   int count();
}
