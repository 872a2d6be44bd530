package su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.wind.component;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.wind.TileEnergyWindGenerator;

@RequiredArgsConstructor
public class AreaComponent {

    private final TileEnergyWindGenerator tileEntity;

    @Getter
    private double obstructedArea;
    @Getter
    private boolean obstructedByOtherRotor;

    /**
     * Looks over the rotor's disc: the square of the given radius around the generator, across its
     * facing. obstructedArea is the share of it that blocks fill; another wind generator in it
     * stops the rotor (the whole area counts as obstructed).
     */
    public void update(int radius) {
        boolean acrossX = tileEntity.getFacing() == 4 || tileEntity.getFacing() == 5;
        World world = tileEntity.func_145831_w();
        int blocked = 0;
        obstructedByOtherRotor = false;
        for (int a = -radius; a <= radius; a++) {
            for (int b = -radius; b <= radius; b++) {
                int x = tileEntity.field_145851_c + (acrossX ? 0 : a), y = tileEntity.field_145848_d + b, z = tileEntity.field_145849_e + (acrossX ? a : 0);
                if ((a != 0 || b != 0) && !world.func_147437_c(x, y, z)) {
                    blocked++;
                    obstructedByOtherRotor |= world.func_147438_o(x, y, z) instanceof TileEnergyWindGenerator;
                }
            }
        }
        int side = 2 * radius + 1;
        obstructedArea = obstructedByOtherRotor ? 1 : side > 1 ? (double) blocked / (side * side - 1) : 0;
    }

    public double getFreeArea() {
        // Assumes obstructedArea is a fraction from 0 to 1. For example, 0.3 obstructed gives 0.7
        // free area.
        return 1 - obstructedArea;
    }

    public void writeToNBT(NBTTagCompound nbt) {
        nbt.func_74780_a("obstructedArea", obstructedArea);
        nbt.func_74757_a("obstructedByOtherRotor", obstructedByOtherRotor);
    }

    public void readFromNBT(NBTTagCompound nbt) {
        // Missing tags read as 0 and false, meaning an unobstructed area.
        obstructedArea = nbt.func_74769_h("obstructedArea");
        obstructedByOtherRotor = nbt.func_74767_n("obstructedByOtherRotor");
    }

}
