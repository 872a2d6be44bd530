/*
 * Client screen for the Avaritia compressor pattern encoder. It binds the one-to-one encoder GUI
 * to compressor recipes, their helper and the encoder tile, and adds no behaviour of its own.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.avaritia;

import fox.spiteful.avaritia.crafting.CompressorRecipe;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.avarita.RecipeHelperAE2AvaritiaCompressor;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.avaritia.TileAE2AvaritiaCompressorEncoder;

public class GuiAE2AvaritiaCompressorEncoder extends GuiAE2One2OneEncoder<CompressorRecipe, RecipeHelperAE2AvaritiaCompressor, TileAE2AvaritiaCompressorEncoder> {
    public GuiAE2AvaritiaCompressorEncoder(ContainerAE2One2OneEncoder<CompressorRecipe, RecipeHelperAE2AvaritiaCompressor, TileAE2AvaritiaCompressorEncoder> container, int amountPatternsInLine) {
        // The row width for pattern slots is supplied by the caller rather than read here.
        super(container, amountPatternsInLine);
    }
}
