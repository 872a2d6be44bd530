// Stand-in for Minecraft's World: blocks, metadata and tile entities by position, entities, and a tick that updates every tile.
package net.minecraft.world;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.util.ForgeDirection;

import java.util.*;

public abstract class World implements IBlockAccess {
    /** Blocks and metadata by packed position; a client world shares the server world's map (a view of it). */
    public static class BlockStore {
        final Map<Long, Block> blocks = new HashMap<>();
        final Map<Long, Integer> metas = new HashMap<>();
    }

    public boolean field_72995_K;
    public Random field_73012_v = new Random();
    public WorldProvider field_73011_w;
    public EnumDifficulty field_73013_u = EnumDifficulty.NORMAL;
    public final List<EntityPlayer> field_73010_i = new ArrayList<>();
    public final List<Entity> field_72996_f = new ArrayList<>();
    public final List<TileEntity> field_147482_g = new ArrayList<>();
    protected WorldInfo field_72986_A;
    protected final BlockStore store;
    protected final Map<Long, TileEntity> tiles = new HashMap<>();
    private long totalTime;

    protected World(BlockStore store, WorldProvider provider, String name, boolean remote) {
        this.store = store;
        this.field_72995_K = remote;
        this.field_72986_A = new WorldInfo(name);
        this.field_73011_w = provider;
        provider.func_76558_a(this);
    }

    protected static long key(int x, int y, int z) {
        return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF);
    }

    public Block func_147439_a(int x, int y, int z) {
        Block b = store.blocks.get(key(x, y, z));
        return b == null ? Blocks.field_150350_a : b;
    }

    public int func_72805_g(int x, int y, int z) {
        Integer m = store.metas.get(key(x, y, z));
        return m == null ? 0 : m;
    }

    public boolean func_147437_c(int x, int y, int z) {
        return func_147439_a(x, y, z).isAir(this, x, y, z);
    }

    public boolean func_72899_e(int x, int y, int z) {
        // Every column counts as loaded here; Minecraft also needs the chunk at x, z to be loaded.
        return y >= 0 && y < 256;
    }

    public int func_72800_K() {
        return 256;
    }

    public boolean isSideSolid(int x, int y, int z, ForgeDirection side) {
        return isSideSolid(x, y, z, side, false);
    }

    /**
     * _default is ignored here; Minecraft returns it when the position is outside the world or its
     * chunk is not loaded.
     */
    public boolean isSideSolid(int x, int y, int z, ForgeDirection side, boolean _default) {
        return func_147439_a(x, y, z).isSideSolid(this, x, y, z, side);
    }

    /** setBlock: places the block and meta; the old tile is removed, and a new block's tile is created, validated and loaded. */
    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
        if (!func_72899_e(x, y, z)) return false;
        long k = key(x, y, z);
        Block old = func_147439_a(x, y, z);
        int oldMeta = func_72805_g(x, y, z);
        if (block == Blocks.field_150350_a) {
            store.blocks.remove(k);
            store.metas.remove(k);
        } else {
            store.blocks.put(k, block);
            store.metas.put(k, meta);
        }
        if (old != block && old.hasTileEntity(oldMeta) && !field_72995_K) old.func_149749_a(this, x, y, z, old, oldMeta);
        TileEntity te = tiles.get(k);
        if (te != null && te.shouldRefresh(old, block, oldMeta, meta, this, x, y, z)) func_147475_p(x, y, z);
        if (!field_72995_K) block.func_149726_b(this, x, y, z);
        if (block.hasTileEntity(meta) && tiles.get(k) == null) {
            TileEntity created = block.createTileEntity(this, meta);
            if (created != null) func_147455_a(x, y, z, created);
        }
        // Only flag bit 1 acts here; Minecraft also sends the change to clients for bit 2 and
        // updates light.
        if ((flags & 1) != 0) func_147444_c(x, y, z, block);
        // Always true here; Minecraft returns false when block and meta are unchanged.
        return true;
    }

    public boolean setBlock(int x, int y, int z, Block block, int meta, int flags) {
        return func_147465_d(x, y, z, block, meta, flags);
    }

    public boolean func_147449_b(int x, int y, int z, Block block) {
        return func_147465_d(x, y, z, block, 0, 3);
    }

    public boolean func_147468_f(int x, int y, int z) {
        return func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
    }

    /** Breaks the block like a player would: drops its items when asked. */
    public boolean func_147480_a(int x, int y, int z, boolean drop) {
        Block block = func_147439_a(x, y, z);
        if (block == Blocks.field_150350_a) return false;
        int meta = func_72805_g(x, y, z);
        if (drop) block.func_149697_b(this, x, y, z, meta, 0);
        return func_147468_f(x, y, z);
    }

    /**
     * flags are ignored and true comes back even for an unchanged meta; Minecraft notifies per
     * flags and returns false then.
     */
    public boolean func_72921_c(int x, int y, int z, int meta, int flags) {
        long k = key(x, y, z);
        if (!store.blocks.containsKey(k)) return false;
        store.metas.put(k, meta);
        TileEntity te = tiles.get(k);
        if (te != null) te.func_145836_u();
        return true;
    }

    public TileEntity func_147438_o(int x, int y, int z) {
        long k = key(x, y, z);
        TileEntity te = tiles.get(k);
        if (te != null && te.func_145837_r()) {
            tiles.remove(k);
            te = null;
        }
        if (te == null) {
            Block block = func_147439_a(x, y, z);
            int meta = func_72805_g(x, y, z);
            if (block.hasTileEntity(meta)) {
                te = block.createTileEntity(this, meta);
                if (te != null) {
                    func_147455_a(x, y, z, te);
                    onTileCreatedLazily(te);
                }
            }
        }
        return te;
    }

    /** Hook for a client view: a tile made on first look-up gets the server tile's data. */
    protected void onTileCreatedLazily(TileEntity te) {
    }

    public TileEntity getTileEntity(int x, int y, int z) {
        return func_147438_o(x, y, z);
    }

    public void func_147455_a(int x, int y, int z, TileEntity te) {
        if (te == null) return;
        long k = key(x, y, z);
        TileEntity old = tiles.get(k);
        if (old != null && old != te) {
            old.func_145843_s();
            field_147482_g.remove(old);
        }
        te.func_145834_a(this);
        te.field_145851_c = x;
        te.field_145848_d = y;
        te.field_145849_e = z;
        te.func_145829_t();
        tiles.put(k, te);
        if (!field_147482_g.contains(te)) field_147482_g.add(te);
    }

    public void func_147475_p(int x, int y, int z) {
        TileEntity te = tiles.remove(key(x, y, z));
        if (te != null) {
            te.func_145843_s();
            field_147482_g.remove(te);
        }
    }

    /** One game tick (on this world's side): every loaded, valid tile's updateEntity; dead entities are dropped. */
    public void tick() {
        cpw.mods.fml.common.FMLCommonHandler.instance().runOn(field_72995_K ? cpw.mods.fml.relauncher.Side.CLIENT : cpw.mods.fml.relauncher.Side.SERVER, this::tickTiles);
    }

    private void tickTiles() {
        totalTime++;
        for (TileEntity te : new ArrayList<>(field_147482_g)) {
            if (!te.func_145837_r() && te.canUpdate()) te.func_145845_h();
        }
        field_147482_g.removeIf(TileEntity::func_145837_r);
        field_72996_f.removeIf(e -> e.field_70128_L);
    }

    public long func_72820_D() {
        // Returns the tick counter, not the WorldInfo day time that func_72935_r reads;
        // Minecraft's getWorldTime returns that day time.
        return totalTime;
    }

    /** Ticks the world has run. */
    public long func_82737_E() {
        return totalTime;
    }

    public WorldInfo func_72912_H() {
        return field_72986_A;
    }

    public IChunkProvider func_72863_F() {
        return field_73011_w.func_76555_c();
    }

    public net.minecraft.world.chunk.Chunk func_72964_e(int chunkX, int chunkZ) {
        // A new Chunk on every call here; Minecraft returns the chunk its chunk provider holds.
        return new net.minecraft.world.chunk.Chunk(this, chunkX, chunkZ);
    }

    public boolean func_72838_d(Entity entity) {
        if (entity instanceof EntityPlayer p && !field_73010_i.contains(p)) field_73010_i.add(p);
        entity.field_70170_p = this;
        if (!field_72996_f.contains(entity)) field_72996_f.add(entity);
        return true;
    }

    public void func_72900_e(Entity entity) {
        entity.func_70106_y();
        field_72996_f.remove(entity);
        if (entity instanceof EntityPlayer p) field_73010_i.remove(p);
    }

    public List func_72872_a(Class<?> type, AxisAlignedBB box) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : field_72996_f) {
            // Tests only the entity's position here; Minecraft tests whether the entity's bounding
            // box intersects the box.
            if (type.isInstance(e) && box.func_72318_a(e.field_70165_t, e.field_70163_u, e.field_70161_v)) out.add(e);
        }
        return out;
    }

    public List func_72839_b(Entity except, AxisAlignedBB box) {
        List<Entity> out = func_72872_a(Entity.class, box);
        out.remove(except);
        return out;
    }

    public EntityPlayer func_72890_a(Entity entity, double range) {
        return func_72977_a(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, range);
    }

    public EntityPlayer func_72977_a(double x, double y, double z, double range) {
        EntityPlayer best = null;
        double bestD = Double.MAX_VALUE;
        for (EntityPlayer p : field_73010_i) {
            double d = p.func_70092_e(x, y, z);
            if ((range < 0 || d < range * range) && d < bestD) {
                bestD = d;
                best = p;
            }
        }
        return best;
    }

    public void func_147444_c(int x, int y, int z, Block block) {
        int[][] off = {{-1, 0, 0}, {1, 0, 0}, {0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}};
        for (int[] o : off) {
            Block n = func_147439_a(x + o[0], y + o[1], z + o[2]);
            if (n != Blocks.field_150350_a) n.func_149695_a(this, x + o[0], y + o[1], z + o[2], block);
        }
    }

    public void func_147459_d(int x, int y, int z, Block block) {
        func_147444_c(x, y, z, block);
    }

    public void func_147453_f(int x, int y, int z, Block block) {
    }

    public void func_147471_g(int x, int y, int z) {
    }

    /**
     * No-op here, so scheduled block updates never run; Minecraft queues them for a later tick.
     */
    public void func_147464_a(int x, int y, int z, Block block, int delay) {
    }

    public void func_147452_c(int x, int y, int z, Block block, int eventId, int param) {
        block.func_149696_a(this, x, y, z, eventId, param);
    }

    public boolean func_72864_z(int x, int y, int z) {
        return false;
    }

    /** The strongest redstone power that the six neighbouring blocks give the block at x,y,z. */
    public int func_94577_B(int x, int y, int z) {
        int power = 0;
        for (ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS) {
            int nx = x + dir.offsetX, ny = y + dir.offsetY, nz = z + dir.offsetZ;
            // Reads each neighbour's weak power; Minecraft's getBlockPowerInput reads strong
            // power.
            power = Math.max(power, func_147439_a(nx, ny, nz).func_149709_b(this, nx, ny, nz, dir.ordinal()));
        }
        return power;
    }

    /**
     * These three no-ops drop sounds and particles; Minecraft passes them to its world listeners.
     */
    public void func_72908_a(double x, double y, double z, String sound, float volume, float pitch) {
    }

    public void func_72956_a(Entity entity, String sound, float volume, float pitch) {
    }

    public void func_72869_a(String particle, double x, double y, double z, double vx, double vy, double vz) {
    }

    public boolean func_72935_r() {
        // Uses time of day here; Minecraft's isDaytime tests skylightSubtracted below 4.
        long t = field_72986_A.func_76073_f() % 24000L;
        return t < 12000L;
    }

    public boolean func_72937_j(int x, int y, int z) {
        for (int yy = y + 1; yy < 256; yy++) if (!func_147437_c(x, yy, z)) return false;
        return true;
    }

    public int func_72957_l(int x, int y, int z) {
        return 15;
    }

    public int func_72802_i(int x, int y, int z, int minLight) {
        return 0xF000F0;
    }

    public boolean func_72896_J() {
        return false;
    }

    public java.util.List<AxisAlignedBB> func_147461_a(AxisAlignedBB box) {
        java.util.List<AxisAlignedBB> list = new ArrayList<>();
        for (int x = (int) Math.floor(box.field_72340_a); x < Math.ceil(box.field_72336_d); x++)
            for (int y = (int) Math.floor(box.field_72338_b); y < Math.ceil(box.field_72337_e); y++)
                for (int z = (int) Math.floor(box.field_72339_c); z < Math.ceil(box.field_72334_f); z++)
                    if (!func_147437_c(x, y, z)) func_147439_a(x, y, z).func_149743_a(this, x, y, z, box, list, null);
        return list;
    }

    public net.minecraft.util.MovingObjectPosition func_72933_a(net.minecraft.util.Vec3 from, net.minecraft.util.Vec3 to) {
        return func_72901_a(from, to, false);
    }

    /** Walks the segment in 1/16-block steps and reports the first non-air block, with the face it was entered through. */
    public net.minecraft.util.MovingObjectPosition func_72901_a(net.minecraft.util.Vec3 from, net.minecraft.util.Vec3 to, boolean hitLiquids) {
        double dx = to.field_72450_a - from.field_72450_a, dy = to.field_72448_b - from.field_72448_b, dz = to.field_72449_c - from.field_72449_c;
        int steps = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) * 16);
        int px = (int) Math.floor(from.field_72450_a), py = (int) Math.floor(from.field_72448_b), pz = (int) Math.floor(from.field_72449_c);
        for (int i = 0; i <= steps; i++) {
            double t = steps == 0 ? 0 : (double) i / steps;
            double x = from.field_72450_a + dx * t, y = from.field_72448_b + dy * t, z = from.field_72449_c + dz * t;
            int bx = (int) Math.floor(x), by = (int) Math.floor(y), bz = (int) Math.floor(z);
            // hitLiquids is ignored and any non-air block counts as a full cube; Minecraft asks
            // each block's canCollideCheck and collisionRayTrace.
            if (!func_147437_c(bx, by, bz)) {
                int side = by < py ? 1 : by > py ? 0 : bz < pz ? 3 : bz > pz ? 2 : bx < px ? 5 : bx > px ? 4 : 1;
                return new net.minecraft.util.MovingObjectPosition(bx, by, bz, side, net.minecraft.util.Vec3.func_72443_a(x, y, z));
            }
            px = bx;
            py = by;
            pz = bz;
        }
        return null;
    }

    public void func_147476_b(int x, int y, int z, TileEntity tile) {
    }
}
