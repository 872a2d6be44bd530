/*
 * Encoder tile for fluid-filler recipes, using the same recipe helper type as the fluid-filler
 * assembler. Its server container sets only the input slot positions, from BaseMechanism.Encoder.
 * The client GUI wraps that container and also receives the configured number of patterns per
 * line.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.aefc;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraftforge.fluids.FluidContainerRegistry;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.aefc.GuiFluidFillerEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.aefc.RecipeHelperFluidFiller;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseEncoder;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class TileAE2FluidFillerEncoder extends TileAE2BaseEncoder<FluidContainerRegistry.FluidContainerData, RecipeHelperFluidFiller> {


    public TileAE2FluidFillerEncoder() {
        // Receives the helper from RecipeHelperFluidFiller.getInstance, so it works with the same
        // recipe data type as the assembler.
        super(RecipeHelperFluidFiller.getInstance());
    }

    @Override
    public Container getServerGuiElement(EntityPlayer playerEntity) {
        // Only the input slot positions are set here, through setInputSlotsPos; the container is
        // then built for the player.
        return new ContainerAE2One2OneEncoder<>(playerEntity, this)
                .setInputSlotsPos(AppliedAddonConfig.BaseMechanism.Encoder.inputSlotsPos)
                .buildContainer(playerEntity);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer playerEntity) {
        // The pattern row width reaches the GUI as a constructor argument, not through the
        // container.
        return new GuiFluidFillerEncoder(MiscUtils.cast(getServerGuiElement(playerEntity)), AppliedAddonConfig.BaseMechanism.Encoder.amountPatternsInLine);
    }

}
