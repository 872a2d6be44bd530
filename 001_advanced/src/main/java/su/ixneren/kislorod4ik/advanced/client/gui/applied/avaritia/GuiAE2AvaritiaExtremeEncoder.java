/*
 * Client screen for the Avaritia extreme pattern encoder. Unlike the one-to-one encoder screens,
 * it extends the base encoder directly and answers its hooks itself. The hooks cover the save,
 * delete and cross button positions, the background size, and the number of pattern slots per row.
 * All but the texture are taken from the extreme encoder config section. Rendering and slot
 * handling remain in the base encoder.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.avaritia;

import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2BaseEncoder;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.applied.avarita.RecipeHelperAE2AvaritiaExtreme;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.avaritia.TileAE2AvaritiaExtremeEncoder;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class GuiAE2AvaritiaExtremeEncoder extends GuiAE2BaseEncoder<IRecipe, RecipeHelperAE2AvaritiaExtreme, TileAE2AvaritiaExtremeEncoder, ContainerAE2One2OneEncoder<IRecipe, RecipeHelperAE2AvaritiaExtreme, TileAE2AvaritiaExtremeEncoder>> {

    /**
     * The texture path is a literal here, not a config value as on the assembler screens, and the
     * field is public.
     */
    public static final ResourceLocation BG = new ResourceLocation("metaadvanced",
            "textures/gui/applied/avaritiaExtremeEncoder.png");

    /**
     * The row width is copied from config when each screen instance is built, so a changed setting
     * shows on the next screen opened.
     */
    private final int amountPatternsSlotsInLine = AppliedAddonConfig.AvaritiaExtreme.Encoder.amountPatternsInLine;

    public GuiAE2AvaritiaExtremeEncoder(
            ContainerAE2One2OneEncoder<IRecipe, RecipeHelperAE2AvaritiaExtreme, TileAE2AvaritiaExtremeEncoder> container) {
        super(container, BG);
    }

    @Override
    protected Cords.Cord getPosBtnSave() {
        // The position is read from config on every call, so it follows the current value of the
        // static config field.
        return AppliedAddonConfig.AvaritiaExtreme.Encoder.posBtnSave;
    }

    @Override
    protected Cords.Cord getPosBtnDelete() {
        return AppliedAddonConfig.AvaritiaExtreme.Encoder.posBtnDelete;
    }

    @Override
    protected Cords.Cord getPosBtnCross() {
        return AppliedAddonConfig.AvaritiaExtreme.Encoder.posBtnCross;
    }

    @Override
    protected void initSettings() {
        // Only the background size is set, and no progress bar or slot filler is configured for
        // this encoder.
        setBackground(AppliedAddonConfig.AvaritiaExtreme.Encoder.guiSize);
    }

    @Override
    protected int getAmountPatternsSlotsInLine() {
        // The value returned is the per-instance copy, not a fresh config read.
        return amountPatternsSlotsInLine;
    }

}
