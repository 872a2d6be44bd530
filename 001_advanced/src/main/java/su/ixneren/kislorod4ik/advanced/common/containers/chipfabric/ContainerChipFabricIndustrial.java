/*
 * Industrial chip fabric container that keeps the base layout unchanged, with the player inventory
 * at (10, 117).
 */
package su.ixneren.kislorod4ik.advanced.common.containers.chipfabric;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric.TileBaseChipFabric;

public class ContainerChipFabricIndustrial extends ContainerBaseChipFabric {
    public ContainerChipFabricIndustrial(EntityPlayer player, TileBaseChipFabric base) {
        super(player, base);
    }
}
