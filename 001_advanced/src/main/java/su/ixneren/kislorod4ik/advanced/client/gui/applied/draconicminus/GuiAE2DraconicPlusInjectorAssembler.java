/*
 * Draws the fusion-injector assembler screen: layout comes from the DraconicPlusInjector assembler
 * config, and over the base foreground it prints the tile's fusion tier and marks pattern slots
 * the tile cannot yet run. Each stored pattern is matched to a fusion recipe by its output. The
 * recipe's tier and ingredient count are compared with the tile's tier and injector count, and
 * failing slots get a cross and a tooltip of what is needed versus what the tile has.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.draconicminus;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import su.ixneren.draconicplus.common.interfaces.IFusionRecipe;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.applied.draconicplus.RecipeHelperAE2DraconicPlusInjector;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.draconicplus.TileAE2DraconicPlusInjectorAssembler;
import su.ixneren.kislorod4ik.advanced.common.utils.Langs;
import su.ixneren.kislorod4ik.advanced.common.utils.draconicplus.DraconicPlusRecipeUtils;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class GuiAE2DraconicPlusInjectorAssembler extends GuiAE2BaseAssembler<IFusionRecipe, RecipeHelperAE2DraconicPlusInjector, TileAE2DraconicPlusInjectorAssembler, ContainerAE2BaseAssembler<IFusionRecipe, RecipeHelperAE2DraconicPlusInjector, TileAE2DraconicPlusInjectorAssembler>> {

    private static final ResourceLocation BG = new ResourceLocation("metaadvanced", AppliedAddonConfig.DraconicPlusInjector.Assembler.textureGui);
    public GuiAE2DraconicPlusInjectorAssembler(ContainerAE2BaseAssembler<IFusionRecipe, RecipeHelperAE2DraconicPlusInjector, TileAE2DraconicPlusInjectorAssembler> container) {
        super(container, BG);
    }

    @Override
    protected void initSettings() {
        // The setters chain, and the duplicate horizontal bar type is paired with its own filler
        // sprite from config.
        setBackground(AppliedAddonConfig.DraconicPlusInjector.Assembler.guiSize)
                .setSlot(AppliedAddonConfig.DraconicPlusInjector.Assembler.slotFiller)
                .setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
                .setProgressBar(AppliedAddonConfig.DraconicPlusInjector.Assembler.progressBar)
                .setProgressFillerDuplicate(AppliedAddonConfig.DraconicPlusInjector.Assembler.progressBarFiller)
                ;
    }

    @Override
    protected void drawAdditionalForegroundElements(int mx, int my) {
        super.drawAdditionalForegroundElements(mx, my);
        Cords.Cord cord = AppliedAddonConfig.DraconicPlusInjector.Assembler.posLevelText;
        // A fixed label with Minecraft colour codes goes at the configured spot, and the tile's
        // tier name goes one 10-pixel line below it.
        fontRendererFive.func_78261_a("§eУровень§f:", cord.x, cord.y, 0);
        fontRendererFive.func_78261_a(DraconicPlusRecipeUtils.getFusionTierName(tile.currentTier), cord.x, cord.y + 10, 0);

        ItemStack[] patterns = tile.patternSlots.metaMods$getContents();

        // Standard alpha blending and a white tint let the cross sprite keep its own colours and
        // transparency.
        HELPERS.bind();
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        for (int i = 0; i < patterns.length; i++) {
            IFusionRecipe recipe = DraconicPlusRecipeUtils.findRecipeWithOutput(patterns[i]);
            if (recipe != null) {
                // A slot is blocked if the recipe tier exceeds the tile's tier, or if the recipe
                // has more ingredients than the tile has injectors; 8 ingredients against 6
                // injectors sets lowAmount only.
                boolean lowLevel = recipe.getRecipeTier() > tile.currentTier;
                boolean lowAmount = recipe.getRecipeIngredients().size() > tile.currentAmountInjectors;
                if (lowLevel || lowAmount) {
                    // Slots sit in 18-pixel cells, amountPatternsInLine per row, starting one
                    // pixel up and left of posPatterns: with posPatterns (8, 20), 9 per row and i
                    // = 10, x_ = 7 + 18 = 25 and y_ = 19 + 18 = 37.
                    int x_ = (AppliedAddonConfig.DraconicPlusInjector.Assembler.posPatterns.x - 1) + (18 * (i % AppliedAddonConfig.DraconicPlusInjector.Assembler.amountPatternsInLine));
                    int y_ = (AppliedAddonConfig.DraconicPlusInjector.Assembler.posPatterns.y - 1) + (18 * (i / AppliedAddonConfig.DraconicPlusInjector.Assembler.amountPatternsInLine));

                    // The 200-unit z shift puts the cross in front of slot items drawn at lower
                    // depth, and the reverse shift restores depth for later drawing.
                    GL11.glTranslated(0, 0, 200);
                    HELPERS.render(x_, y_, Cords.HELPER_CROSS_SLOT_FILLER_FULL);
                    GL11.glTranslated(0, 0, -200);
                    // The hover area starts one pixel up and left of the cross and ends where the
                    // cross ends; the lambda builds the list from this slot's lowLevel and
                    // lowAmount.
                    drawAreaFrameTooltip(x_ - 1, y_ - 1, Cords.HELPER_CROSS_SLOT_FILLER_FULL.w + 1, Cords.HELPER_CROSS_SLOT_FILLER_FULL.h + 1, () -> {
                        List<String> list = new ArrayList<>();
                        if (lowLevel) {
                            list.add(EnumChatFormatting.AQUA + recipe.getRecipeOutput(recipe.getRecipeCatalyst()).func_82833_r());
                            list.add(Langs.DRACONIC_MINUS_NOT_ENOUGH_LEVEL_NEED.get(DraconicPlusRecipeUtils.getFusionTierName(recipe.getRecipeTier())));
                            list.add(Langs.DRACONIC_MINUS_NOT_ENOUGH_LEVEL_YOUR.get(DraconicPlusRecipeUtils.getFusionTierName(tile.currentTier)));
                            if (lowAmount) {
                                // The blank line is added only when both shortfalls apply, to
                                // split the two sections.
                                list.add("");
                            }
                        }
                        if (lowAmount) {
                            list.add(Langs.DRACONIC_MINUS_NOT_ENOUGH_AMOUNT_NEED.get(recipe.getRecipeIngredients().size()));
                            list.add(Langs.DRACONIC_MINUS_NOT_ENOUGH_AMOUNT_YOUR.get(tile.currentAmountInjectors));
                        }
                        return list;
                    });
                }
            }
        }
        // Blending is turned off and the tint reset so later GUI drawing is not affected by the
        // state set above.
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
