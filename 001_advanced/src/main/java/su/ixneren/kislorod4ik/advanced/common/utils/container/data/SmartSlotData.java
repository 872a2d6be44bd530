/*
 * Describes a group of inventory slots, built from a field that carries SmartGui.Slots. It keeps
 * the raw coordinate array, the inLine value and the render flag, and getInvSlot reads the InvSlot
 * from a given tile.
 */
package su.ixneren.kislorod4ik.advanced.common.utils.container.data;

import ic2.core.block.invslot.InvSlot;

import java.lang.reflect.Field;

import lombok.SneakyThrows;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.common.utils.container.ann.SmartGui;
import su.ixneren.kislorod4ik.advanced.common.utils.container.api.SmartGuiData;
import su.ixneren.kislorod4ik.advanced.common.utils.container.callback.CallbackSlot;

public class SmartSlotData extends AbstractSmartData<CallbackSlot> {

    public final Field field;
    public final int[] cords;
    public final int inLine;
    public final boolean needRender;



    public SmartSlotData(SmartGuiData parent, Field field) {
        super(parent, CallbackSlot.class);
        SmartGui.Slots ann = field.getAnnotation(SmartGui.Slots.class);

        this.field = field;
        this.cords = ann.value();
        this.inLine = ann.inLine();
        this.needRender = ann.needRender();
    }

    @SneakyThrows
    public InvSlot getInvSlot(TileEntity tile) {
        // Reflection errors escape unchecked through @SneakyThrows, and a null field value comes
        // back as null.
        return (InvSlot) field.get(tile);
    }
}
