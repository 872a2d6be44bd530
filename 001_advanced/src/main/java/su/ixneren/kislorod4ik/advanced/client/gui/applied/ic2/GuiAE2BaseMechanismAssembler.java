/*
 * Draws the assembler screen shared by the basic mechanism machines. It stays generic over recipe,
 * recipe helper and tile types, so one class serves each of them. The background texture is read
 * from config and handed to the base assembler constructor. initSettings then fills in size, slot
 * and progress bar layout from the same config section.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class GuiAE2BaseMechanismAssembler<R, RH extends IRecipeHelper<R>, T extends TileAE2BaseAssembler<R, RH>>  extends GuiAE2BaseAssembler<R, RH, T, ContainerAE2BaseAssembler<R, RH, T>> {

    /**
     * Resolved once, when the class loads, so the configured texture path must already be loaded
     * by then; later config changes do not reach it.
     */
    private static final ResourceLocation BG = new ResourceLocation("metaadvanced", AppliedAddonConfig.BaseMechanism.Assembler.textureGui);

    public GuiAE2BaseMechanismAssembler(ContainerAE2BaseAssembler<R, RH, T> inventorySlotsIn) {
        super(inventorySlotsIn, BG);
    }
    @Override
    protected void initSettings() {
        setBackground(AppliedAddonConfig.BaseMechanism.Assembler.guiSize)
                .setSlot(AppliedAddonConfig.BaseMechanism.Assembler.slotFiller)
                .setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
                .setProgressBar(AppliedAddonConfig.BaseMechanism.Assembler.progressBar)
                .setProgressFillerDuplicate(AppliedAddonConfig.BaseMechanism.Assembler.progressBarFiller);
    }
}
