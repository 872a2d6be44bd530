/*
 * Binds the liquid combiner tile to the shared mod-combiner slot layout unchanged. The superclass
 * is typed on the tile class itself, so T only narrows the constructor argument.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.panels.modscombiner;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.tiles.panels.modscombiner.TileLiquidCombinerSolarPanels;

public class ContainerLiquidCombinerSolarPanels<T extends TileLiquidCombinerSolarPanels>
    extends ContainerAbstractModsCombinerSolarPanels<TileLiquidCombinerSolarPanels> {

    public ContainerLiquidCombinerSolarPanels(EntityPlayer player, T tileEntity) {
        super(player, tileEntity);
    }

}
