/*
 * Client screen for the rune-altar pattern encoder. Unlike the elven and infusion encoders it
 * extends GuiAE2BaseEncoder directly, while still using the one-to-one encoder container. It
 * therefore provides itself the row width of the pattern grid, the positions of the save, delete
 * and cross buttons, and the background size. All of these values come from
 * AppliedAddonConfig.BotaniaRunic.Encoder.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.botania;

import lombok.AccessLevel;
import lombok.Getter;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2BaseEncoder;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.applied.botania.RecipeHelperAE2BotaniaRunic;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.botania.TileAE2BotaniaRunicEncoder;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

import vazkii.botania.api.recipe.RecipeRuneAltar;

public class GuiAE2BotaniaRunicEncoder extends GuiAE2BaseEncoder<
    RecipeRuneAltar,
    RecipeHelperAE2BotaniaRunic,
    TileAE2BotaniaRunicEncoder,
    ContainerAE2One2OneEncoder<RecipeRuneAltar, RecipeHelperAE2BotaniaRunic, TileAE2BotaniaRunicEncoder>> {

    /**
     * Public and a fixed path rather than a config value, so unlike the assemblers only size and
     * button positions follow config here.
     */
    public static final ResourceLocation BG =
        new ResourceLocation("metaadvanced", "textures/gui/applied/botaniaRunicEncoder.png");

    /**
     * Lombok generates a protected getAmountPatternsSlotsInLine() for the base class; the value is
     * copied from config when each screen instance is created.
     */
    @Getter(AccessLevel.PROTECTED) private final int amountPatternsSlotsInLine = AppliedAddonConfig.BotaniaRunic.Encoder.amountPatternsInLine;


    public GuiAE2BotaniaRunicEncoder(
        ContainerAE2One2OneEncoder<RecipeRuneAltar, RecipeHelperAE2BotaniaRunic, TileAE2BotaniaRunicEncoder> container
    ) {
        super(container, BG);
    }

    /**
     * Each button position getter returns the config Cord as is.
     */
    @Override
    protected Cords.Cord getPosBtnSave() {
        return AppliedAddonConfig.BotaniaRunic.Encoder.posBtnSave;
    }

    @Override
    protected Cords.Cord getPosBtnDelete() {
        return AppliedAddonConfig.BotaniaRunic.Encoder.posBtnDelete;
    }

    @Override
    protected Cords.Cord getPosBtnCross() {
        return AppliedAddonConfig.BotaniaRunic.Encoder.posBtnCross;
    }

    /**
     * Only the background size is set; this encoder configures no progress bar or filler slot.
     */
    @Override
    protected void initSettings() {
        setBackground(AppliedAddonConfig.BotaniaRunic.Encoder.guiSize);
    }
}
