package su.ixneren.kislorod4ik.advanced.client.nei.recipehandlers;

import codechicken.nei.api.API;
import codechicken.nei.recipe.TemplateRecipeHandler;

import lombok.Getter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.util.StatCollector;

import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.GuisNeiHandlerConfig;

/**
 * NEI recipe page of one of the mod's machines. recipeId is the id its machine screens open
 * (GuiCraftingRecipe.openRecipeGui); the background is a metaadvanced texture. postInit registers
 * the page with NEI, registerMetaNeiHandler ties a machine screen to it.
 */
public abstract class MetaTemplateRecipeHandler extends TemplateRecipeHandler {

    /**
     * Milliseconds for one pass of the progress arrow.
     */
    private static final long BAR_PERIOD = 2000L;

    @Getter
    private final String recipeId;
    private final String texture;

    public MetaTemplateRecipeHandler(String nameNei, String texture) {
        this.recipeId = nameNei;
        this.texture = texture;
    }

    public void postInit() {
        // Subclasses set up their transfer rects here, before the page is registered with NEI.
        loadMetaTransferRects();
        API.registerRecipeHandler(this);
        API.registerUsageHandler(this);
    }

    /**
     * The screen's recipe helper opens this page (unless the config names another).
     */
    public void registerMetaNeiHandler(Class<? extends GuiContainer> guiClass) {
        // A mapping already present, from the config or an earlier call, wins over this one.
        if (guiClass != null) GuisNeiHandlerConfig.map.putIfAbsent(guiClass, recipeId);
    }

    public abstract void loadMetaTransferRects();

    @Override
    public String getGuiTexture() {
        return "metaadvanced:textures/gui/" + texture;
    }

    @Override
    public String getRecipeName() {
        // For example, recipeId "compressor" is looked up as "nei.metaadvanced.compressor".
        return StatCollector.func_74838_a("nei.metaadvanced." + recipeId);
    }

    @Override
    public String getOverlayIdentifier() {
        // Overlay handlers registered under the same ident as recipeId fill their screens from
        // this page.
        return recipeId;
    }

    @Override
    public TemplateRecipeHandler newInstance() {
        // Every caller gets this same object with its recipe list emptied, not a fresh handler.
        arecipes.clear();
        return this;
    }

    /**
     * How far the progress arrow has run, 0..1, cycling with the clock.
     */
    public float getBarFactor() {
        // Runs from 0 up to just below 1. For example, a clock of 12500 ms gives 500 / 2000 =
        // 0.25.
        return (System.currentTimeMillis() % BAR_PERIOD) / (float) BAR_PERIOD;
    }
}
