/*
 * Shows the molecular transformer encoder screen, with the energy one operation of the recipe for
 * the current input would cost. On each screen update, func_73876_c takes the single stack in the
 * tile's input slot and searches the registered molecular transformer recipes. The energy of the
 * first recipe whose input matches that stack is cached in currentEnergyUse. The foreground pass
 * draws it only when it is positive.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.client.utils.GuiUtils;
import su.ixneren.kislorod4ik.advanced.common.applied.ic2.RecipeHelperAE2MolecularTransformer;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.TileAE2MolecularEncoder;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.mt.MTRecipe;
import su.ixneren.kislorod4ik.advanced.tweaker.mt.MTRecipes;
import su.ixneren.kislorod4ik.advanced.utils.Utils;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class GuiAE2MolecularTransformerEncoder extends GuiAE2One2OneEncoder<MTRecipe, RecipeHelperAE2MolecularTransformer, TileAE2MolecularEncoder> {

    /**
     * Energy per operation for the current input stack, or -1 when the slot is empty or no recipe
     * matches; it starts at 0 before the first update, which also hides the label.
     */
    protected double currentEnergyUse;

    public GuiAE2MolecularTransformerEncoder(ContainerAE2One2OneEncoder<MTRecipe, RecipeHelperAE2MolecularTransformer, TileAE2MolecularEncoder> inventorySlotsIn, int amountPatternsInLine) {
        super(inventorySlotsIn, amountPatternsInLine);
    }

    @Override
    protected void drawAdditionalForegroundElements(int mouseX, int mouseY) {
        super.drawAdditionalForegroundElements(mouseX, mouseY);
        if (this.currentEnergyUse > 0) {
            // Centred 64 right of and 26 above the input slot, e.g. a slot at (20, 50) puts the
            // text at (84, 24).
            GuiUtils.drawCenteredString("§8Потребление: §e" + Utils.compressNumber(this.currentEnergyUse) + "EU", AppliedAddonConfig.MolecularTransformer.Encoder.inputSlotPos.x + 64, AppliedAddonConfig.MolecularTransformer.Encoder.inputSlotPos.y - 26);
        }
    }

    @Override
    public void func_73876_c() {
        super.func_73876_c();

        ItemStack inputStack = ((TileAE2MolecularEncoder) this.tile).inputSlots.get();
        double localEnergy = -1;
        if (inputStack == null) {
        	this.currentEnergyUse = -1;
        	return;
    	}
        for (MTRecipe recipe : ((MTRecipes) RecipesManager.getInstance().mtRecipes).recipes) {
            // The recipe's input stack is compared against the slot stack; the first non-null
            // match ends the search, and when none matches, the -1 set above stays and the label
            // is hidden.
            if (recipe != null && recipe.getInputStack().func_77969_a(inputStack)) {
                localEnergy = recipe.getEnergyPerOperation() ;
                break;
            }
        }
        this.currentEnergyUse = localEnergy;
    }
}
