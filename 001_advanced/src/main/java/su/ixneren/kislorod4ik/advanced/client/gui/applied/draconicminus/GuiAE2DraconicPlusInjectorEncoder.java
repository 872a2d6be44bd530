/*
 * Encoder screen for fusion-injector recipes that gives the base encoder its texture,
 * patterns-per-line count, save, delete and cross button positions, and background size, all taken
 * from the DraconicPlusInjector encoder section of the config.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.draconicminus;

import lombok.AccessLevel;
import lombok.Getter;

import net.minecraft.util.ResourceLocation;

import su.ixneren.draconicplus.common.interfaces.IFusionRecipe;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2BaseEncoder;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.applied.draconicplus.RecipeHelperAE2DraconicPlusInjector;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.draconicplus.TileAE2DraconicPlusInjectorEncoder;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class GuiAE2DraconicPlusInjectorEncoder extends GuiAE2BaseEncoder<IFusionRecipe, RecipeHelperAE2DraconicPlusInjector, TileAE2DraconicPlusInjectorEncoder, ContainerAE2One2OneEncoder<IFusionRecipe, RecipeHelperAE2DraconicPlusInjector, TileAE2DraconicPlusInjectorEncoder>> {

    /**
     * The texture is resolved once, when the class loads, in the metaadvanced domain.
     */
    public static final ResourceLocation BG = new ResourceLocation("metaadvanced", AppliedAddonConfig.DraconicPlusInjector.Encoder.textureGui);

    /**
     * Lombok generates a protected getAmountPatternsSlotsInLine() for this field, and its value is
     * copied from config when each screen is constructed.
     */
    @Getter(AccessLevel.PROTECTED) private final int amountPatternsSlotsInLine = AppliedAddonConfig.DraconicPlusInjector.Encoder.amountPatternsInLine;

    public GuiAE2DraconicPlusInjectorEncoder(ContainerAE2One2OneEncoder<IFusionRecipe, RecipeHelperAE2DraconicPlusInjector, TileAE2DraconicPlusInjectorEncoder> container) {
        super(container, BG);
    }

    @Override
    protected Cords.Cord getPosBtnSave() {
        return AppliedAddonConfig.DraconicPlusInjector.Encoder.posBtnSave;
    }

    @Override
    protected Cords.Cord getPosBtnDelete() {
        return AppliedAddonConfig.DraconicPlusInjector.Encoder.posBtnDelete;
    }

    @Override
    protected Cords.Cord getPosBtnCross() {
        return AppliedAddonConfig.DraconicPlusInjector.Encoder.posBtnCross;
    }

    @Override
    protected void initSettings() {
        // Only the background size is configured here; unlike the assembler screen, no slot or
        // progress bar settings are made.
        setBackground(AppliedAddonConfig.DraconicPlusInjector.Encoder.guiSize);
    }

}
