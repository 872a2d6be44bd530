// Stand-in for AE2's PartInterface: the ME interface part.
package appeng.parts.misc;

public class PartInterface {
}
