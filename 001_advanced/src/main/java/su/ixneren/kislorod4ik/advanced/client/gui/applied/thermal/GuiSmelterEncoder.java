/*
 * Client screen for the Thermal Expansion smelter pattern encoder. It binds the one-to-one encoder
 * screen to smelter recipes and inherits everything else.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.thermal;

import cofh.thermalexpansion.util.crafting.SmelterManager;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.thermal.RecipeHelperAE2Smelter;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.thermal.TileAE2SmelterEncoder;

public class GuiSmelterEncoder extends GuiAE2One2OneEncoder<SmelterManager.RecipeSmelter, RecipeHelperAE2Smelter, TileAE2SmelterEncoder> {

    /**
     * The pattern slots per row are supplied by whoever creates the screen, not read from config
     * here.
     */
    public GuiSmelterEncoder(ContainerAE2One2OneEncoder<SmelterManager.RecipeSmelter, RecipeHelperAE2Smelter, TileAE2SmelterEncoder> container, int amountPatternsInLine) {
        super(container, amountPatternsInLine);
    }
}
