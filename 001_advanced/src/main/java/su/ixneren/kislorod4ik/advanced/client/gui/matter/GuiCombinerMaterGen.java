/*
 * Renders the combiner matter generator screen on top of the base layout set in initSettings. The
 * foreground pass draws the per-operation input requirement, then one output item for each
 * generator type whose label depends on tile.unCorrectSlot, then a pulsing highlight over an
 * incorrect slot and markers over filled slots. The pulse depends on state kept between frames:
 * lastTime is read at the start of the alpha step and overwritten at the end of each pass, so the
 * alpha changes in proportion to elapsed time. getInfo turns the same unCorrectSlot state into a
 * setting message followed by energy figures.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.matter;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBaseOld;
import su.ixneren.kislorod4ik.advanced.client.utils.INeiHandler;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.blocks.matter.EnumBlockMatterGen;
import su.ixneren.kislorod4ik.advanced.common.containers.matter.ContainerCombinerMatterGen;
import su.ixneren.kislorod4ik.advanced.common.tiles.matter.TileCombinerMatterGen;
import su.ixneren.kislorod4ik.advanced.tweaker.matter.MatterRecipe;
import su.ixneren.kislorod4ik.advanced.utils.Utils;

public class GuiCombinerMaterGen extends GuiBaseOld<TileCombinerMatterGen, ContainerCombinerMatterGen> implements INeiHandler {
    public static final ResourceLocation BG_COMBINER_MATTER_GEN = new ResourceLocation("metaadvanced", "textures/gui/combinerMatterGens.png");
    private final boolean hideInputSlots = false;
    /**
     * Timestamp of the previous foreground pass, set at construction so the first frame's alpha
     * step stays small.
     */
    private long lastTime = System.currentTimeMillis();
    private final long timerInputSlots = lastTime;
    /**
     * Highlight alpha, kept between 0.0 and 0.6; upAlpha holds the direction it is currently
     * moving in.
     */
    private float currentAlpha = 0.3f;
    private boolean upAlpha = true;


    public GuiCombinerMaterGen(ContainerCombinerMatterGen container) {
        super(container, BG_COMBINER_MATTER_GEN);
    }

    @Override
    public String getRecipeCraftingId() {
        return "metamatter";
    }

    /**
     * X of a generator slot, 30 pixels apart; for example, slot 2 gives the base x plus 60.
     */
    private static int mathXMatterGenSlot(int slot) {
        return Cords.COMBINER_MATTER_GEN_SLOTS.x + 30 * slot;
    }

    /**
     * The rest of the class treats -1 as correct and -2 as empty; a value of 0 or more is the
     * index of the offending slot.
     */
    private boolean isCorrect() {
        return tile.unCorrectSlot == -1;
    }

    @Override
    protected void drawAdditionalForegroundElements(int mouseX, int mouseY) {


        // The item row starts one pixel left of the info origin and 69 below it, and the text
        // labels are drawn 10 and 20 pixels above that row.
        int x = Cords.COMBINER_MATTER_INFO.x - 1;
        int y = Cords.COMBINER_MATTER_INFO.y + 69;
        int i = 0;
        //Inputs

        GL11.glPushMatrix();

        RenderHelper.func_74520_c();
        this.field_146289_q.func_78276_b(
                I18n.func_135052_a("gui.MetaAdvanced.giftPerOperations")
                , x + 3, y - 10, 16777215);
        // The requirement line and its stack appear only while the tile reports an input stack.
        if (tile.inputStack != null) {
            this.field_146289_q.func_78276_b(
                    "Требуется на 1 операцию:"
                    , x + 3, y - 20, 16777215);

            // A measured count string wider than 16 pushes the stack right by the excess, so a
            // result of 22 shifts it by 6 and a result of 10 shifts it by 0.
            int amountWidth = field_146289_q.func_78256_a(String.valueOf(tile.inputStackSize)) - 16;
            this.func_146982_a(tile.inputStack, x + 143 + Math.max(amountWidth, 0), y - 28, String.valueOf(tile.inputStackSize));

        }


        // x moves 19 for every enum constant, including types without a recipe, so each type keeps
        // a fixed column and a missing recipe leaves a gap.
        for (int k = 0; k < EnumBlockMatterGen.values().length; x += 19, k++) {
            EnumBlockMatterGen typeMatterGen = EnumBlockMatterGen.values()[k];
            MatterRecipe recipe = typeMatterGen.getRecipe();
            if (recipe != null) {
                ItemStack out = recipe.outputStack;
                // The label is the type's craftMatters entry when the setup is correct, a
                // formatted 0 when it is empty (-2), and a formatted -1 when a slot is wrong.
                this.func_146982_a(out, x, y,

                        tile.unCorrectSlot == -1 ? String.valueOf(tile.craftMatters[typeMatterGen.getIndex()]) : tile.unCorrectSlot == -2 ? "§60" : "§c-1"
                );

            }

            i++;
        }

        GL11.glPopMatrix();

        long currentTime = System.currentTimeMillis();


        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

        bg.bind();
        // Elapsed seconds since the last pass; for example, 50 ms adds or removes 0.05 alpha.
        float addAlpha = (currentTime - lastTime) / 1000f;
        // The direction flips only on the frame after a bound is reached, and the clamp stops
        // overshoot: at 0.58 with a 0.05 step the alpha becomes 0.6, and the next frame starts
        // falling.
        if (upAlpha) {
            if (currentAlpha >= 0.6f)
                upAlpha = false;
            currentAlpha = Math.min(0.6f, currentAlpha + addAlpha);
        } else {
            if (currentAlpha <= 0.0f)
                upAlpha = true;
            currentAlpha = Math.max(0.0f, currentAlpha - addAlpha);
        }

        // Only a real slot index gets the pulsing overlay; the -1 and -2 states skip it.
        if (tile.unCorrectSlot > -1) {

            x = mathXMatterGenSlot(tile.unCorrectSlot) - 1;
            y = Cords.COMBINER_MATTER_GEN_SLOTS.y - 1;
            GL11.glColor4f(1, 1, 1, currentAlpha);
            bg.render(x - 10, y, Cords.COMBINER_MATTER_UNCORRECT_SLOT);
            // The colour is reset to opaque so the slot markers drawn next are not faded.
            GL11.glColor4f(1, 1, 1, 1);

        }
        // Ten slots are checked, so noEmptyMatters must have at least ten entries.
        for (int k = 0; k < 10; k++) {

            x = mathXMatterGenSlot(k) - 1;
            y = Cords.COMBINER_MATTER_GEN_SLOTS.y - 1;


            if (tile.noEmptyMatters[k]) {
                // Slot 0 uses the fragment texture at its own x, while the other slots use the
                // full texture shifted 10 pixels left, the same offset as the incorrect-slot
                // overlay.
                if (k == 0)
                    bg.render(x, y, Cords.COMBINER_MATTER_CORRECT_SLOT_FRAGMENT);
                else
                    bg.render(x - 10, y, Cords.COMBINER_MATTER_CORRECT_SLOT);
            }


        }

        GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopMatrix();
        // Saved after drawing so the next frame measures its alpha step from this one.
        lastTime = currentTime;

    }

    @Override
    protected void initSettings() {
        // No energy bar is drawn, and progress uses the duplicate horizontal style with its own
        // filler.
        this.setTypeEnergyBar(null)
                .setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
                .setProgressBar(Cords.COMBINER_MATTER_PROGRESS_BAR)
                .setProgressFillerDuplicate(Cords.COMBINER_MATTER_PROGRESS_BAR_FILLER)
                .setBackground(Cords.COMBINER_MATTER_BG)
                .setInfoCord(Cords.COMBINER_MATTER_INFO);
    }

    @Override
    protected List<String> getInfo() {
        List<String> list = new ArrayList<>();


        // The key suffix follows the state: -2 selects machineSettingEmpty, -1 selects
        // machineSettingCorrect, and any slot index selects machineSettingUnCorrect.
        list.add(I18n.func_135052_a("gui.MetaAdvanced.machineSetting" + (tile.unCorrectSlot == -2 ? "Empty" : tile.unCorrectSlot == -1 ? "Correct" : "UnCorrect")));
        list.add(I18n.func_135052_a("gui.MetaAdvanced.buffer", Utils.compressNumber(tile.energy)));
        list.add(I18n.func_135052_a("gui.MetaAdvanced.input", Utils.compressNumber(tile.inputEnergy)));
        // Two translated strings are joined with a space on one line, and only the second receives
        // the compressed energy value.
        list.add(I18n.func_135052_a("gui.MetaAdvanced.energyPerOperation") + " " + I18n.func_135052_a("gui.MetaAdvanced.energyPerOperation2", Utils.compressNumber(tile.energyPerOperation)));
        return list;
    }

}
