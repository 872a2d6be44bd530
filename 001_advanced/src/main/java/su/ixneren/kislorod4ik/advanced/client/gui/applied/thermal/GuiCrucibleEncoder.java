/*
 * Client screen for the Thermal Expansion crucible pattern encoder. It only fixes the generic
 * types of the one-to-one encoder screen to crucible recipes, with all behaviour inherited.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.thermal;

import cofh.thermalexpansion.util.crafting.CrucibleManager;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.thermal.RecipeHelperAE2Crucible;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.thermal.TileAE2CrucibleEncoder;

public class GuiCrucibleEncoder extends GuiAE2One2OneEncoder<CrucibleManager.RecipeCrucible, RecipeHelperAE2Crucible, TileAE2CrucibleEncoder> {

    /**
     * The row width is passed by the caller, whereas the Thaumcraft crucible screen reads it from
     * config.
     */
    public GuiCrucibleEncoder(ContainerAE2One2OneEncoder<CrucibleManager.RecipeCrucible, RecipeHelperAE2Crucible, TileAE2CrucibleEncoder> container, int amountPatternsInLine) {
        super(container, amountPatternsInLine);
    }
}
