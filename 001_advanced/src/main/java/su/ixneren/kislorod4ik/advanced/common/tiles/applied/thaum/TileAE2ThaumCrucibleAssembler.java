/*
 * Assembles crucible recipes on TileAE2ThaumAssembler with the crucible recipe helper. Each craft
 * pays the recipe's aspects through payAspects, passing the crucible_discount key. Output is
 * raised by the crucible fortune auction share. The proxy stack is the crucible assembler block,
 * and the GUI uses the config layout with no extra slots.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.thaum;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.thaum.GuiAE2ThaumCrucibleAssembler;
import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.applied.thaum.RecipeHelperAE2ThaumCrucible;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

import thaumcraft.api.crafting.CrucibleRecipe;

public class TileAE2ThaumCrucibleAssembler extends TileAE2ThaumAssembler<CrucibleRecipe, RecipeHelperAE2ThaumCrucible> {


    public TileAE2ThaumCrucibleAssembler() {
        // Uses the crucible helper singleton, which the crucible encoder also uses.
        super(RecipeHelperAE2ThaumCrucible.getInstance());
    }

    @Override
    protected ItemStack getStackForProxy() {
        // Always the single crucible block; this assembler has no tiers.
        return new ItemStack(ModuleApplied.thaumCrucibleBlockAssembler);
    }

    @Override
    public String func_145825_b() {
        return "ae2.thaum.infusion.assembler";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        // All positions come from the crucible assembler config, and no slot is added beyond the
        // base ones.
        return new ContainerAE2BaseAssembler<>(player, this)
                .setAmountPatternsSlotsInLine(AppliedAddonConfig.ThaumCrucible.Assembler.amountPatternsInLine)
                .setPatternsSlotPos(AppliedAddonConfig.ThaumCrucible.Assembler.posPatterns)
                .setCoreSlotPos(AppliedAddonConfig.ThaumCrucible.Assembler.posCore)
                .setOutputSlotPos(AppliedAddonConfig.ThaumCrucible.Assembler.posOut)
                .setInvSlotPos(AppliedAddonConfig.ThaumCrucible.Assembler.posInv)
                .buildContainer(player);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The cast gives the GUI the exact generic container type it takes; it holds because
        // getServerGuiElement always builds a ContainerAE2BaseAssembler.
        return new GuiAE2ThaumCrucibleAssembler((ContainerAE2BaseAssembler<CrucibleRecipe, RecipeHelperAE2ThaumCrucible, TileAE2ThaumCrucibleAssembler>) getServerGuiElement(player));
    }

    /**
     * A craft takes the recipe's essentia from the grid, less the crucible_discount module.
     */
    @Override
    protected boolean payFor(FuckingRecipe<CrucibleRecipe, RecipeHelperAE2ThaumCrucible> recipe) {
        // Pays with the recipe's aspects field and returns payAspects' result, so false leaves the
        // craft unpaid.
        return payAspects(recipe.recipe.aspects, "crucible_discount");
    }

    @Override
    protected long getOutputCrafts(long crafts) {
        // The crucible fortune auction amount becomes an extra output share.
        return withExtraShare(crafts, upgradeSlots.getAuctionAmount("crucible_fortune_multiplier"));
    }
}
