// Stand-in for AE2's DualityInterface: the shared logic of ME interfaces (target of the project's mixin only).
package appeng.helpers;

/**
 * Empty in this stub; AE2's class carries the ME interface logic.
 */
public class DualityInterface {
}
