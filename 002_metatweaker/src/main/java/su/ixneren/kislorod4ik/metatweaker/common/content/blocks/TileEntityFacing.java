/*
 * Stores one facing value per block, saved under the NBT key "Facing". The update packet is built
 * from the same NBT write, and the client applies it through the same read path used when loading,
 * so both sides agree on facing.
 */
package su.ixneren.kislorod4ik.metatweaker.common.content.blocks;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

/**
 * Facing starts at 3, matching BlockCustom's default, until placement or NBT loading sets it.
 */
public class TileEntityFacing extends TileEntity {
    // 0,1:down,up; 2,3:north,south; 4,5:west,east
    private int facing = 3;

    @Override
    public Packet func_145844_m()
    {
        NBTTagCompound nbtTag = new NBTTagCompound();
        this.func_145841_b(nbtTag);
        // -1 fills the packet's type slot; onDataPacket ignores it and reads only the NBT.
        return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, -1, nbtTag);
    }
    @Override
    public void onDataPacket(NetworkManager networkManager, S35PacketUpdateTileEntity pkt)
    {
        func_145839_a(pkt.func_148857_g());
    }

    @Override
    public void func_145841_b(NBTTagCompound nbt) {
        super.func_145841_b(nbt);
        nbt.func_74768_a("Facing", getFacing());
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        setFacing(nbt.func_74762_e("Facing"));
    }

    public int getFacing() {
        return facing;
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }
}
