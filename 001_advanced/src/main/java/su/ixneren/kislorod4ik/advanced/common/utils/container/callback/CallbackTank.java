/*
 * Tank callback that resolves the Forge FluidTank for the tile from SmartFluidTankData. It copies
 * position, filler and render type into fields a handler may replace through the chained setters.
 */
package su.ixneren.kislorod4ik.advanced.common.utils.container.callback;

import lombok.Setter;
import lombok.experimental.Accessors;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fluids.FluidTank;

import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.utils.container.data.SmartFluidTankData;

@Accessors(chain = true)
public class CallbackTank extends AbstractCallback<SmartFluidTankData> {

    /**
     * Resolved once, at construction, and not replaceable afterwards.
     */
    public final FluidTank tank;

    @Setter
    public Cords.Obj pos;

    @Setter
    public Cords.Cord filler;

    @Setter
    public TypeBarRender typeRender;

    public CallbackTank(TileEntity tile, SmartFluidTankData data) {
        super(tile, data);
        this.tank = data.getTank(tile);
        this.pos = data.pos;
        this.filler = data.filler;
        this.typeRender = data.typeRender;
    }

}
