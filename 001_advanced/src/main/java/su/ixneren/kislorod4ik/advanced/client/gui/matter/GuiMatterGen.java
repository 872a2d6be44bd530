/*
 * Screen for a single matter generator whose variant comes from tile.typeMatterGen. That variant
 * sets both the recipe id returned by getRecipeCraftingId and the output stack drawn under the
 * progress bar. initSettings gives it a slot, a progress bar without duplicates and no energy bar.
 * getInfo adds energy figures to the list that the base class returns.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.matter;

import java.util.List;
import java.util.Locale;

import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBaseOld;
import su.ixneren.kislorod4ik.advanced.client.utils.INeiHandler;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.matter.ContainerMatterGen;
import su.ixneren.kislorod4ik.advanced.common.tiles.matter.TileMatterGen;
import su.ixneren.kislorod4ik.advanced.tweaker.matter.MatterRecipe;
import su.ixneren.kislorod4ik.advanced.utils.Utils;

public class GuiMatterGen extends GuiBaseOld<TileMatterGen, ContainerMatterGen> implements INeiHandler {

    public static final ResourceLocation BG_MATTER_GEN = new ResourceLocation("metaadvanced", "textures/gui/matterGen.png");


    public GuiMatterGen(ContainerMatterGen containerBaseMT) {
        super(containerBaseMT, BG_MATTER_GEN);
    }

    @Override
    public String getRecipeCraftingId() {
        // Locale.ROOT keeps the lowercase id the same on every system locale; for example, an ID
        // of "ABC" yields "metamatterabc".
        return "metamatter" + tile.typeMatterGen.getID().toLowerCase(Locale.ROOT);
    }

    @Override
    protected void initSettings() {
        this.setTypeEnergyBar(null)
                .setTypeProgressBar(TypeBarRender.HORIZONTAL_NO_DUPLICATE)
                .setSlot(Cords.MATTER_GEN_SLOT)
                .setBackground(Cords.MATTER_GEN_BG)
                .setInfoCord(Cords.MATTER_GEN_INFO)
                .setProgressBar(Cords.MATTER_GEN_PROGRESS_BAR)
                .setProgressFillerNoDuplicate(Cords.MATTER_GEN_PROGRESS_BAR_FILLER)
        ;
    }

    @Override
    protected void drawAdditionalForegroundElements(int mouseX, int mouseY) {
        //Outputs
        MatterRecipe recipe = tile.typeMatterGen.getRecipe();
        // Without a recipe nothing is drawn in this pass.
        if (recipe != null) {

            ItemStack out = recipe.outputStack;

            // Horizontal centre of the progress bar; for example, x 40 and w 24 give 52, so the
            // 16-pixel item is drawn at 44.
            int centerProgressBarX = Cords.MATTER_GEN_PROGRESS_BAR.x + Cords.MATTER_GEN_PROGRESS_BAR.w / 2;


            GL11.glPushMatrix();
            RenderHelper.func_74520_c();
            // Placed 5 pixels below the bar's bottom edge, with a null label.
            this.func_146982_a(out, centerProgressBarX - 8, Cords.MATTER_GEN_PROGRESS_BAR.y + Cords.MATTER_GEN_PROGRESS_BAR.h + 5, null);
            GL11.glPopMatrix();
        }
    }


    @Override
    protected List<String> getInfo() {
        // Lines are appended to the base class's list, so that list must be mutable.
        List<String> list = super.getInfo();
        list.add(I18n.func_135052_a("gui.MetaAdvanced.buffer", Utils.compressNumber(tile.energy)));
        list.add(I18n.func_135052_a("gui.MetaAdvanced.input", Utils.compressNumber(tile.inputEnergy)));
        // The label and the value go on two separate lines here, while the combiner screen joins
        // them on one.
        list.add(I18n.func_135052_a("gui.MetaAdvanced.energyPerOperation"));
        list.add(I18n.func_135052_a("gui.MetaAdvanced.energyPerOperation2", Utils.compressNumber(tile.energyPerOperation)));
        return list;
    }


}
