// Stand-in for IC2's TileEntityBlock: facing/active, onLoaded once on the first tick after validate, onUnloaded, client/server update hooks.
package ic2.core.block;

import ic2.api.network.INetworkDataProvider;
import ic2.api.network.INetworkUpdateListener;
import ic2.api.tile.IWrenchable;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public abstract class TileEntityBlock extends TileEntity implements IWrenchable, INetworkDataProvider, INetworkUpdateListener {
    protected short facing;
    protected boolean active;
    public boolean loaded;

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        facing = nbt.func_74765_d("facing");
        active = nbt.func_74767_n("active");
    }

    @Override
    public void func_145841_b(NBTTagCompound nbt) {
        super.func_145841_b(nbt);
        nbt.func_74777_a("facing", facing);
        nbt.func_74757_a("active", active);
    }

    @Override
    public void func_145843_s() {
        if (loaded) {
            loaded = false;
            onUnloaded();
        }
        super.func_145843_s();
    }

    @Override
    public void onChunkUnload() {
        if (loaded) {
            loaded = false;
            onUnloaded();
        }
        super.onChunkUnload();
    }

    /** Called once on the first tick after the tile was validated in a world (as IC2 schedules it). */
    public void onLoaded() {}

    public void onUnloaded() {}

    @Override
    public void func_145845_h() {
        if (!loaded && field_145850_b != null) {
            loaded = true;
            onLoaded();
        }
        if (field_145850_b != null && field_145850_b.field_72995_K) {
            updateEntityClient();
        } else {
            updateEntityServer();
        }
    }

    protected void updateEntityServer() {}

    protected void updateEntityClient() {}

    public boolean getActive() {
        return active;
    }

    /**
     * Only sets the field here; IC2's version also sends the new state to clients through its
     * network manager when it changes.
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public short getFacing() {
        return facing;
    }

    @Override
    public void setFacing(short facing) {
        this.facing = facing;
    }

    @Override
    public boolean wrenchCanSetFacing(EntityPlayer player, int side) {
        return false;
    }

    @Override
    public boolean wrenchCanRemove(EntityPlayer player) {
        return true;
    }

    @Override
    public float getWrenchDropRate() {
        return 1.0F;
    }

    @Override
    public ItemStack getWrenchDrop(EntityPlayer player) {
        return new ItemStack(func_145838_q(), 1, func_145832_p());
    }

    @Override
    public List<String> getNetworkedFields() {
        List<String> ret = new ArrayList<>();
        ret.add("active");
        ret.add("facing");
        return ret;
    }

    @Override
    public void onNetworkUpdate(String field) {}
}
