package su.ixneren.kislorod4ik.advanced.common.invslot.reactor;

import ic2.core.block.invslot.InvSlot;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.reactor.fluid.TileEnergyReactor;

/**
 * The 9 by 6 component grid of the fluid reactor, stored row by row (index = y * 9 + x); it takes
 * only what the reactor finds useful.
 */
public class InvSlotReactor extends InvSlot {
    public static final int WIDTH = 9;
    public static final int HEIGHT = 6;

    private final TileEnergyReactor reactor;

    public InvSlotReactor(TileEnergyReactor base) {
        super(base, "reactor", 0, Access.IO, WIDTH * HEIGHT);
        this.reactor = base;
    }

    public ItemStack get(int x, int y) {
        // x must be 0 to 8 and y 0 to 5; for example x 2, y 3 is index 29. An x past 8 lands in
        // the next row instead of failing.
        return get(y * WIDTH + x);
    }

    public void put(int x, int y, ItemStack stack) {
        put(y * WIDTH + x, stack);
    }

    @Override
    public boolean accepts(ItemStack stack) {
        // Null is refused before the reactor is asked about the stack.
        return stack != null && reactor.isUsefulItem(stack, true);
    }
}
