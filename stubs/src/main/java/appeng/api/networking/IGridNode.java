// Stand-in for AE2's IGridNode: a block's node in a grid.
package appeng.api.networking;

public interface IGridNode {
    IGrid getGrid();

    IGridHost getMachine();

    boolean isActive();
}
