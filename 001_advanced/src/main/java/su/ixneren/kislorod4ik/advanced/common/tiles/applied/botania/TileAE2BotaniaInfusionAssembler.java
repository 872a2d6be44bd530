/*
 * Tile entity for an assembler that runs mana infusion recipes, using the shared infusion recipe
 * helper and a mana capacity from the infusion assembler config. It gives a stack of its block to
 * the parent assembler, names itself with a fixed key, and builds its server container from the
 * infusion assembler slot positions. The client GUI is built around that same server container.
 * Each recipe costs the mana that the infusion recipe itself states.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.botania;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.botania.GuiAE2BotaniaInfusionAssembler;
import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.applied.botania.RecipeHelperAE2BotaniaInfusion;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

import vazkii.botania.api.recipe.RecipeManaInfusion;

public class TileAE2BotaniaInfusionAssembler extends TileAE2BotaniaAssembler<RecipeManaInfusion, RecipeHelperAE2BotaniaInfusion> {

    public TileAE2BotaniaInfusionAssembler() {
        // The capacity passed here comes from the infusion section of the config, separate from
        // the elven, runic and terra plate capacities.
        super(RecipeHelperAE2BotaniaInfusion.getInstance(), AppliedAddonConfig.BotaniaInfusion.Assembler.manaCapacity);
    }

    @Override
    protected ItemStack getStackForProxy() {
        return new ItemStack(ModuleApplied.botaniaInfusionBlockAssembler);
    }

    @Override
    public String func_145825_b() {
        return "ae2.botania.infusion.assembler";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        // Every slot group is placed from config, so moving a slot means editing the infusion
        // assembler section rather than this code.
        return new ContainerAE2BaseAssembler<>(player, this)
                .setAmountPatternsSlotsInLine(AppliedAddonConfig.BotaniaInfusion.Assembler.amountPatternsInLine)
                .setPatternsSlotPos(AppliedAddonConfig.BotaniaInfusion.Assembler.posPatterns)
                .setCoreSlotPos(AppliedAddonConfig.BotaniaInfusion.Assembler.posCore)
                .setOutputSlotPos(AppliedAddonConfig.BotaniaInfusion.Assembler.posOut)
                .setInvSlotPos(AppliedAddonConfig.BotaniaInfusion.Assembler.posInv)
                .buildContainer(player);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The GUI gets a freshly built container, cast to the raw assembler type it expects.
        return new GuiAE2BotaniaInfusionAssembler(((ContainerAE2BaseAssembler) getServerGuiElement(player)));
    }

    @Override
    protected int getRecipeMana(FuckingRecipe<RecipeManaInfusion, RecipeHelperAE2BotaniaInfusion> recipe) {
        // The cost comes straight from getManaToConsume on the wrapped Botania recipe, without
        // scaling it by the amount of input the way the elven assembler does.
        return recipe.recipe.getManaToConsume();
    }
}
