package su.ixneren.kislorod4ik.advanced.common.tiles.machines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiBotaniaGenerateFlower;
import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerMachine;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipe;

/**
 * Flower generator for Botania flowers: the vanilla generator with the Botania flower recipe.
 */
public class TileBotaniaGenerateFlower extends TileVanillaGenerateFlower {

    public TileBotaniaGenerateFlower() {
    }

    public TileBotaniaGenerateFlower(int tier) {
        super(tier);
    }

    /**
     * Read from RecipesManager each time, since the base constructor asks for it before this
     * class's fields are set.
     */
    @Override
    protected IRecipe getRecipe() {
        return RecipesManager.getInstance().recipeFlowerGenBotania;
    }

    @Override
    public String func_145825_b() {
        return "botaniagenerateflower";
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The cast needs the server container of the vanilla generator to be a ContainerMachine.
        return new GuiBotaniaGenerateFlower((ContainerMachine) getServerGuiElement(player));
    }
}
