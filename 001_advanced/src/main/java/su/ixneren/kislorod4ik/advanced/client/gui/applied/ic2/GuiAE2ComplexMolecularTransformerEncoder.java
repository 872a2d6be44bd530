/*
 * Shows the complex molecular transformer encoder screen, plus the energy one operation of the
 * matching recipe would take. On each screen update, func_73876_c reads the tile's input slot
 * contents and takes the first registered complex recipe that accepts them, ignoring stack sizes.
 * That recipe's energy is cached in currentEnergyUse, and the foreground pass draws it only when
 * it is positive.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.client.utils.GuiUtils;
import su.ixneren.kislorod4ik.advanced.common.applied.ic2.RecipeHelperAE2ComplexMolecularTransformer;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.TileAE2ComplexMolecularEncoder;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.mt.ComplexMTRecipe;
import su.ixneren.kislorod4ik.advanced.tweaker.mt.ComplexMTRecipes;
import su.ixneren.kislorod4ik.advanced.utils.Utils;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class GuiAE2ComplexMolecularTransformerEncoder extends GuiAE2One2OneEncoder<ComplexMTRecipe, RecipeHelperAE2ComplexMolecularTransformer, TileAE2ComplexMolecularEncoder> {

    /**
     * Energy per operation for the current inputs, or -1 when the contents are null or no recipe
     * matches; it is 0 before the first update, which also keeps the label hidden.
     */
    protected double currentEnergyUse;

    public GuiAE2ComplexMolecularTransformerEncoder(ContainerAE2One2OneEncoder<ComplexMTRecipe, RecipeHelperAE2ComplexMolecularTransformer, TileAE2ComplexMolecularEncoder> inventorySlotsIn, int amountPatternsInLine) {
        super(inventorySlotsIn, amountPatternsInLine);
    }

    @Override
    protected void drawAdditionalForegroundElements(int mouseX, int mouseY) {
        super.drawAdditionalForegroundElements(mouseX, mouseY);
        if (this.currentEnergyUse > 0) {
            // Positioned from the first configured input slot: for a slot at (30, 40) the text is
            // centred at (110, 22), 80 right and 18 above.
            GuiUtils.drawCenteredString("§8Потребление: §e" + Utils.compressNumber(this.currentEnergyUse) + "EU",
                    AppliedAddonConfig.ComplexMolecularTransformer.Encoder.inputSlotsPos[0].x + 80,
                    AppliedAddonConfig.ComplexMolecularTransformer.Encoder.inputSlotsPos[0].y - 18);
        }
    }


    @Override
    public void func_73876_c() {
        super.func_73876_c();
        ItemStack[] inputStacks = ((TileAE2ComplexMolecularEncoder) tile).inputSlots.metaMods$getContents();
        double localEnergy = -1;
        if (inputStacks == null) {
            this.currentEnergyUse = -1;
            return;
        }
        for (ComplexMTRecipe recipe : ((ComplexMTRecipes) RecipesManager.getInstance().complexMTRecipes).recipes) {
            // Null recipes are skipped and the loop breaks on the first hit, so when several
            // recipes accept the same inputs the earliest in the list decides the shown energy.
            if (recipe != null && recipe.isCorrectWithoutStackSize(inputStacks)) {
                localEnergy = recipe.getEnergyPerOperation();
                break;
            }
        }
        this.currentEnergyUse = localEnergy;
    }

}
