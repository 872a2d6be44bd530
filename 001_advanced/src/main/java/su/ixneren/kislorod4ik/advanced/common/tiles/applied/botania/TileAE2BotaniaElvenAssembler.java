/*
 * Tile entity for an assembler that runs elven trade recipes, using the shared elven recipe helper
 * and a mana store whose capacity comes from the elven assembler config. It gives a stack of its
 * own block to the parent assembler and builds a server container whose slot layout is read
 * entirely from that same config section. The client GUI wraps a container made by
 * getServerGuiElement, so the client and the server use one slot layout. Unlike the other Botania
 * assemblers, a recipe's mana cost is not read from the recipe: it is worked out from how many
 * input items the recipe uses.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.botania;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.botania.GuiAE2BotaniaElvenAssembler;
import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.applied.botania.RecipeHelperAE2BotaniaElven;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

import vazkii.botania.api.recipe.RecipeElvenTrade;

public class TileAE2BotaniaElvenAssembler extends TileAE2BotaniaAssembler<RecipeElvenTrade, RecipeHelperAE2BotaniaElven> {

    public TileAE2BotaniaElvenAssembler() {
        // The helper is the single instance from getInstance, so every elven assembler and encoder
        // works from the same recipe set.
        super(RecipeHelperAE2BotaniaElven.getInstance(), AppliedAddonConfig.BotaniaElven.Assembler.manaCapacity);
    }

    @Override
    protected ItemStack getStackForProxy() {
        return new ItemStack(ModuleApplied.botaniaElvenBlockAssembler);
    }

    @Override
    public String func_145825_b() {
        return "ae2.botania.elven.assembler";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerAE2BaseAssembler<>(player, this)
                .setAmountPatternsSlotsInLine(AppliedAddonConfig.BotaniaElven.Assembler.amountPatternsInLine)
                .setPatternsSlotPos(AppliedAddonConfig.BotaniaElven.Assembler.posPatterns)
                .setCoreSlotPos(AppliedAddonConfig.BotaniaElven.Assembler.posCore)
                .setOutputSlotPos(AppliedAddonConfig.BotaniaElven.Assembler.posOut)
                .setInvSlotPos(AppliedAddonConfig.BotaniaElven.Assembler.posInv)
                .buildContainer(player);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The raw ContainerAE2BaseAssembler cast drops the generic types, which the GUI
        // constructor does not need.
        return new GuiAE2BotaniaElvenAssembler(((ContainerAE2BaseAssembler) getServerGuiElement(player)));
    }

    /**
     * Each item traded in takes the configured mana.
     */
    @Override
    protected int getRecipeMana(FuckingRecipe<RecipeElvenTrade, RecipeHelperAE2BotaniaElven> recipe) {
        // Mana is charged per item, so a recipe whose inputs have field_77994_a values of 2 and 1
        // plus a null entry counts 3 items. With manaConsumeWithItem at 500, that costs 1500 mana.
        int items = 0;
        // Null inputs are skipped. A recipe with no non-null inputs therefore costs 0 mana.
        for (ItemStack input : recipe.originMcInputs) if (input != null) items += input.field_77994_a;
        return items * AppliedAddonConfig.BotaniaElven.Assembler.manaConsumeWithItem;
    }
}
