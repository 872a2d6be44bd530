// Stand-in for IC2's InvSlotConsumableLiquidByList: a fluid-container slot limited to the listed fluids.
package ic2.core.block.invslot;

import ic2.core.block.TileEntityInventory;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraftforge.fluids.Fluid;

public class InvSlotConsumableLiquidByList extends InvSlotConsumableLiquid {
    private final Set<Fluid> acceptedFluids;

    public InvSlotConsumableLiquidByList(TileEntityInventory base, String name, int oldStartIndex, int count, Fluid... fluids) {
        super(base, name, oldStartIndex, count);
        this.acceptedFluids = new HashSet<>(Arrays.asList(fluids));
    }

    public InvSlotConsumableLiquidByList(TileEntityInventory base, String name, int oldStartIndex, Access access, int count, InvSide preferredSide, OpType opType, Fluid... fluids) {
        super(base, name, oldStartIndex, access, count, preferredSide, opType);
        this.acceptedFluids = new HashSet<>(Arrays.asList(fluids));
    }

    @Override
    protected boolean acceptsLiquid(Fluid fluid) {
        return acceptedFluids.contains(fluid);
    }
}
