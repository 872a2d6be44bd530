/*
 * Stores one wireless hub entry, a block position with an optional name and item stack, and writes
 * it to NBT and reads it back under the keys posX, posY, posZ, name and itemStack. getTileEntity
 * first checks through isChunkNotLoaded that the position can be queried, and only then asks the
 * world for the tile there. It returns that tile only if it is a TileWireless and func_145837_r is
 * false. Equality and hashing look only at the three coordinates, so entries with different names
 * or stacks at the same position count as duplicates in sets and maps.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc.component.wireless_hub;

import java.util.Objects;

import javax.annotation.Nullable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.val;

import net.bdew.ae2stuff.machines.wireless.TileWireless;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.nbt.INBTWritable;

@Getter
@Setter
@NoArgsConstructor
public class WirelessEntity implements INBTWritable {

    /**
     * These coordinates alone decide equals and hashCode, so changing them while the entry sits in
     * a hash-based collection makes it unreachable there.
     */
    private int posX, posY, posZ;
    private String name;
    /**
     * May be null; hasItemStack reports this.
     */
    private ItemStack itemStack;

    public WirelessEntity(int posX, int posY, int posZ, ItemStack itemStack) {
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
        this.itemStack = itemStack;
    }

    @Override
    public void writeToNBT(NBTTagCompound nbt) {
        nbt.func_74768_a("posX", posX);
        nbt.func_74768_a("posY", posY);
        nbt.func_74768_a("posZ", posZ);
        nbt.func_74778_a("name", name);
        // Written through StackUtils with an int amount; readFromNBT must read it with the
        // matching loader.
        nbt.func_74782_a("itemStack", StackUtils.writeStackToNBTIntAmount(itemStack));
    }

    @Override
    public void readFromNBT(NBTTagCompound nbt) {
        posX = nbt.func_74762_e("posX");
        posY = nbt.func_74762_e("posY");
        posZ = nbt.func_74762_e("posZ");
        name = nbt.func_74779_i("name");
        itemStack = StackUtils.loadStackFromNBTIntAmount(nbt.func_74775_l("itemStack"));
    }

    /**
     * True when there is no world, or when func_72899_e reports the stored position as not
     * present.
     */
    public boolean isChunkNotLoaded(World world) {
        return world == null || !world.func_72899_e(posX, posY, posZ);
    }

    @Nullable
    public TileWireless getTileEntity(World world) {
        // A null world or an unloaded position returns null before the world is asked for a tile.
        if (isChunkNotLoaded(world)) return null;

        val te = world.func_147438_o(posX, posY, posZ);

        if (te instanceof TileWireless) {
            val wireless = (TileWireless) te;

            // A TileWireless for which func_145837_r is true also gives null, as does any other
            // tile type.
            if (!te.func_145837_r()) {
                return wireless;
            }
        }

        return null;
    }

    public boolean hasItemStack() {
        return itemStack != null;
    }

    /**
     * The new entry shares the same ItemStack object, so changes to the stack show in both
     * entries.
     */
    public WirelessEntity copy() {
        val entity = new WirelessEntity();

        entity.posX = posX;
        entity.posY = posY;
        entity.posZ = posZ;
        entity.name = name;
        entity.itemStack = itemStack;

        return entity;
    }

    /**
     * Compares coordinates only: entries at (1, 2, 3) with different names are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WirelessEntity that = (WirelessEntity) o;
        return posX == that.posX && posY == that.posY && posZ == that.posZ;
    }

    @Override
    public int hashCode() {
        return Objects.hash(posX, posY, posZ);
    }
}
