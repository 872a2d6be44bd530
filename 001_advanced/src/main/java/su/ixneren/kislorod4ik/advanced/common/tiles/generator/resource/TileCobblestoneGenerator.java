/*
 * Concrete resource generator that turns stored energy into cobblestone: it gives
 * TileResourceGenerator 45 output slots and a cost of 10 energy per block. It also supplies the
 * block stack for the AE2 proxy, takes the resource from RecipesManager, and pairs a server
 * container with a client GUI built on that container.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.generator.resource;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.client.gui.generator.resource.GuiCobblestoneGenerator;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.containers.generator.resource.ContainerCobblestoneGenerator;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;

public class TileCobblestoneGenerator extends TileResourceGenerator {

    /**
     * With these values the base constructor sets storage to 45 × 64 × 10 = 28800 energy, enough
     * to fill every output slot with a stack of 64.
     */
    public static final int AMOUNT_SLOTS = 45;
    public static final int ENERGY_PER_COBBLESTONE = 10;

    public TileCobblestoneGenerator() {
        super(AMOUNT_SLOTS, ENERGY_PER_COBBLESTONE);
    }

    @Override
    protected ItemStack getProxyStack() {
        return new ItemStack(MetaBlockRegister.cobblestoneGenerator);
    }

    @Override
    protected ItemStack getResource() {
        return RecipesManager.getInstance().cobblestone;
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerCobblestoneGenerator(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The GUI wraps a new server container for the same player; the cast holds because
        // getServerGuiElement here returns a ContainerCobblestoneGenerator.
        return new GuiCobblestoneGenerator((ContainerCobblestoneGenerator) getServerGuiElement(player));
    }
}
