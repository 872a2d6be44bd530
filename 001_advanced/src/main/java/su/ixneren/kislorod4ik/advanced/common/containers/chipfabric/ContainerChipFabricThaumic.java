/*
 * Thaumic chip fabric container with no overrides: it uses the base slot layout and the player
 * inventory position (10, 117).
 */
package su.ixneren.kislorod4ik.advanced.common.containers.chipfabric;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric.TileBaseChipFabric;

public class ContainerChipFabricThaumic extends ContainerBaseChipFabric {
    public ContainerChipFabricThaumic(EntityPlayer player, TileBaseChipFabric base) {
        super(player, base);
    }
}
