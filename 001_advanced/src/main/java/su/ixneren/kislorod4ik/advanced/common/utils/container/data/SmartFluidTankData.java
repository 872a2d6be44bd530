/*
 * Describes a fluid tank shown in a GUI, built from a field that carries SmartGui.FluidTank. It
 * copies the position, optional filler and render type, and getTank reads the tank from a given
 * tile.
 */
package su.ixneren.kislorod4ik.advanced.common.utils.container.data;

import java.lang.reflect.Field;

import lombok.SneakyThrows;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fluids.FluidTank;

import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.utils.container.ann.SmartGui;
import su.ixneren.kislorod4ik.advanced.common.utils.container.api.SmartGuiData;
import su.ixneren.kislorod4ik.advanced.common.utils.container.callback.CallbackTank;

public class SmartFluidTankData extends AbstractSmartData<CallbackTank> {

    public final Field field;
    public final Cords.Obj pos;
    public final Cords.Cord filler;
    public final TypeBarRender typeRender;


    public SmartFluidTankData(SmartGuiData parent, Field field) {
        super(parent, CallbackTank.class);
        SmartGui.FluidTank ann = field.getAnnotation(SmartGui.FluidTank.class);

        this.field = field;
        this.pos = Cords.Obj.of(ann.value());
        // Only a filler array of exactly two values gives a Cord; any other length leaves filler
        // null.
        this.filler = ann.filler().length == 2 ? Cords.Cord.of(ann.filler()) : null;
        this.typeRender = ann.type();
    }

    @SneakyThrows
    public FluidTank getTank(TileEntity tile) {
        // Reflection errors are rethrown unchecked by @SneakyThrows, and a field holding something
        // other than a FluidTank fails the cast.
        return (FluidTank) field.get(tile);
    }

}
