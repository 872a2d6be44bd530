// Stand-in for Thaumcraft's TilePedestal: an infusion pedestal holding one item.
package thaumcraft.common.tiles;

public class TilePedestal extends TileThaumcraftInventory {
    public TilePedestal() {
        super(1);
    }
}
