/*
 * Shows the creative chest screen with its own background texture and layout rectangle, and
 * reports the recipe id this screen uses for its NEI handler.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.chest.creative;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.chest.GuiBaseChest;
import su.ixneren.kislorod4ik.advanced.client.utils.INeiHandler;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.chest.creative.ContainerChestCreative;

public class GuiChestCreative extends GuiBaseChest implements INeiHandler {
    public static final ResourceLocation BG = new ResourceLocation("metaadvanced", "textures/gui/chest/gui_chest_creative.png");

    public GuiChestCreative(ContainerChestCreative container) {
        super(container, BG);
    }

    @Override
    protected void initSettings() {
        // The background size comes from the shared creative chest coordinates rather than from
        // the texture.
        setBackground(Cords.CREATIVE_CHEST_BG);
    }

    @Override
    public String getRecipeCraftingId() {
        return "metainfinitychest";
    }
}
