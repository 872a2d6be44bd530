/*
 * Concrete resource generator that turns stored energy into obsidian at 100 energy per block into
 * 45 output slots. It supplies the block stack for its AE2 proxy and the resource from
 * RecipesManager, and builds its client GUI on the server container.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.generator.resource;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.client.gui.generator.resource.GuiObsidianGenerator;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.containers.generator.resource.ContainerObsidianGenerator;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;

public class TileObsidianGenerator extends TileResourceGenerator {

    public static final int AMOUNT_SLOTS = 45;
    /**
     * The base constructor turns this into a capacity of 45 × 64 × 100 = 288000 energy, ten times
     * the cobblestone generator's.
     */
    public static final int ENERGY_PER_OBSIDIAN = 100;

    public TileObsidianGenerator() {
        super(AMOUNT_SLOTS, ENERGY_PER_OBSIDIAN);
    }

    @Override
    protected ItemStack getProxyStack() {
        return new ItemStack(MetaBlockRegister.obsidianGenerator);
    }

    @Override
    protected ItemStack getResource() {
        return RecipesManager.getInstance().obsidian;
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerObsidianGenerator(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The cast is valid because getServerGuiElement here returns a ContainerObsidianGenerator
        // built for the same player.
        return new GuiObsidianGenerator((ContainerObsidianGenerator) getServerGuiElement(player));
    }
}
