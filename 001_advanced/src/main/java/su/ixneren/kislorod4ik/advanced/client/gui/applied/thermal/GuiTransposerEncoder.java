/*
 * Client screen for the Thermal Expansion transposer pattern encoder. It binds the one-to-one
 * encoder screen to transposer recipes, its helper and its tile, adding no logic.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.thermal;

import cofh.thermalexpansion.util.crafting.TransposerManager;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.thermal.RecipeAE2HelperTransposer;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.thermal.TileAE2TransposerEncoder;

public class GuiTransposerEncoder extends GuiAE2One2OneEncoder<TransposerManager.RecipeTransposer, RecipeAE2HelperTransposer, TileAE2TransposerEncoder> {

    /**
     * The amountPatternsInLine value from the caller is forwarded unchanged to the base screen,
     * which uses it for the pattern slot layout.
     */
    public GuiTransposerEncoder(ContainerAE2One2OneEncoder<TransposerManager.RecipeTransposer, RecipeAE2HelperTransposer, TileAE2TransposerEncoder> container, int amountPatternsInLine) {
        super(container, amountPatternsInLine);
    }
}
