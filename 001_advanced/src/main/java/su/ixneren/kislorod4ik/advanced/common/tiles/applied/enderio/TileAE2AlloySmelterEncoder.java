/*
 * Encoder tile for alloy smelter patterns. It hands the alloy smelter recipe helper to the shared
 * encoder base and defines a name string, the server container and the client screen. The server
 * container is a one-to-one encoder whose input slot positions come from the alloy smelter entry
 * of the addon config. The client screen wraps that same container and also takes the number of
 * pattern slots per row from the same config.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.enderio;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import crazypants.enderio.machine.IMachineRecipe;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.eio.GuiAlloyAssemblerEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.enderio.RecipeHelperAE2AlloySmelter;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseEncoder;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class TileAE2AlloySmelterEncoder extends TileAE2BaseEncoder<IMachineRecipe, RecipeHelperAE2AlloySmelter> {

    public TileAE2AlloySmelterEncoder() {
        super(RecipeHelperAE2AlloySmelter.getInstance());
    }

    @Override
    public String func_145825_b() {
        // Returns the same fixed string for every instance.
        return "ae2.encoder.alloy_smelter_encoder";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        // The positions are set on the builder first, and buildContainer runs as the last call of
        // the chain, with the player.
        return new ContainerAE2One2OneEncoder<>(player, this)
            .setInputSlotsPos(AppliedAddonConfig.BaseMechanism.Encoder.alloySmelterInputSlotsPos).buildContainer(player);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiAlloyAssemblerEncoder(
            (ContainerAE2One2OneEncoder<IMachineRecipe, RecipeHelperAE2AlloySmelter, TileAE2AlloySmelterEncoder>) MiscUtils.cast(
                this.getServerGuiElement(player)
            ),
            AppliedAddonConfig.BaseMechanism.Encoder.amountPatternsInLine
        );
    }
}
