// Stand-in for AE2's GridNode: a host's node; on the server it joins the grids of the nodes of touching hosts (merging them), and leaving splits what it joined.
package appeng.me;

import appeng.api.networking.IGrid;
import appeng.api.networking.IGridHost;
import appeng.api.networking.IGridNode;
import appeng.api.util.DimensionalCoord;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class GridNode implements IGridNode {
    private final IGridHost machine;
    private final DimensionalCoord location;
    Grid grid;

    public GridNode(IGridHost machine, DimensionalCoord location) {
        this.machine = machine;
        this.location = location;
    }

    @Override
    public IGrid getGrid() {
        return grid;
    }

    @Override
    public IGridHost getMachine() {
        return machine;
    }

    /** Every node on a grid is active: the grid is always powered and has channels enough. */
    @Override
    public boolean isActive() {
        return grid != null;
    }

    public World getWorld() {
        return location.getWorld();
    }

    /** Joins (or starts) a grid with the nodes of the touching hosts; grids it touches become one. */
    public void connect() {
        World world = getWorld();
        if (grid != null || world == null || world.field_72995_K) return;
        Grid target = null;
        List<Grid> others = new ArrayList<>();
        for (GridNode n : neighbours()) {
            if (n.grid == null || n.grid == target || others.contains(n.grid)) continue;
            if (target == null || n.grid.size() > target.size()) {
                if (target != null) others.add(target);
                target = n.grid;
            } else {
                others.add(n.grid);
            }
        }
        if (target == null) target = new Grid(world);
        target.add(this);
        for (Grid other : others) target.absorb(other);
    }

    /** Leaves the grid; the nodes left behind that no longer touch each other form grids of their own. */
    public void destroy() {
        Grid old = grid;
        if (old == null) return;
        old.remove(this);
        old.split();
    }

    /** The nodes of the hosts on the six touching blocks that face this one. */
    List<GridNode> neighbours() {
        List<GridNode> out = new ArrayList<>();
        World world = getWorld();
        for (ForgeDirection d : ForgeDirection.VALID_DIRECTIONS) {
            TileEntity te = world.func_147438_o(location.x + d.offsetX, location.y + d.offsetY, location.z + d.offsetZ);
            if (te instanceof IGridHost host && host != machine && host.getGridNode(d.getOpposite()) instanceof GridNode n && n != this) {
                out.add(n);
            }
        }
        return out;
    }
}
