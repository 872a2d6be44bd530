/*
 * Holds the wind rotor data of one wind generator, taken from the item in its rotor slot. The data
 * is null when the slot is empty or the rotor is broken. In NBT it is stored only by its config
 * name and restored by looking that name up in WindRotorConfig, so an unknown name leaves no
 * rotor.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.wind.component;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.kislorod4ik.advanced.common.items.rotor.ItemWindRotor;

import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.wind.TileEnergyWindGenerator;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.WindRotorConfig;

@RequiredArgsConstructor
public class RotorComponent {

    private static final WindRotorConfig CONFIG = WindRotorConfig.getInstance();
    @Getter
    private final TileEnergyWindGenerator tileEntity;
    @Getter
    private WindRotorConfig.Data rotor;

    public boolean hasRotor() {
        return rotor != null;
    }

    public boolean isRotorEmpty() {
        return !hasRotor();
    }

    /**
     * Takes the rotor of the stack in the rotor slot; an empty slot or a broken rotor leaves none.
     */
    public void update(ItemStack stack) {
        rotor = stack != null && stack.field_151002_e instanceof ItemWindRotor windRotor && !windRotor.isBroken(stack) ? windRotor.getData() : null;
    }

    public void writeToNBT(NBTTagCompound nbt) {
        // With no rotor no key is written, which readFromNBT reads back as no rotor.
        if(rotor != null)
            nbt.func_74778_a("rotor", rotor.getName());
    }

    public void readFromNBT(NBTTagCompound nbt) {
        if(!nbt.func_74764_b("rotor")) {
            this.rotor = null;
            return;
        }
        // If the current rotor already has the saved name, the lookup is skipped and the same data
        // object is kept.
        if(hasRotor() && rotor.getName().equals(nbt.func_74779_i("rotor"))) return;
        // A name missing from the config gives null.
        rotor = CONFIG.getData(nbt.func_74779_i("rotor")).orElse(null);
    }

}
