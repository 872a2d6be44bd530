/*
 * Links a held tool to the energy-distributor network of the block the player looks at, and later
 * opens that network's dashboard from it. onItemUseFirst finds its own target through
 * getLookingObject, resolves the distributor from an energy-net block directly or through
 * findCovering, and stores it in the stack's "link" compound as dimension plus x, y, z.
 * func_77659_a opens the dashboard only when that compound is present, so linking has to come
 * first.
 */
package su.ixneren.kislorod4ik.advanced.common.items.netenergy;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.StatCollector;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import su.ixneren.ar1ls.tcaddon.api.multipart.MultipartNozzleTile;
import su.ixneren.kislorod4ik.advanced.MetaAdvanced;
import su.ixneren.kislorod4ik.advanced.common.energynet.TypeEnergyConsumer;
import su.ixneren.kislorod4ik.advanced.common.items.MetaBaseItem;
import su.ixneren.kislorod4ik.advanced.common.tiles.energynet.TileBaseNetEnergy;
import su.ixneren.kislorod4ik.advanced.common.tiles.energynet.TileEnergyDistributor;
import su.ixneren.kislorod4ik.advanced.common.utils.ItemNBTHelper;
import su.ixneren.kislorod4ik.advanced.modules.energynet.ModuleEnergyNet;

public class ItemVisualizerEnergy extends MetaBaseItem {
    public ItemVisualizerEnergy() {
        super("visualizerEnergy");
        func_77625_d(1);
    }

    /**
     * Traces a segment from the player's position, raised by func_70047_e() on y, 5 blocks along
     * the look vector; a look vector of (1, 0, 0) from (10, 64.62, 3) ends at (15, 64.62, 3). Only
     * a block hit is returned; a miss or any other hit type gives null.
     */
    public static MovingObjectPosition getLookingObject(EntityPlayer player) {
        double reachDistance = 5.0;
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
        // The x, y, z passed in are not used and the tile comes from this trace instead; with no
        // block within 5 blocks, the use ends with the stack unchanged.
        MovingObjectPosition obj = getLookingObject(player);
        if (obj == null) return true;
        TileEntity tile = world.func_147438_o(obj.field_72311_b, obj.field_72312_c, obj.field_72309_d);

        // With world.field_72995_K set nothing is written: energy-net blocks, consumers and
        // nozzles give false, and every other block gives true.
        if (world.field_72995_K) {
            return !(tile instanceof TileBaseNetEnergy) &&
                    TypeEnergyConsumer.of(tile) == null &&
                    !(tile instanceof MultipartNozzleTile);
        }

        if (!(player instanceof EntityPlayerMP)) return true;

        // The stack is linked to the distributor of the clicked block's network: an energy-net
        // block names it itself, a consumer (a nozzle through its multiblock) by the chunk it
        // stands in. Any other block leaves the stack as it was.
        TileEnergyDistributor root = tile instanceof TileBaseNetEnergy netTile ? netTile.getNetworkRoot() : findCovering(world, tile);
        // A new link replaces any earlier one, and when no root is found the old link stays. The
        // dimension written is always the clicked world's.
        if (root != null) {
            NBTTagCompound link = new NBTTagCompound();
            link.func_74768_a("dim", world.field_73011_w.field_76574_g);
            link.func_74768_a("x", root.field_145851_c);
            link.func_74768_a("y", root.field_145848_d);
            link.func_74768_a("z", root.field_145849_e);
            ItemNBTHelper.getOrCreateNbtData(stack).func_74782_a("link", link);
        }
        return true;
    }

    /**
     * A nozzle stands for its primary tile when that is a TileEntity, and a tile
     * TypeEnergyConsumer.of rejects gets null. The scan skips distributors whose func_145837_r()
     * is true and returns the first that covers the tile, so when several cover it the order of
     * world.field_147482_g decides.
     */
    private static TileEnergyDistributor findCovering(World world, TileEntity tile) {
        if (tile instanceof MultipartNozzleTile<?> nozzle && nozzle.getPrimaryTile() instanceof TileEntity primary) tile = primary;
        if (TypeEnergyConsumer.of(tile) == null) return null;
        for (Object object : world.field_147482_g) {
            if (object instanceof TileEnergyDistributor distributor && !distributor.func_145837_r() && distributor.covers(tile)) {
                return distributor;
            }
        }
        return null;
    }

    /**
     * Right-clicking the air with a linked visualizer opens the network dashboard. Its screen lives
     * on the client only (GUI id 2 has no server side); the server keeps sending it statistics.
     */
    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // Tag type 10 is an NBT compound. Math.floor keeps negative positions right: x = -3.4
        // gives -4, where an int cast would give -3.
        if (world.field_72995_K && stack.func_77942_o() && stack.func_77978_p().func_150297_b("link", 10)) {
            player.openGui(MetaAdvanced.instance, ModuleEnergyNet.GUI_ID_FOR_NET_ENERGY_GUI, world,
                (int) Math.floor(player.field_70165_t), (int) Math.floor(player.field_70163_u), (int) Math.floor(player.field_70161_v));
        }
        return stack;
    }
}
