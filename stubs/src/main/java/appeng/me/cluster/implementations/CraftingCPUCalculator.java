// Stand-in for AE2's CraftingCPUCalculator: finds the box of crafting tiles around a position and forms (or keeps) its cluster.
package appeng.me.cluster.implementations;

import appeng.api.implementations.tiles.ITileCrafting;
import appeng.api.util.WorldCoord;
import appeng.me.cluster.IAECluster;
import appeng.me.cluster.IAEMultiBlock;

import java.util.Objects;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class CraftingCPUCalculator {
    protected final IAEMultiBlock target;

    public CraftingCPUCalculator(IAEMultiBlock t) {
        this.target = t;
    }

    /** Returns true when a cluster stands at the position afterwards. */
    public boolean calculateMultiblock(World world, WorldCoord loc) {
        // Unlike AE2, this stub never rejects a box for its size or for holding no storage tile;
        // any filled box of valid crafting tiles forms a cluster.
        if (world == null || !isValidTile(world.func_147438_o(loc.x, loc.y, loc.z))) {
            disconnect();
            return false;
        }
        WorldCoord min = loc.copy();
        WorldCoord max = loc.copy();
        for (ForgeDirection d : ForgeDirection.VALID_DIRECTIONS) {
            WorldCoord edge = (d.offsetX + d.offsetY + d.offsetZ) < 0 ? min : max;
            while (isValidTile(world.func_147438_o(edge.x + d.offsetX, edge.y + d.offsetY, edge.z + d.offsetZ))) {
                edge.add(d, 1);
            }
        }
        for (int x = min.x; x <= max.x; x++)
            for (int y = min.y; y <= max.y; y++)
                for (int z = min.z; z <= max.z; z++)
                    if (!isValidTile(world.func_147438_o(x, y, z))) {
                        disconnect();
                        return false;
                    }
        IAECluster existing = target.getCluster();
        // a live cluster over the same box (or one made without a box) is kept
        if (existing instanceof CraftingCPUCluster c && !c.isDestroyed()
            && (c.min == null && c.max == null || Objects.equals(c.min, min) && Objects.equals(c.max, max))) {
            return true;
        }
        IAECluster cluster = createCluster(world, min, max);
        updateTiles(cluster, world, min, max);
        return true;
    }

    public IAECluster createCluster(World w, WorldCoord min, WorldCoord max) {
        return new CraftingCPUCluster(min, max);
    }

    public boolean isValidTile(TileEntity te) {
        return te instanceof ITileCrafting t && t.isValid();
    }

    public void disconnect() {
        target.disconnect(true);
    }

    public void updateTiles(IAECluster cl, World w, WorldCoord min, WorldCoord max) {
        CraftingCPUCluster c = (CraftingCPUCluster) cl;
        for (int x = min.x; x <= max.x; x++)
            for (int y = min.y; y <= max.y; y++)
                for (int z = min.z; z <= max.z; z++)
                    c.addTile((ITileCrafting) w.func_147438_o(x, y, z));
        c.done();
        for (int x = min.x; x <= max.x; x++)
            for (int y = min.y; y <= max.y; y++)
                for (int z = min.z; z <= max.z; z++)
                    ((ITileCrafting) w.func_147438_o(x, y, z)).updateStatus(c);
    }
}
