package su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.wind.component;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.wind.TileEnergyWindGenerator;

@RequiredArgsConstructor
public class AreaComponent {

    private final TileEnergyWindGenerator tileEntity;

    @Getter
    private double obstructedArea;
    @Getter
    private boolean obstructedByOtherRotor;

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
