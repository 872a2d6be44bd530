/*
 * Holds one consumer's energy settings keyed by its block coordinates: priority, limit and an
 * enabled flag. Settings round-trip through NBT, and in-place updates leave the coordinates
 * unchanged.
 */
package su.ixneren.kislorod4ik.advanced.common.energynet;

import lombok.AllArgsConstructor;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

/**
 * Lombok's all-args constructor takes x, y, z, priority, limit and enabled in field order, and
 * sets enabled from its argument rather than from the default.
 */
@AllArgsConstructor
public class ConsumerSetting {

    public final int x, y, z;

    public int priority;

    public double limit;

    public boolean enabled = true;

    /**
     * Leaves the field defaults: priority 0, limit 0.0 and enabled true.
     */
    public ConsumerSetting(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static ConsumerSetting of(TileEntity tile) {
        return new ConsumerSetting(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);
    }

    public static ConsumerSetting readFromNBT(NBTTagCompound tag) {
        ConsumerSetting instance = new ConsumerSetting(tag.func_74762_e("x"), tag.func_74762_e("y"), tag.func_74762_e("z"));
        instance.priority = tag.func_74762_e("priority");
        instance.limit = tag.func_74769_h("limit");
        // A tag with no enabled key reads as false here, unlike the true default of the coordinate
        // constructor.
        instance.enabled = tag.func_74767_n("enabled");

        return instance;
    }

    /**
     * Copies only the three mutable settings. The coordinates stay those of this instance, so
     * settings taken from another position can be applied here.
     */
    public void update(ConsumerSetting setting) {
        this.priority = setting.priority;
        this.limit = setting.limit;
        this.enabled = setting.enabled;
    }

    public NBTTagCompound writeToNBT() {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74768_a("x", x);
        tag.func_74768_a("y", y);
        tag.func_74768_a("z", z);
        tag.func_74768_a("priority", priority);
        tag.func_74780_a("limit", limit);
        tag.func_74757_a("enabled", enabled);

        return tag;
    }
}
