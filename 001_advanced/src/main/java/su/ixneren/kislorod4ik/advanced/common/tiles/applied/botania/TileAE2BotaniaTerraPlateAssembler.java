/*
 * Tile entity for an assembler that runs terra plate recipes, using the shared terra plate recipe
 * helper and a mana capacity from the terra plate assembler config. The recipe type is
 * BotaniaTerraPlateRecipe, not a Botania API class. It gives a stack of its block to the parent,
 * uses a fixed name key, and builds a server container with every slot placed from config. The
 * client GUI wraps that same container, and each recipe's cost is read from the recipe's mana
 * field.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.botania;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.botania.GuiAE2BotaniaTerraPlateAssembler;
import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.applied.botania.RecipeHelperAE2BotaniaTerraPlate;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.tweaker.botania.terraPlate.BotaniaTerraPlateRecipe;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class TileAE2BotaniaTerraPlateAssembler extends TileAE2BotaniaAssembler<BotaniaTerraPlateRecipe, RecipeHelperAE2BotaniaTerraPlate> {
    public TileAE2BotaniaTerraPlateAssembler() {
        // The capacity comes from the terra plate config section. It bounds how much mana this
        // tile can hold for the costs returned below.
        super(RecipeHelperAE2BotaniaTerraPlate.getInstance(), AppliedAddonConfig.BotaniaTerraPlate.Assembler.manaCapacity);
    }

    @Override
    protected ItemStack getStackForProxy() {
        return new ItemStack(ModuleApplied.botaniaTerraPlateBlockAssembler);
    }

    @Override
    public String func_145825_b() {
        return "ae2.botania.terraPlate.assembler";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        // The slot layout follows the same pattern as the other Botania assemblers but reads the
        // terra plate section of AppliedAddonConfig.
        return new ContainerAE2BaseAssembler<>(player, this)
                .setAmountPatternsSlotsInLine(AppliedAddonConfig.BotaniaTerraPlate.Assembler.amountPatternsInLine)
                .setPatternsSlotPos(AppliedAddonConfig.BotaniaTerraPlate.Assembler.posPatterns)
                .setCoreSlotPos(AppliedAddonConfig.BotaniaTerraPlate.Assembler.posCore)
                .setOutputSlotPos(AppliedAddonConfig.BotaniaTerraPlate.Assembler.posOut)
                .setInvSlotPos(AppliedAddonConfig.BotaniaTerraPlate.Assembler.posInv)
                .buildContainer(player);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The GUI is handed a newly built server container, cast to the raw assembler type.
        return new GuiAE2BotaniaTerraPlateAssembler(((ContainerAE2BaseAssembler) getServerGuiElement(player)));
    }

    @Override
    protected int getRecipeMana(FuckingRecipe<BotaniaTerraPlateRecipe, RecipeHelperAE2BotaniaTerraPlate> recipe) {
        // The cost is the recipe's public mana field, read directly because
        // BotaniaTerraPlateRecipe exposes it as a field and not through a getter.
        return recipe.recipe.mana;
    }
}
