/*
 * Container whose tile slots come from the tile's SmartGuiDataImpl description rather than fixed
 * code. Auto-initialisation is off, so the caller sets posInv through the chained setter and then
 * calls init; without posInv the player inventory is left out. createGui then builds the matching
 * GuiSmart reflectively.
 */
package su.ixneren.kislorod4ik.advanced.common.containers;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiSmart;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.utils.container.SmartGuiDataImpl;
import su.ixneren.kislorod4ik.advanced.common.utils.container.api.SmartGuiData;
import su.ixneren.kislorod4ik.advanced.common.utils.container.callback.CallbackSlot;

@SuppressWarnings({"rawtypes", "unchecked"})
@Getter
public class ContainerSmart<Tile extends TileEntity & IInventory> extends ContainerBase<Tile> {

    // Compile-time constant, so it already reads false while the super constructor runs
    @Getter(AccessLevel.PROTECTED)
    private final boolean needAutoInitSlots = false;
    protected final EntityPlayer player;
    @Setter
    @Accessors(chain = true)
    protected Cords.Cord posInv;

    public ContainerSmart(EntityPlayer player, Tile base) {
        super(player, base);
        this.player = player;
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        processUpgradeSlots();

        for (CallbackSlot data : SmartGuiDataImpl.of(tile)
            .getSlots(tile)) {
            placeSlots(data.mathCords(), data.slot, data.needRender);
        }
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return this.posInv;
    }

    // Must run after the constructor, once player is set.
    public ContainerSmart<Tile> init() {
        return initSlots(player);
    }

    // The GUI class needs a public constructor taking ContainerSmart and String; reflection
    // failures propagate as Throwable, and the upgrade helper flag is the negation of the data's
    // disable flag.
    public GuiSmart<Tile, ContainerSmart<Tile>> createGui(Class<? extends GuiSmart> clazz, SmartGuiData data) throws Throwable {

        return (GuiSmart) ((GuiSmart) clazz.getConstructor(ContainerSmart.class, String.class)
            .newInstance(this, data.getGuiPath()))
            .setBackground(data.getGuiSize())
            .setDisabledRenderEnergyHelper(data.isDisableRenderEnergyHelper())
            .setNeedRenderUpgradeHelper(!data.isDisableRenderUpgradeHelper());
    }
}
