/*
 * Server handler that moves fluid for one container item between the player's cursor stack and a
 * chosen tank of the open forestry chip fabric. It reads the cursor stack and container on the
 * server and returns quietly if either is missing. The resulting item then goes back to the
 * cursor, into the inventory, or onto the ground.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Data;

import net.minecraft.item.ItemStack;
import net.minecraft.entity.player.EntityPlayerMP;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.IFluidContainerItem;
import org.apache.commons.lang3.tuple.ImmutablePair;
import su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric.TileChipFabricForestry;
import su.ixneren.kislorod4ik.advanced.common.utils.fluid.FluidUtil;

@Data
@ElegantPacket
public final class C2SFluidTankTransfer implements
        ClientToServerPacket {
    private final int type, tankType;
    private final ItemStack currentStack;

    /**
     * Moves fluid between the cursor stack and tank tankType of the open forestry chip fabric:
     * type 0 fills one container on the cursor from the tank, type 1 pours one into the tank.
     */
    public void onReceive(EntityPlayerMP player) {
        ItemStack cursor = player.field_71071_by.func_70445_o();
        if (cursor == null || !(player.field_71070_bA instanceof ContainerBase<?> container)
            || !(container.tile instanceof TileChipFabricForestry fabric)) return;
        FluidTank[] tanks = fabric.getTankGroup().getTanks();
        // The tank index comes from the client, so it is bounds-checked: with two tanks, only 0
        // and 1 pass.
        if (tankType < 0 || tankType >= tanks.length) return;
        FluidTank tank = tanks[tankType];
        ItemStack result;
        if (type == 0) {
            ImmutablePair<Integer, ItemStack> filled = FluidUtil.fillStack(cursor, tank.getFluid());
            // Nothing happens unless fillStack produced a stack and a positive amount. Only that
            // amount is then drained from the tank.
            if (filled.right == null || filled.left <= 0) return;
            tank.drain(filled.left, true);
            result = filled.right;
        } else if (type == 1) {
            // Works on a one-item copy, so the cursor stack is untouched unless the transfer
            // succeeds. The cursor loses that item only at the end.
            ItemStack one = cursor.func_77946_l();
            one.field_77994_a = 1;
            FluidStack fluid;
            if (one.func_77973_b() instanceof IFluidContainerItem item) {
                fluid = item.getFluid(one);
                // Uses a simulated fill first. The real fill then returns how much the tank took,
                // and only that much is drained from the item. With 1000 mB in the item and 400 mB
                // of room, 400 mB moves.
                if (fluid == null || tank.fill(fluid, false) <= 0) return;
                item.drain(one, tank.fill(fluid, true), true);
                result = one;
            } else {
                fluid = FluidContainerRegistry.getFluidForFilledItem(one);
                // Registry containers move all or nothing: a 1000 mB container facing 400 mB of
                // room returns here.
                if (fluid == null || tank.fill(fluid, false) != fluid.amount) return;
                tank.fill(fluid, true);
                result = FluidContainerRegistry.drainFluidContainer(one);
            }
        } else {
            return;
        }
        // With one item on the cursor, the count drops to 0 and the result replaces the cursor
        // stack. Otherwise the result goes into the inventory, or is dropped when it doesn't fit.
        if (--cursor.field_77994_a <= 0) {
            player.field_71071_by.func_70437_b(result);
        } else if (result != null && !player.field_71071_by.func_70441_a(result)) {
            player.func_71019_a(result, false);
        }
        player.func_71113_k();
        fabric.func_70296_d();
    }
}
