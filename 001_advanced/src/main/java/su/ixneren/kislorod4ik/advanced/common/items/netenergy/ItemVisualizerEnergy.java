package su.ixneren.kislorod4ik.advanced.common.items.netenergy;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.StatCollector;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import su.ixneren.ar1ls.tcaddon.api.multipart.MultipartNozzleTile;
import su.ixneren.kislorod4ik.advanced.common.energynet.TypeEnergyConsumer;
import su.ixneren.kislorod4ik.advanced.common.items.MetaBaseItem;
import su.ixneren.kislorod4ik.advanced.common.tiles.energynet.TileBaseNetEnergy;

public class ItemVisualizerEnergy extends MetaBaseItem {
    public ItemVisualizerEnergy() {
        super("visualizerEnergy");
        func_77625_d(1);
    }

    /**
     * Ray-traces from the player's eye position along the look vector for up to 5 blocks. Returns
     * the hit only when it is a block; misses and entity hits give null.
     */
    public static MovingObjectPosition getLookingObject(EntityPlayer player) {
        double reachDistance = 5.0;
        // The start point is raised by the eye height, so the ray begins at the eyes rather than
        // the feet.
        Vec3 playerPos = Vec3.func_72443_a(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);
        Vec3 lookVec = player.func_70040_Z();
        Vec3 targetPos = playerPos.func_72441_c(lookVec.field_72450_a * reachDistance, lookVec.field_72448_b * reachDistance, lookVec.field_72449_c * reachDistance);

        World world = player.field_70170_p;
        MovingObjectPosition result = world.func_72933_a(playerPos, targetPos);

        if (result != null && result.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK) {
            return result;
        }

        return null;
    }

    @Override
    public void func_94581_a(IIconRegister iconRegister) {
        this.field_77791_bV = iconRegister.func_94245_a("metaadvanced:visualizerEnergy");
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List<String> lines, boolean advanced) {
        lines.add(StatCollector.func_74838_a("visualizer.tooltip.chunks"));
    }

    @Override
    public boolean onItemUseFirst(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        // The target comes from a fresh ray trace, not from the x, y, z arguments. A null result
        // ends the use with true.
        MovingObjectPosition obj = getLookingObject(player);
        if (obj == null) return true;
        TileEntity tile = world.func_147438_o(obj.field_72311_b, obj.field_72312_c, obj.field_72309_d);

        // On the client, this returns false only for energy-net tiles, typed consumers or
        // multipart nozzles, which lets the use continue. Every other block is reported as
        // handled.
        if (world.field_72995_K) {
            return !(tile instanceof TileBaseNetEnergy) &&
                    TypeEnergyConsumer.of(tile) == null &&
                    !(tile instanceof MultipartNozzleTile);
        }

        // On the server, every path returns true.
        if (!(player instanceof EntityPlayerMP)) return true;

        return true;
    }
}
