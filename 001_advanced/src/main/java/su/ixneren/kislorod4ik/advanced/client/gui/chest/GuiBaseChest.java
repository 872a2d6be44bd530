package su.ixneren.kislorod4ik.advanced.client.gui.chest;

import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.common.containers.chest.ContainerBaseChest;
import su.ixneren.kislorod4ik.advanced.common.packets.C2SChestClick;
import su.ixneren.kislorod4ik.advanced.common.tiles.chest.TileEntityBaseChest;

/**
 * Base screen of the big chests. Stacks in these chests may pass the vanilla size limit, so a slot
 * click is played on the client container and sent as C2SChestClick with the full stack size
 * (the server answers with S2CC2SChestConfirmation) instead of the vanilla window click.
 */
public abstract class GuiBaseChest extends GuiBase<TileEntityBaseChest, ContainerBaseChest> {

    public static final ResourceLocation BG = new ResourceLocation("metaadvanced", "textures/gui/chest/gui_chest_advanced.png");

    private static short transactionID;

    public GuiBaseChest(ContainerBaseChest container) {
        this(container, BG);
    }

    public GuiBaseChest(ContainerBaseChest container, ResourceLocation bg) {
        super(container, bg);
    }

    @Override
    protected void func_146984_a(Slot slot, int slotId, int button, int mode) {
        if (slot != null) slotId = slot.field_75222_d;
        ItemStack result = container.func_75144_a(slotId, button, mode, field_146297_k.field_71439_g);
        new C2SChestClick(container.field_75152_c, slotId, button, mode, result, ++transactionID).sendToServer();
    }
}
