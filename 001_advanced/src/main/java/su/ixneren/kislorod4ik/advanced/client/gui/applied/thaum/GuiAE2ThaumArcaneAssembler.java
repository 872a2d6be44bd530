/*
 * Configures the arcane assembler screen from AppliedAddonConfig and adds two kinds of overlays.
 * When the wand slot holds a casting wand, it draws one vertical vis pot per primal aspect. Each
 * pot fills from the bottom in the aspect's colour in proportion to stored vis and has a tooltip
 * showing the amount, the maximum and the consumption percentage. It also appends a helper icon to
 * the left column, whose tooltip shows the tile's vis generation rate and amount.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.thaum;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.Arrays;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.applied.thaum.RecipeHelperAE2ThaumArcane;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.common.invslot.thaum.InvSlotThaumWand;
import su.ixneren.kislorod4ik.advanced.common.thaum.AspectUtilsFast;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.thaum.TileAE2ThaumArcaneAssembler;
import su.ixneren.kislorod4ik.advanced.common.utils.Langs;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.crafting.IArcaneRecipe;
import thaumcraft.common.items.wands.ItemWandCasting;

public class GuiAE2ThaumArcaneAssembler extends GuiAE2BaseAssembler<IArcaneRecipe, RecipeHelperAE2ThaumArcane, TileAE2ThaumArcaneAssembler,ContainerAE2BaseAssembler<IArcaneRecipe, RecipeHelperAE2ThaumArcane, TileAE2ThaumArcaneAssembler>> {

    private static final ResourceLocation BG = new ResourceLocation("metaadvanced", AppliedAddonConfig.ThaumArcane.Assembler.textureGui);

    public GuiAE2ThaumArcaneAssembler(ContainerAE2BaseAssembler<IArcaneRecipe, RecipeHelperAE2ThaumArcane, TileAE2ThaumArcaneAssembler> container) {
        super(container,BG);
    }

    @Override
    protected void initSettings() {
        this.setBackground(AppliedAddonConfig.ThaumArcane.Assembler.guiSize)
                .setSlot(AppliedAddonConfig.ThaumArcane.Assembler.slotFiller)
                .setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
                .setProgressBar(AppliedAddonConfig.ThaumArcane.Assembler.progressBar)
                .setProgressFillerDuplicate(AppliedAddonConfig.ThaumArcane.Assembler.progressBarFiller);
    }

    @Override
    protected void drawAdditionalForegroundElements(int mx, int my){
        super.drawAdditionalForegroundElements(mx,my);
        ItemStack stack = tile.wandSlots.get();
        ItemWandCasting wand = InvSlotThaumWand.getWithWand(stack);
        // Without a wand nothing is drawn, not even the pot tooltips.
        if (wand == null) return;


        bg.bind();
        Cords.Obj filler = AppliedAddonConfig.ThaumArcane.Assembler.visPotFiller;
        Cords.Cord to = AppliedAddonConfig.ThaumArcane.Assembler.visFirstPotPos;

        ObjectArrayList<Aspect> primalAspects = AspectUtilsFast.getPrimalAspects();
        // Raw vis and the maximum are both divided by 100 with integer truncation, so a raw 2599
        // shows as 25.
        int max = wand.getMaxVis(stack) / 100;
        for (int i = 0; i < primalAspects.size() ; i++) {
            Aspect aspect = primalAspects.get(i);
            int has = wand.getVis(stack,aspect) / 100;
            float waste = wand.getConsumptionModifier(stack,null,aspect,true);

            // Fill height is has*h/max capped at h: with h 30, has 25 and max 50, the pot fills 15
            // pixels.
            int height = has > 0
                    ? Math.min(filler.h,has * filler.h / max)
                    : 0;

            if (height > 0) {
                // diff is the empty top part; the texture's top height rows are drawn shifted down
                // by diff, so the fill rises from the bottom.
                int diff = filler.h - height;
                GL11.glColor4f(
                        (aspect.getColor() >> 16 & 255) / 255.0f,
                        (aspect.getColor() >> 8 & 255)  / 255.0f,
                        (aspect.getColor() & 255)       / 255.0f,
                        1.0F
                );
                // Pots sit side by side, each one filler width plus a 3-pixel gap apart.
                bg.render(
                        to.x + i * (3 + filler.w), to.y + diff,
                        filler.x, filler.y + 0,
                        filler.w, filler.h - diff
                );
            }
            // Added for every aspect, even an empty one; the waste modifier becomes a whole
            // percentage, so 0.85 shows as 85.
            drawAreaFrameTooltip(to.x + i * (3 + filler.w), to.y, filler.w, filler.h,
                    () -> Arrays.asList(
                            String.format("§%s%s / %s %s",aspect.getChatcolor(),has,max,aspect.getName()),
                            Langs.THAUM_VIS_WASTE.get((int)(waste * 100))
                    )

            );
        }

    }

    @Override
    protected void drawLeftHelpers(){
        super.drawLeftHelpers();
        HELPERS.bind().render(cordHelpers.x, helpersCurrentY, Cords.HELPER_THAUM_ESSENCE);
        drawAreaFrameTooltip(cordHelpers.x, helpersCurrentY, Cords.HELPER_THAUM_ESSENCE.w, Cords.HELPER_THAUM_ESSENCE.h,
                () -> Arrays.asList(
                        Langs.THAUM_VIS_GEN_TICK_RATE.get(tile.visGenerateTickRate),
                        Langs.THAUM_VIS_GEN_AMOUNT.get(tile.visAmountPerGenerate)
                )
        );
        // Moves the running Y down by the icon height so the next helper, if any, stacks below
        // this one; super runs first, so this icon follows the inherited ones.
        helpersCurrentY += Cords.HELPER_THAUM_ESSENCE.h;
    }
}
