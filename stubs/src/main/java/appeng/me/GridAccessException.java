// Stand-in for AE2's GridAccessException: thrown when a proxy has no grid.
package appeng.me;

public class GridAccessException extends Exception {
}
