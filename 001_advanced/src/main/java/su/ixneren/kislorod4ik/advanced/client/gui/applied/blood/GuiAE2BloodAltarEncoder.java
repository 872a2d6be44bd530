/*
 * Client screen for the Blood Magic altar pattern encoder. It binds the one-to-one encoder GUI to
 * altar recipes, their helper and tile.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.blood;

import WayofTime.alchemicalWizardry.api.altarRecipeRegistry.AltarRecipe;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.blood.RecipeHelperAE2BloodAltar;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.blood.TileAE2BloodAltarEncoder;

public class GuiAE2BloodAltarEncoder extends GuiAE2One2OneEncoder<AltarRecipe, RecipeHelperAE2BloodAltar, TileAE2BloodAltarEncoder> {
    public GuiAE2BloodAltarEncoder(ContainerAE2One2OneEncoder<AltarRecipe, RecipeHelperAE2BloodAltar, TileAE2BloodAltarEncoder> container, int amountPatternsInLine) {
        // Both arguments pass straight through, and the caller picks the row width.
        super(container, amountPatternsInLine);
    }
}
