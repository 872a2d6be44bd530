/*
 * Shows the replicator encoder screen, built on the general encoder base rather than the
 * one-to-one encoder. Its texture, background size and patterns-per-line count come from the
 * Replicator.Encoder config. On each screen update, func_73876_c asks the replicator recipe data
 * how much matter the item in the input slot needs and caches it. The foreground pass prints that
 * amount below the input whenever it is positive.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2;

import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2BaseEncoder;
import su.ixneren.kislorod4ik.advanced.client.utils.GuiUtils;
import su.ixneren.kislorod4ik.advanced.common.applied.ic2.RecipeHelperAE2Replicator;
import su.ixneren.kislorod4ik.advanced.common.containers.ic2.ContainerAE2ReplicatorEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.TileAE2ReplicatorEncoder;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.utils.Utils;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class GuiAE2ReplicatorEncoder extends GuiAE2BaseEncoder<Map.Entry<ItemStack, Double>, RecipeHelperAE2Replicator, TileAE2ReplicatorEncoder, ContainerAE2ReplicatorEncoder> {

    /**
     * Matter needed for the current input stack, or -1 when the slot is empty; it is 0 before the
     * first update, so nothing is drawn until then.
     */
    protected double currentMatter;

    public GuiAE2ReplicatorEncoder(ContainerAE2ReplicatorEncoder inventorySlotsIn) {
        super(inventorySlotsIn, new ResourceLocation("metaadvanced", AppliedAddonConfig.Replicator.Encoder.textureGui));
    }

    @Override
    protected void initSettings() {
        // Only the background size is set here; no slot filler or progress bar is configured for
        // this screen.
        setBackground(AppliedAddonConfig.Replicator.Encoder.guiSize);
    }

    @Override
    protected int getAmountPatternsSlotsInLine() {
        return AppliedAddonConfig.Replicator.Encoder.amountPatternsInLine;
    }

    @Override
    protected void drawAdditionalForegroundElements(int mouseX, int mouseY) {
        super.drawAdditionalForegroundElements(mouseX, mouseY);
        if (this.currentMatter > 0) {
            // Centred 8 right of and 24 below posInput, e.g. an input at (40, 30) puts the text at
            // (48, 54).
            GuiUtils.drawCenteredString("§7Расход: §d" + Utils.compressFluid(this.currentMatter), AppliedAddonConfig.Replicator.Encoder.posInput.x + 8, AppliedAddonConfig.Replicator.Encoder.posInput.y + 24);
        }
    }


    @Override
    public void func_73876_c() {
        super.func_73876_c();
        ItemStack stack = ((TileAE2ReplicatorEncoder) this.tile).inputSlots.get();
        // An empty slot gives -1, which fails the positive check when drawing and hides the label.
        currentMatter = stack != null ? RecipesManager.getInstance().replicator.getAmountMatter(stack) : -1;
    }
}
