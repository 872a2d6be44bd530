/*
 * Blood Magic alchemy variant of the blood assembler, which runs AlchemyRecipe patterns through
 * the alchemy recipe helper singleton. The constructor passes the configured tank capacity and two
 * property keys, one for discount and one for fortune multiplier, to the blood assembler base. The
 * server container takes its slot layout entirely from AppliedAddonConfig, and the client GUI
 * wraps that same container type. The essence each craft costs is read from the recipe itself.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.blood;

import WayofTime.alchemicalWizardry.api.alchemy.AlchemyRecipe;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.blood.GuiAE2BloodAlchemyAssembler;
import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.applied.blood.RecipeHelperAE2BloodAlchemy;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class TileAE2BloodAlchemyAssembler extends TileAE2BloodAssembler<AlchemyRecipe, RecipeHelperAE2BloodAlchemy> {

    public TileAE2BloodAlchemyAssembler() {
        // Along with the tank capacity, the two string keys are handed to the base for its
        // discount and fortune multiplier handling.
        super(RecipeHelperAE2BloodAlchemy.getInstance(), AppliedAddonConfig.BloodAlchemy.Assembler.tankCapacityAssembler,
            "blood_alchemy_discount", "blood_alchemy_fortune_multiplier");
    }

    @Override
    protected ItemStack getStackForProxy() {
        // Each call returns a new stack of the alchemy assembler block.
        return new ItemStack(ModuleApplied.bloodAlchemyBlockAssembler);
    }

    @Override
    public String func_145825_b() {
        return "ae2.blood.altar.assembler";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        // The builder chain sets pattern count per line, then the pattern, core, output and
        // inventory positions from config, before buildContainer(player) creates the container.
        return new ContainerAE2BaseAssembler<>(player, this)
                .setAmountPatternsSlotsInLine(AppliedAddonConfig.BloodAlchemy.Assembler.amountPatternsInLine)
                .setPatternsSlotPos(AppliedAddonConfig.BloodAlchemy.Assembler.posPatterns)
                .setCoreSlotPos(AppliedAddonConfig.BloodAlchemy.Assembler.posCore)
                .setOutputSlotPos(AppliedAddonConfig.BloodAlchemy.Assembler.posOut)
                .setInvSlotPos(AppliedAddonConfig.BloodAlchemy.Assembler.posInv).buildContainer(player);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // Builds a new server container and casts it to the type the GUI expects.
        return new GuiAE2BloodAlchemyAssembler(MiscUtils.cast(this.getServerGuiElement(player)));
    }

    @Override
    protected int getRecipeEssence(FuckingRecipe<AlchemyRecipe, RecipeHelperAE2BloodAlchemy> recipe) {
        // The base charges the recipe's getAmountNeeded value as its essence cost.
        return recipe.recipe.getAmountNeeded();
    }
}
