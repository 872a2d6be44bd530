package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Getter;
import lombok.Setter;

/**
 * Mutable packet; the no-arg constructor lets it be filled field by field.
 */
@ElegantPacket
public class C2SChestClick implements ClientToServerPacket {

    @Getter @Setter
    private int windowId;
    @Getter @Setter
    private int slotNumber;
    @Getter @Setter
    private int mouseButton;
    @Getter @Setter
    private int modifier;
    /**
     * May be null; stackSize is then 0.
     */
    @Getter @Setter
    private net.minecraft.item.ItemStack itemStack;
    /**
     * Copied from the stack when the packet is built, so later changes to the stack are not
     * reflected here.
     */
    @Getter @Setter
    private int stackSize;
    @Getter @Setter
    private short transactionID;

    /**
     * Leaves every field at its default: 0, or null for the stack.
     */
    public C2SChestClick() {
    }

    public C2SChestClick(int windowId, int slotNumber, int mouseButton, int modifier,
                        net.minecraft.item.ItemStack itemStack, short transactionID
    ) {
        this.windowId = windowId;
        this.slotNumber = slotNumber;
        this.mouseButton = mouseButton;
        this.modifier = modifier;
        this.itemStack = itemStack;
        // Takes the size from the stack, or 0 when there is no stack.
        this.stackSize = itemStack != null ? itemStack.field_77994_a : 0;
        this.transactionID = transactionID;
    }
}
