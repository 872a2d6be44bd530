/*
 * Item GUI for staffs, built on GuiItemBase with the InventoryStaffTeleportation inventory type
 * for every container type C. Callers pick the background texture through the constructor: the
 * teleportation texture by default, the soul spawner texture when the flag is true, or a texture
 * they supply. All three variants use the same BG_RECT in initSettings.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.item.staff;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.item.GuiItemBase;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.item.ContainerForItem;
import su.ixneren.kislorod4ik.advanced.common.containers.item.inventory.InventoryStaffTeleportation;

public class GuiBaseStaff<C extends ContainerForItem> extends GuiItemBase<InventoryStaffTeleportation, C> {

    private static final ResourceLocation BG = new ResourceLocation(
            "metaadvanced", "textures/gui/item/staff/gui_staff_teleportation.png");
    private static final ResourceLocation BG_SOUL_SPAWNER = new ResourceLocation(
            "metaadvanced", "textures/gui/item/staff/gui_staff_soul_spawner.png");
    private static final Cords.Obj BG_RECT = Cords.Obj.of(180, 129);

    public GuiBaseStaff(C containerForItem) {
        this(containerForItem, false);
    }

    public GuiBaseStaff(C containerForItem, boolean soulSpawner) {
        // The flag only chooses between the two built-in textures; everything else is shared.
        super(containerForItem, soulSpawner ? BG_SOUL_SPAWNER : BG);
    }

    /**
     * A custom texture still gets BG_RECT from initSettings, so it has to match that layout.
     */
    public GuiBaseStaff(C containerForItem, ResourceLocation res) {
        super(containerForItem, res);
    }

    @Override
    protected void initSettings() {
        setBackground(BG_RECT);
    }
}
