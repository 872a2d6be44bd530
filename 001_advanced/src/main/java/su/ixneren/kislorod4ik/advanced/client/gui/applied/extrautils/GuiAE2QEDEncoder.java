/*
 * QED encoder screen built on the one-to-one encoder GUI with vanilla IRecipe recipes. Its
 * texture, patterns per line and save, delete and cross button positions are all read from the
 * ThaumArcane encoder section of the config.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.extrautils;

import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.applied.extrautils.RecipeHelperAE2QED;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.extrautils.TileAE2QEDEncoder;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class GuiAE2QEDEncoder extends GuiAE2One2OneEncoder<IRecipe, RecipeHelperAE2QED, TileAE2QEDEncoder> {

    /**
     * The texture is resolved once, at class load, in the metaadvanced domain.
     */
    private static final ResourceLocation BG = new ResourceLocation("metaadvanced", AppliedAddonConfig.ThaumArcane.Encoder.textureGui);
    public GuiAE2QEDEncoder(ContainerAE2One2OneEncoder<IRecipe, RecipeHelperAE2QED, TileAE2QEDEncoder> container) {
        // Unlike the Ender IO encoders, this one takes its per-line count from config rather than
        // the caller, and it passes a texture as well.
        super(container, AppliedAddonConfig.ThaumArcane.Encoder.amountPatternsInLine, BG);
    }

    @Override
    protected Cords.Cord getPosBtnCross() {
        return AppliedAddonConfig.ThaumArcane.Encoder.posBtnCross;
    }

    @Override
    protected Cords.Cord getPosBtnDelete() {
        return AppliedAddonConfig.ThaumArcane.Encoder.posBtnDelete;
    }

    @Override
    protected Cords.Cord getPosBtnSave() {
        return AppliedAddonConfig.ThaumArcane.Encoder.posBtnSave;
    }

}
