/*
 * Draws the replicator assembler screen, whose recipes are item stacks paired with a Double.
 * Background, slot and the duplicated horizontal progress bar come from the Replicator.Assembler
 * config section in initSettings. Each foreground pass adds a tank showing the UU-matter fluid
 * stored in the tile.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2;

import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.applied.ic2.RecipeHelperAE2Replicator;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.TileAE2ReplicatorAssembler;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class GuiAE2ReplicatorAssembler extends GuiAE2BaseAssembler<Map.Entry<ItemStack, Double>, RecipeHelperAE2Replicator, TileAE2ReplicatorAssembler, ContainerAE2BaseAssembler<Map.Entry<ItemStack, Double>, RecipeHelperAE2Replicator, TileAE2ReplicatorAssembler>> {

    /**
     * Created at class initialization from the configured texture path, so that config value must
     * be loaded before this class is used.
     */
    private static final ResourceLocation BG = new ResourceLocation("metaadvanced", AppliedAddonConfig.Replicator.Assembler.textureGui);

    public GuiAE2ReplicatorAssembler(ContainerAE2BaseAssembler<Map.Entry<ItemStack, Double>, RecipeHelperAE2Replicator, TileAE2ReplicatorAssembler> inventorySlotsIn) {
        super(inventorySlotsIn, BG);
    }

    @Override
    protected void initSettings() {
        setBackground(AppliedAddonConfig.Replicator.Assembler.guiSize)
                .setSlot(AppliedAddonConfig.Replicator.Assembler.slotFiller)
                .setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
                .setProgressBar(AppliedAddonConfig.Replicator.Assembler.progressBar)
                .setProgressFillerDuplicate(AppliedAddonConfig.Replicator.Assembler.progressBarFiller);
    }

    @Override
    protected void drawAdditionalForegroundElements(int mouseX, int mouseY) {
        super.drawAdditionalForegroundElements(mouseX, mouseY);
        // The fluid comes from RecipesManager and the amount from the tile's matterAmount field,
        // so the tank shows what the client-side tile holds at draw time, inside the rectangle
        // configured as Replicator.Assembler.tank.
        drawTank(AppliedAddonConfig.Replicator.Assembler.tank, RecipesManager.getInstance().uuMatter, ((TileAE2ReplicatorAssembler) tile).matterAmount);
    }
}
