/*
 * Sets up the crucible encoder on the AE2 base encoder. It binds the crucible recipe helper
 * singleton and names itself with a fixed key. It builds its one-to-one encoder container and
 * crucible GUI from the BaseMechanism encoder section of the addon config. Each call to
 * getServerGuiElement makes a new container, and the client GUI sits on one such container.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.thermal;

import cofh.thermalexpansion.util.crafting.CrucibleManager;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.thermal.GuiCrucibleEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.thermal.RecipeHelperAE2Crucible;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseEncoder;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class TileAE2CrucibleEncoder extends TileAE2BaseEncoder<CrucibleManager.RecipeCrucible, RecipeHelperAE2Crucible> {

    public TileAE2CrucibleEncoder() {
        super(RecipeHelperAE2Crucible.getInstance());
    }

    /**
     * Returns a constant key that differs from the keys of the pulverizer, smelter and transposer
     * encoders.
     */
    @Override
    public String func_145825_b() {
        return "ae2.encoder.crucible_encoder";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        // Sets one configured input slot position on the builder before buildContainer, which ends
        // the chain and yields the container returned.
        return new ContainerAE2One2OneEncoder<>(player, this)
                .setInputSlotPos(AppliedAddonConfig.BaseMechanism.Encoder.inputSlotPos)
                .buildContainer(player);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // Gives the GUI the configured number of patterns per line along with the freshly built
        // container.
        return new GuiCrucibleEncoder(MiscUtils.cast(getServerGuiElement(player)), AppliedAddonConfig.BaseMechanism.Encoder.amountPatternsInLine);
    }
}
