/*
 * Client screen for the Blood Magic alchemy pattern encoder. It binds the one-to-one encoder GUI
 * to alchemy recipes, their helper and tile, and adds nothing of its own.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.blood;

import WayofTime.alchemicalWizardry.api.alchemy.AlchemyRecipe;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.blood.RecipeHelperAE2BloodAlchemy;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.blood.TileAE2BloodAlchemyEncoder;

public class GuiAE2BloodAlchemyEncoder extends GuiAE2One2OneEncoder<AlchemyRecipe, RecipeHelperAE2BloodAlchemy, TileAE2BloodAlchemyEncoder> {
    public GuiAE2BloodAlchemyEncoder(ContainerAE2One2OneEncoder<AlchemyRecipe, RecipeHelperAE2BloodAlchemy, TileAE2BloodAlchemyEncoder> container, int amountPatternsInLine) {
        // Arguments go to the base unchanged, and the caller sets the pattern-slot row width.
        super(container, amountPatternsInLine);
    }
}
