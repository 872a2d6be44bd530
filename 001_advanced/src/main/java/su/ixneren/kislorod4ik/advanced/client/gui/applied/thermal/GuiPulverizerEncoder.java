/*
 * Client screen for the Thermal Expansion pulverizer pattern encoder. It only binds the one-to-one
 * encoder screen to pulverizer recipes, its recipe helper and its tile, and adds no behaviour.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.thermal;

import cofh.thermalexpansion.util.crafting.PulverizerManager;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.thermal.RecipeHelperAE2Pulverizer;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.thermal.TileAE2PulverizerEncoder;

public class GuiPulverizerEncoder extends GuiAE2One2OneEncoder<PulverizerManager.RecipePulverizer, RecipeHelperAE2Pulverizer, TileAE2PulverizerEncoder> {

    /**
     * The caller chooses how many pattern slots form one row; the value is passed straight to the
     * base screen.
     */
    public GuiPulverizerEncoder(ContainerAE2One2OneEncoder<PulverizerManager.RecipePulverizer, RecipeHelperAE2Pulverizer, TileAE2PulverizerEncoder> container, int amountPatternsInLine) {
        super(container, amountPatternsInLine);
    }
}
