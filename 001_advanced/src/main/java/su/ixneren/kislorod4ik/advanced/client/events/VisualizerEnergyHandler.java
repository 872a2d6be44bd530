/*
 * Draws client-side overlays for an energy network while the energy visualizer item is held:
 * powered chunks (as borders or as floors that follow the ground), energy consumers and network
 * nodes, each faded by distance. renderFrame works out what to show from the item's "link" NBT and
 * EnergyNetTableSettings. It rebuilds the three shared static collections through update when any
 * of those inputs change or every 750 ms, then draws them through TileEnergyRouterRenderer. With
 * no link only nearby distributors are listed. With a link, update walks out from the linked
 * distributor's chunk through neighbouring chunks holding amplifiers, gathers consumers in those
 * chunks and, in SURFACE mode, picks a floor height for each chunk.
 */
package su.ixneren.kislorod4ik.advanced.client.events;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

import lombok.Value;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.ChunkPosition;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.util.Constants;

import org.lwjgl.opengl.GL11;

import su.ixneren.kislorod4ik.advanced.client.gui.energynet.EnergyNetTableSettings;
import su.ixneren.kislorod4ik.advanced.client.render.TileEnergyRouterRenderer;
import su.ixneren.kislorod4ik.advanced.common.energynet.TypeEnergyConsumer;
import su.ixneren.kislorod4ik.advanced.common.tiles.energynet.TileBaseNetEnergy;
import su.ixneren.kislorod4ik.advanced.common.tiles.energynet.TileEnergyAmplifier;
import su.ixneren.kislorod4ik.advanced.common.tiles.energynet.TileEnergyDistributor;
import su.ixneren.kislorod4ik.advanced.modules.energynet.ModuleEnergyNet;

public class VisualizerEnergyHandler {

    /**
     * Even with unchanged inputs, the collections are rebuilt once this many milliseconds have
     * passed, so blocks placed or removed show up without re-equipping the item.
     */
    private static final long TOPOLOGY_REFRESH_MILLIS = 750L;
    /**
     * Upper bound on chunks collected by the breadth-first walk, which stops as soon as the map
     * reaches this size.
     */
    private static final int MAX_VISUALIZED_CHUNKS = 512;
    /**
     * Each START/END pair feeds distanceFade: full opacity up to START blocks from the player,
     * linearly falling to zero at END.
     */
    private static final double CONSUMER_FADE_START = 20.0D;
    private static final double CONSUMER_FADE_END = 72.0D;
    private static final double NETWORK_NODE_FADE_START = 32.0D;
    private static final double NETWORK_NODE_FADE_END = 112.0D;
    private static final double CHUNK_FADE_START = 40.0D;
    private static final double CHUNK_FADE_END = 144.0D;
    /**
     * Blocks scanned below the target height by findFloorSurface, inclusive of the start block, so
     * up to 13 rows are checked.
     */
    private static final int FLOOR_SEARCH_DEPTH = 12;
    /**
     * findFollowingSurface climbs at most this many blocks above the floor when the floor level is
     * inside a block, and searches at most FLOOR_SURFACE_MAX_DROP blocks below it otherwise.
     */
    private static final int FLOOR_SURFACE_MAX_RISE = 3;
    private static final int FLOOR_SURFACE_MAX_DROP = 6;
    /**
     * Surface heights are rounded to sixteenths before voting, so for example 64.5 becomes key
     * 1032 and tiny float differences count as the same floor.
     */
    private static final int FLOOR_HEIGHT_PRECISION = 16;
    /**
     * Height of the empty space required above a candidate floor when clearance is checked.
     */
    private static final double FLOOR_CLEARANCE_HEIGHT = 1.78D;
    private static final double FLOOR_RENDER_OFFSET = 0.025D;
    /**
     * Offsets inside a chunk used on both axes, giving a 5×5 grid of 25 sample columns per chunk.
     */
    private static final int[] FLOOR_SAMPLE_OFFSETS = {1, 4, 8, 11, 14};

    /**
     * Rebuilt in place by update and read by the renderer; Consumer equality uses position only,
     * so a tile seen twice is stored once.
     */
    public static final Set<Consumer> consumers =
        new LinkedHashSet<>();
    /**
     * Insertion order is kept, so in linked mode the root distributor comes first, followed by
     * amplifiers in chunk-walk order.
     */
    public static final Set<NetworkNode> networkNodes =
        new LinkedHashSet<>();
    /**
     * Filled in breadth-first order by collectPoweredChunks, with the root chunk at index 0.
     */
    public static final List<PoweredChunk> poweredChunks =
        new ArrayList<>();

    /**
     * Time of the last rebuild; 0 after clearVisualization, so the next frame rebuilds right away.
     */
    private long lastTopologyUpdate;
    /**
     * Compared by reference, so a new ItemStack instance triggers a rebuild even when its contents
     * are equal.
     */
    private ItemStack visualizedStack;
    private LinkPosition visualizedLink;
    private World visualizedWorld;
    private EnergyNetTableSettings.ChunkDisplayMode visualizedChunkMode;
    private boolean visualizedChunks;
    private boolean visualizedConsumers;
    private boolean visualizedNetworkNodes;

    @SubscribeEvent
    public void renderFrame(RenderWorldLastEvent event) {
        Minecraft minecraft = Minecraft.func_71410_x();
        // Without a player or world there is nothing to draw, and stale data is dropped so a later
        // frame starts fresh.
        if (minecraft.field_71439_g == null || minecraft.field_71441_e == null) {
            clearVisualization();
            return;
        }

        ItemStack held = minecraft.field_71439_g.func_70694_bm();
        if (!isEnergyVisualizerHeld(held)) {
            clearVisualization();
            return;
        }

        // An unlinked visualizer always shows network nodes and never chunks or consumers,
        // whatever the settings say.
        LinkPosition link = readLink(held);
        boolean unlinked = link == null;
        boolean showChunks = !unlinked
            && EnergyNetTableSettings.INSTANCE.isVisualizerChunksVisible();
        boolean showConsumers = !unlinked
            && EnergyNetTableSettings.INSTANCE.isVisualizerConsumersVisible();
        boolean showNetworkNodes = unlinked
            || EnergyNetTableSettings.INSTANCE.isVisualizerNetworkNodesVisible();
        // Nothing is enabled, so the cached state is reset as well.
        if (!showChunks && !showConsumers && !showNetworkNodes) {
            clearVisualization();
            return;
        }

        EnergyNetTableSettings.ChunkDisplayMode chunkMode =
            EnergyNetTableSettings.INSTANCE.getVisualizerChunkMode();
        long now = System.currentTimeMillis();
        // Rebuild when any input differs from the previous rebuild or the refresh interval has
        // elapsed; the cached copies are stored only after update has run.
        if (held != this.visualizedStack
            || !Objects.equals(link, this.visualizedLink)
            || minecraft.field_71441_e != this.visualizedWorld
            || chunkMode != this.visualizedChunkMode
            || showChunks != this.visualizedChunks
            || showConsumers != this.visualizedConsumers
            || showNetworkNodes != this.visualizedNetworkNodes
            || now - this.lastTopologyUpdate >= TOPOLOGY_REFRESH_MILLIS) {

            update(
                minecraft,
                link,
                chunkMode,
                showChunks,
                showConsumers,
                showNetworkNodes
            );
            this.visualizedStack = held;
            this.visualizedLink = link;
            this.visualizedWorld = minecraft.field_71441_e;
            this.visualizedChunkMode = chunkMode;
            this.visualizedChunks = showChunks;
            this.visualizedConsumers = showConsumers;
            this.visualizedNetworkNodes = showNetworkNodes;
            this.lastTopologyUpdate = now;
        }

        // Skip all GL state changes when every enabled category came out empty.
        if (
            (!showConsumers || consumers.isEmpty())
                && (!showNetworkNodes || networkNodes.isEmpty())
                && (!showChunks || poweredChunks.isEmpty())
        ) {
            return;
        }

        // The camera position is interpolated between two position fields by the partial tick
        // fraction, so overlays stay steady between ticks.
        double cameraX =
            minecraft.field_71439_g.field_70142_S + (
                minecraft.field_71439_g.field_70165_t - minecraft.field_71439_g.field_70142_S
            ) * event.partialTicks;
        double cameraY =
            minecraft.field_71439_g.field_70137_T + (
                minecraft.field_71439_g.field_70163_u - minecraft.field_71439_g.field_70137_T
            ) * event.partialTicks;
        double cameraZ =
            minecraft.field_71439_g.field_70136_U + (
                minecraft.field_71439_g.field_70161_v - minecraft.field_71439_g.field_70136_U
            ) * event.partialTicks;

        GL11.glPushMatrix();
        // Translating by the negated camera position lets every draw call below use plain world
        // coordinates.
        GL11.glTranslated(-cameraX, -cameraY, -cameraZ);
        // All attributes are saved so the disables and blend setup below are undone in the finally
        // block, even if drawing throws.
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        try {
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            GL11.glDisable(GL11.GL_CULL_FACE);
            GL11.glDisable(GL11.GL_ALPHA_TEST);
            // With depth writes off and depth testing disabled, the overlays show through blocks
            // and do not hide each other through depth.
            GL11.glDepthMask(false);
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            GL11.glDisable(GL11.GL_DEPTH_TEST);

            if (showChunks) {
                // Any mode other than BORDERS draws floors, and floors only exist for chunks whose
                // floorY was resolved in SURFACE mode.
                if (chunkMode == EnergyNetTableSettings.ChunkDisplayMode.BORDERS) {
                    drawChunkBorders(minecraft);
                } else {
                    drawChunkFloors(minecraft);
                }
            }
            // Draw order is chunks, then consumers, then nodes, so later layers blend over earlier
            // ones.
            if (showConsumers) {
                drawConsumers(minecraft);
            }
            if (showNetworkNodes) {
                drawNetworkNodes(minecraft, now, unlinked);
            }
        } finally {
            GL11.glPopAttrib();
            GL11.glPopMatrix();
        }
    }

    private void drawChunkFloors(Minecraft minecraft) {
        for (PoweredChunk chunk : poweredChunks) {
            // NaN means no floor was found or none was resolved, so the chunk gets no floor.
            if (Double.isNaN(chunk.floorY)) {
                continue;
            }

            double y = chunk.floorY + FLOOR_RENDER_OFFSET;
            double centerX = chunk.x * 16.0D + 8.0D;
            double centerZ = chunk.z * 16.0D + 8.0D;
            // Fade is measured to the chunk centre at floor height and scaled to at most 0.58; for
            // example at 92 blocks, 1 − (92 − 40) / 104 = 0.5, giving alpha 0.29.
            float alpha =
                distanceFade(
                    minecraft.field_71439_g.field_70165_t,
                    minecraft.field_71439_g.field_70163_u,
                    minecraft.field_71439_g.field_70161_v,
                    centerX,
                    y,
                    centerZ,
                    CHUNK_FADE_START,
                    CHUNK_FADE_END
                ) * 0.58F;
            if (alpha <= 0.0F) {
                continue;
            }

            TileEnergyRouterRenderer.drawPoweredChunkFloor(
                chunk,
                alpha
            );
        }
    }

    private void drawChunkBorders(Minecraft minecraft) {
        // Flooring before the shift keeps negative coordinates right: x = −0.5 floors to −1 and −1
        // >> 4 = −1, the chunk west of 0.
        int playerChunkX = (int) Math.floor(
            minecraft.field_71439_g.field_70165_t
        ) >> 4;
        int playerChunkZ = (int) Math.floor(
            minecraft.field_71439_g.field_70161_v
        ) >> 4;
        int playerY = (int) Math.floor(minecraft.field_71439_g.field_70163_u);
        int worldHeight = minecraft.field_71441_e.func_72800_K();
        for (PoweredChunk chunk : poweredChunks) {
            // The target Y is the player's own Y, so border fade depends only on horizontal
            // distance to the chunk centre.
            float alpha =
                distanceFade(
                    minecraft.field_71439_g.field_70165_t,
                    minecraft.field_71439_g.field_70163_u,
                    minecraft.field_71439_g.field_70161_v,
                    chunk.x * 16.0D + 8.0D,
                    minecraft.field_71439_g.field_70163_u,
                    chunk.z * 16.0D + 8.0D,
                    CHUNK_FADE_START,
                    CHUNK_FADE_END
                ) * 0.72F;
            if (alpha <= 0.0F) {
                continue;
            }

            // The chunk the player stands in is flagged to the renderer.
            TileEnergyRouterRenderer.drawPoweredChunkBorders(
                chunk,
                worldHeight,
                playerY,
                chunk.x == playerChunkX && chunk.z == playerChunkZ,
                alpha
            );
        }
    }

    private void drawConsumers(Minecraft minecraft) {
        Tessellator tessellator = Tessellator.field_78398_a;
        // The tessellator is opened only when the first visible marker appears and closed once
        // after the loop, so fully faded sets issue no draw at all.
        boolean drawing = false;
        for (Consumer consumer : consumers) {
            float fade =
                distanceFade(
                    minecraft.field_71439_g.field_70165_t,
                    minecraft.field_71439_g.field_70163_u,
                    minecraft.field_71439_g.field_70161_v,
                    consumer.x + 0.5D,
                    consumer.y + 0.5D,
                    consumer.z + 0.5D,
                    CONSUMER_FADE_START,
                    CONSUMER_FADE_END
                );
            if (fade <= 0.0F) {
                continue;
            }

            if (!drawing) {
                tessellator.func_78382_b();
                drawing = true;
            }
            // Markers are added to the batch with their fade scaled to at most 0.86.
            TileEnergyRouterRenderer.addConsumerMarker(
                tessellator,
                consumer,
                fade * 0.86F
            );
        }

        if (drawing) {
            tessellator.func_78381_a();
        }
    }

    private void drawNetworkNodes(
        Minecraft minecraft,
        long frameTimeMillis,
        boolean unlinked
    ) {
        Tessellator tessellator = Tessellator.field_78398_a;
        boolean drawing = false;
        for (NetworkNode node : networkNodes) {
            float fade =
                distanceFade(
                    minecraft.field_71439_g.field_70165_t,
                    minecraft.field_71439_g.field_70163_u,
                    minecraft.field_71439_g.field_70161_v,
                    node.x + 0.5D,
                    node.y + 0.5D,
                    node.z + 0.5D,
                    NETWORK_NODE_FADE_START,
                    NETWORK_NODE_FADE_END
                );
            if (fade <= 0.0F) {
                continue;
            }

            if (!drawing) {
                // Node markers are batched as triangles; the frame time and the unlinked flag are
                // passed through unchanged to the renderer.
                tessellator.func_78371_b(GL11.GL_TRIANGLES);
                drawing = true;
            }
            TileEnergyRouterRenderer.addNetworkNodeMarker(
                tessellator,
                node,
                fade * 0.94F,
                frameTimeMillis,
                unlinked
            );
        }

        if (drawing) {
            tessellator.func_78381_a();
        }
    }

    private void update(
        Minecraft minecraft,
        LinkPosition link,
        EnergyNetTableSettings.ChunkDisplayMode chunkMode,
        boolean showChunks,
        boolean showConsumers,
        boolean showNetworkNodes
    ) {
        // Clearing first means every early return below leaves empty collections, so nothing is
        // drawn for a link into another dimension or to a missing distributor.
        consumers.clear();
        networkNodes.clear();
        poweredChunks.clear();

        if (link == null) {
            collectNearbyRouters(minecraft);
            return;
        }

        // The link is followed only when its stored dimension matches the dimension field on the
        // player.
        if (link.getDimension() != minecraft.field_71439_g.field_71093_bK) {
            return;
        }

        TileEntity rootTile = minecraft.field_71441_e.func_147438_o(
            link.getX(),
            link.getY(),
            link.getZ()
        );
        if (!(rootTile instanceof TileEnergyDistributor)) {
            return;
        }

        TileEnergyDistributor distributor =
            (TileEnergyDistributor) rootTile;
        // Also fills poweredChunks as a side effect; the returned map gives lookup by packed chunk
        // key.
        Map<Long, PoweredChunk> chunkMap = collectPoweredChunks(
            minecraft.field_71441_e,
            distributor
        );
        boolean resolveFloors =
            showChunks
                && chunkMode == EnergyNetTableSettings.ChunkDisplayMode.SURFACE;
        // The distributor is added before any amplifier, so it heads the node set.
        if (showNetworkNodes) {
            networkNodes.add(new NetworkNode(distributor, true));
        }

        // Amplifiers are collected again per chunk here, including the root chunk, which the walk
        // itself never scans for amplifiers.
        for (PoweredChunk poweredChunk : poweredChunks) {
            Chunk chunk =
                getLoadedChunk(minecraft.field_71441_e, poweredChunk.x, poweredChunk.z);
            if (chunk == null) {
                continue;
            }

            if (showNetworkNodes) {
                for (TileEnergyAmplifier amplifier : findAmplifiers(chunk)) {
                    networkNodes.add(new NetworkNode(amplifier, false));
                }
            }

            // Consumer heights are also needed to pick chunk floor levels
            if (showConsumers || resolveFloors) {
                collectConnectedConsumers(
                    chunk,
                    chunkMap,
                    showConsumers
                );
            }
        }
        // Floors must be resolved after every chunk's levels, including consumer heights, have
        // been gathered, because resolveChunkFloor tries those levels as fallbacks.
        if (resolveFloors) {
            resolveChunkFloors(
                minecraft.field_71441_e,
                minecraft.field_71439_g.field_70163_u
            );
        }
    }

    /**
     * Scans a square of chunks covering 112 blocks around the player on each axis; at x = 0 that
     * is chunks −7 to 7, so 15 × 15 = 225 chunks in all.
     */
    private void collectNearbyRouters(Minecraft minecraft) {
        int minChunkX =
            (int) Math.floor(
                minecraft.field_71439_g.field_70165_t - 112.0D
            ) >> 4;
        int maxChunkX =
            (int) Math.floor(
                minecraft.field_71439_g.field_70165_t + 112.0D
            ) >> 4;
        int minChunkZ =
            (int) Math.floor(
                minecraft.field_71439_g.field_70161_v - 112.0D
            ) >> 4;
        int maxChunkZ =
            (int) Math.floor(
                minecraft.field_71439_g.field_70161_v + 112.0D
            ) >> 4;
        for (int x = minChunkX; x <= maxChunkX; x++) {
            for (int z = minChunkZ; z <= maxChunkZ; z++) {
                Chunk chunk = getLoadedChunk(
                    minecraft.field_71441_e,
                    x,
                    z
                );
                if (chunk == null) {
                    continue;
                }

                Map<ChunkPosition, TileEntity> tiles = chunk.field_150816_i;
                for (TileEntity tile : tiles.values()) {
                    // Only distributors count here, and tiles for which func_145837_r() is true
                    // are skipped.
                    if (
                        tile instanceof TileEnergyDistributor
                            && !tile.func_145837_r()
                    ) {
                        networkNodes.add(new NetworkNode(tile, true));
                    }
                }
            }
        }
    }

    // Breadth-first walk from the distributor's chunk over neighbouring chunks that contain amplifiers
    private Map<Long, PoweredChunk> collectPoweredChunks(
        World world,
        TileEnergyDistributor distributor
    ) {
        // Insertion order matches poweredChunks, so the map and the list describe the same chunks
        // in the same order.
        Map<Long, PoweredChunk> result = new LinkedHashMap<>();
        ArrayDeque<PoweredChunk> pending = new ArrayDeque<>();

        PoweredChunk root = new PoweredChunk(
            distributor.field_145851_c >> 4,
            distributor.field_145849_e >> 4,
            true
        );
        // The root chunk is kept even without amplifiers, and its first level is the distributor's
        // Y.
        root.addLevel(distributor.field_145848_d);
        result.put(chunkKey(root.x, root.z), root);
        poweredChunks.add(root);
        pending.add(root);

        while (
            !pending.isEmpty()
                && result.size() < MAX_VISUALIZED_CHUNKS
        ) {
            PoweredChunk current = pending.removeFirst();
            // The 3×3 block around the current chunk includes itself and diagonals; chunks already
            // in the result are skipped.
            for (int x = current.x - 1; x <= current.x + 1; x++) {
                for (int z = current.z - 1; z <= current.z + 1; z++) {
                    long key = chunkKey(x, z);
                    if (result.containsKey(key)) {
                        continue;
                    }

                    // Unloaded chunks come back null, and findAmplifiers turns that into an empty
                    // list, so the walk cannot cross unloaded chunks.
                    Chunk chunk = getLoadedChunk(world, x, z);
                    List<TileEnergyAmplifier> amplifiers =
                        findAmplifiers(chunk);
                    // Chunks without amplifiers are neither recorded nor expanded, and since they
                    // are not marked visited they may be checked again from another neighbour.
                    if (amplifiers.isEmpty()) {
                        continue;
                    }

                    PoweredChunk connected = new PoweredChunk(
                        x,
                        z,
                        false
                    );
                    for (TileEnergyAmplifier amplifier : amplifiers) {
                        // Each amplifier's Y becomes a candidate floor level, with nearby heights
                        // merged by addLevel.
                        connected.addLevel(amplifier.field_145848_d);
                    }
                    result.put(key, connected);
                    poweredChunks.add(connected);
                    pending.addLast(connected);
                    // The limit is checked after every insertion and again in the outer loop, so
                    // the map never grows past MAX_VISUALIZED_CHUNKS.
                    if (result.size() >= MAX_VISUALIZED_CHUNKS) {
                        break;
                    }
                }

                if (result.size() >= MAX_VISUALIZED_CHUNKS) {
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Takes every consumer tile in one powered chunk; the consumer flag lets update reuse this
     * pass just to gather heights for floor resolution.
     */
    private void collectConnectedConsumers(
        Chunk chunk,
        Map<Long, PoweredChunk> chunkMap,
        boolean showConsumers
    ) {
        if (!chunkMap.containsKey(
            chunkKey(chunk.field_76635_g, chunk.field_76647_h)
        )) {
            return;
        }

        Map<ChunkPosition, TileEntity> tiles = chunk.field_150816_i;
        PoweredChunk poweredChunk = chunkMap.get(
            chunkKey(chunk.field_76635_g, chunk.field_76647_h)
        );
        for (TileEntity tile : tiles.values()) {
            // Tiles extending TileBaseNetEnergy belong to the network itself and are never
            // consumers.
            if (
                tile == null
                    || tile instanceof TileBaseNetEnergy
            ) {
                continue;
            }

            // A null type means the tile is not a recognised consumer.
            TypeEnergyConsumer type = TypeEnergyConsumer.of(tile);
            if (type != null) {
                if (showConsumers) {
                    consumers.add(
                        new Consumer(tile, type.unit.isRF())
                    );
                }
                // The height is recorded even when consumers are hidden, because floor resolution
                // uses it.
                poweredChunk.addLevel(tile.field_145848_d);
            }
        }
    }

    private void resolveChunkFloors(World world, double playerY) {
        for (PoweredChunk chunk : poweredChunks) {
            chunk.floorY = resolveChunkFloor(
                world,
                chunk,
                playerY
            );
            // Surface heights stay NaN unless a floor was found for the chunk.
            Arrays.fill(chunk.surfaceHeights, Double.NaN);
            if (!Double.isNaN(chunk.floorY)) {
                resolveChunkSurface(world, chunk);
            }
        }
    }

    // Only the outer ring of columns is sampled
    private void resolveChunkSurface(
        World world,
        PoweredChunk chunk
    ) {
        int baseX = chunk.x * 16;
        int baseZ = chunk.z * 16;
        for (int localX = 0; localX < 16; localX++) {
            for (int localZ = 0; localZ < 16; localZ++) {
                // A column is sampled when either coordinate is 0 or 15, giving 16 × 4 − 4 = 60
                // border columns.
                if (
                    !isChunkBorderCoordinate(localX)
                        && !isChunkBorderCoordinate(localZ)
                ) {
                    continue;
                }

                // Stored at localZ * 16 + localX, the same index getSurfaceY reads.
                chunk.surfaceHeights[localZ * 16 + localX] =
                    findFollowingSurface(
                        world,
                        baseX + localX,
                        baseZ + localZ,
                        chunk.floorY
                    );
            }
        }
    }

    // Climbs a few blocks when the floor level is inside a block, otherwise searches down for support
    private double findFollowingSurface(
        World world,
        int x,
        int z,
        double floorY
    ) {
        // The small offset lets a floor computed as 63.9999 still select block 64.
        int attachedY = Math.min(
            world.func_72800_K() - 1,
            Math.max(0, (int) Math.floor(floorY + 0.001D))
        );
        AxisAlignedBB attached = world.func_147439_a(x, attachedY, z)
            .func_149668_a(world, x, attachedY, z);
        // Here the floor level falls inside this block's box: its bottom is at or below and its
        // top above floorY + 0.04. For example a box from 64.0 to 64.5 with floorY 64.0 gives a
        // surface of 64.5.
        if (
            attached != null
                && attached.field_72338_b <= floorY + 0.04D
                && attached.field_72337_e > floorY + 0.04D
        ) {
            double surfaceY = attached.field_72337_e;
            int maxY = Math.min(
                world.func_72800_K() - 1,
                attachedY + FLOOR_SURFACE_MAX_RISE
            );
            // Keeps climbing while the next box starts within 0.04 of the current top, so stacked
            // blocks raise the surface by up to three blocks; a gap or an empty block stops it.
            for (int y = attachedY + 1; y <= maxY; y++) {
                AxisAlignedBB next = world.func_147439_a(x, y, z)
                    .func_149668_a(world, x, y, z);
                if (next == null || next.field_72338_b > surfaceY + 0.04D) {
                    break;
                }
                surfaceY = Math.max(surfaceY, next.field_72337_e);
            }
            return surfaceY;
        }

        // Starting just below the floor means a block whose top equals the floor is found first.
        int startY = Math.min(
            world.func_72800_K() - 1,
            Math.max(0, (int) Math.floor(floorY - 0.001D))
        );
        int minY = Math.max(0, startY - FLOOR_SURFACE_MAX_DROP);
        for (int y = startY; y >= minY; y--) {
            AxisAlignedBB support = world.func_147439_a(x, y, z)
                .func_149668_a(world, x, y, z);
            // The first box found going down whose top is no higher than floorY + 0.04 is taken;
            // NaN after six blocks with no support.
            if (support != null && support.field_72337_e <= floorY + 0.04D) {
                return support.field_72337_e;
            }
        }
        return Double.NaN;
    }

    private static boolean isChunkBorderCoordinate(int coordinate) {
        return coordinate == 0 || coordinate == 15;
    }

    // Tries the player's height first, then the chunk's known levels, first with headroom required and then without
    private double resolveChunkFloor(
        World world,
        PoweredChunk chunk,
        double playerY
    ) {
        // Four passes in order: player height with headroom, each level with headroom, player
        // height without headroom, each level without; the first non-NaN floor wins.
        double floor = findDominantFloor(
            world,
            chunk,
            playerY,
            true
        );
        if (!Double.isNaN(floor)) {
            return floor;
        }

        List<Integer> levels = new ArrayList<>(
            chunk.levels
        );
        // Levels are ordered by distance to the player's Y, so with levels {60, 70} and the player
        // at 68, level 70 is tried before 60.
        levels.sort(
            (first, second) -> Double.compare(
                Math.abs(first - playerY),
                Math.abs(second - playerY)
            )
        );
        for (Integer level : levels) {
            floor = findDominantFloor(
                world,
                chunk,
                level,
                true
            );
            if (!Double.isNaN(floor)) {
                return floor;
            }
        }

        floor = findDominantFloor(
            world,
            chunk,
            playerY,
            false
        );
        if (!Double.isNaN(floor)) {
            return floor;
        }

        for (Integer level : levels) {
            floor = findDominantFloor(
                world,
                chunk,
                level,
                false
            );
            if (!Double.isNaN(floor)) {
                return floor;
            }
        }

        return Double.NaN;
    }

    // Picks the surface height found in most sample columns, ties going to the one closest to targetY
    private double findDominantFloor(
        World world,
        PoweredChunk chunk,
        double targetY,
        boolean requireClearance
    ) {
        Map<Integer, Integer> scores = new LinkedHashMap<>();
        int baseX = chunk.x * 16;
        int baseZ = chunk.z * 16;
        for (int xOffset : FLOOR_SAMPLE_OFFSETS) {
            for (int zOffset : FLOOR_SAMPLE_OFFSETS) {
                double surface = findFloorSurface(
                    world,
                    baseX + xOffset,
                    baseZ + zOffset,
                    targetY,
                    requireClearance
                );
                if (Double.isNaN(surface)) {
                    continue;
                }

                // Each column that finds a surface votes for its height in sixteenths.
                int height = (int) Math.round(
                    surface * FLOOR_HEIGHT_PRECISION
                );
                scores.put(
                    height,
                    scores.getOrDefault(height, 0) + 1
                );
            }
        }

        int bestHeight = 0;
        int bestScore = 0;
        double bestDistance = Double.MAX_VALUE;
        // A higher count wins, and on a tie the height nearer targetY wins; with 10 votes each for
        // 64.0 and 65.0 and a target of 64.7, 65.0 is chosen because 0.3 is less than 0.7.
        for (Map.Entry<Integer, Integer> entry : scores.entrySet()) {
            double height = entry.getKey()
                / (double) FLOOR_HEIGHT_PRECISION;
            double distance = Math.abs(height - targetY);
            if (
                entry.getValue() > bestScore
                    || (
                        entry.getValue() == bestScore
                            && distance < bestDistance
                    )
            ) {
                bestHeight = entry.getKey();
                bestScore = entry.getValue();
                bestDistance = distance;
            }
        }

        // No column found a surface, so the chunk has no dominant floor at this target.
        return bestScore == 0
            ? Double.NaN
            : bestHeight / (double) FLOOR_HEIGHT_PRECISION;
    }

    private double findFloorSurface(
        World world,
        int x,
        int z,
        double targetY,
        boolean requireClearance
    ) {
        // The start is clamped into 0 .. func_72800_K() − 1; the scan then moves down at most
        // FLOOR_SEARCH_DEPTH blocks.
        int startY = Math.min(
            world.func_72800_K() - 1,
            Math.max(0, (int) Math.floor(targetY))
        );
        int minY = Math.max(0, startY - FLOOR_SEARCH_DEPTH);
        for (int y = startY; y >= minY; y--) {
            AxisAlignedBB support = world.func_147439_a(x, y, z)
                .func_149668_a(world, x, y, z);
            // A block is rejected if it has no box, holds a tile entity, or has a box top less
            // than 0.45 or more than 1.001 above its own Y (which excludes thin blocks and tall
            // boxes), or if it lacks the optional headroom.
            if (
                support == null ||
                    world.func_147438_o(x, y, z) != null ||
                    support.field_72337_e - y < 0.45D ||
                    support.field_72337_e - y > 1.001D
                    || (
                        requireClearance
                            && !hasFloorClearance(
                                world,
                                x,
                                z,
                                support.field_72337_e
                            )
                    )
            ) {
                continue;
            }

            // The highest block that passes every check gives the surface.
            return support.field_72337_e;
        }
        return Double.NaN;
    }

    private boolean hasFloorClearance(
        World world,
        int x,
        int z,
        double surfaceY
    ) {
        // A column 0.56 wide centred in the block, from 0.02 above the surface up to 1.78, must
        // meet no box; the list func_147461_a returns must be empty.
        AxisAlignedBB clearance =
            AxisAlignedBB.func_72330_a(
                x + 0.22D,
                surfaceY + 0.02D,
                z + 0.22D,
                x + 0.78D,
                surfaceY + FLOOR_CLEARANCE_HEIGHT,
                z + 0.78D
            );
        return world.func_147461_a(clearance).isEmpty();
    }

    /**
     * A null (unloaded) chunk yields an empty list, which lets callers pass getLoadedChunk results
     * straight in.
     */
    private static List<TileEnergyAmplifier> findAmplifiers(Chunk chunk) {
        if (chunk == null) {
            return Collections.emptyList();
        }

        Map<ChunkPosition, TileEntity> tiles = chunk.field_150816_i;
        List<TileEnergyAmplifier> result = new ArrayList<>();
        for (TileEntity tile : tiles.values()) {
            if (tile instanceof TileEnergyAmplifier) {
                TileEnergyAmplifier amplifier =
                    (TileEnergyAmplifier) tile;
                result.add(amplifier);
            }
        }
        return result;
    }

    /**
     * Resets every cached input as well as the data, so holding the item again always forces a
     * rebuild.
     */
    private void clearVisualization() {
        consumers.clear();
        networkNodes.clear();
        poweredChunks.clear();
        this.visualizedStack = null;
        this.visualizedLink = null;
        this.visualizedWorld = null;
        this.visualizedChunkMode = null;
        this.visualizedChunks = false;
        this.visualizedConsumers = false;
        this.visualizedNetworkNodes = false;
        this.lastTopologyUpdate = 0L;
    }

    private static Chunk getLoadedChunk(World world, int x, int z) {
        // A chunk counts only when the provider reports it and its field_76636_d flag is set;
        // otherwise null, and callers skip it.
        if (!world.func_72863_F().func_73149_a(x, z)) {
            return null;
        }

        Chunk chunk = world.func_72964_e(x, z);
        return chunk.field_76636_d ? chunk : null;
    }

    private static LinkPosition readLink(ItemStack stack) {
        // The stack must carry a compound tag "link" holding int entries dim, x, y and z; if any
        // is missing the item is treated as unlinked.
        if (
            stack == null
                || !stack.func_77942_o()
                || !stack.func_77978_p().func_150297_b(
                "link",
                Constants.NBT.TAG_COMPOUND
            )
        ) {
            return null;
        }

        NBTTagCompound link =
            stack.func_77978_p().func_74775_l("link");
        if (
            !link.func_150297_b("dim", Constants.NBT.TAG_INT)
                || !link.func_150297_b("x", Constants.NBT.TAG_INT)
                || !link.func_150297_b("y", Constants.NBT.TAG_INT)
                || !link.func_150297_b("z", Constants.NBT.TAG_INT)
        ) {
            return null;
        }

        return new LinkPosition(
            link.func_74762_e("dim"),
            link.func_74762_e("x"),
            link.func_74762_e("y"),
            link.func_74762_e("z")
        );
    }

    private static boolean isEnergyVisualizerHeld(ItemStack held) {
        // Matches the item instance only, without checking damage or NBT.
        return held != null
            && held.func_77973_b() == ModuleEnergyNet.visualizerEnergy;
    }

    // Full opacity up to fadeStart, linearly fading to zero at fadeEnd
    private static float distanceFade(
        double fromX,
        double fromY,
        double fromZ,
        double toX,
        double toY,
        double toZ,
        double fadeStart,
        double fadeEnd
    ) {
        double x = toX - fromX;
        double y = toY - fromY;
        double z = toZ - fromZ;
        // For example, a consumer 46 blocks away with start 20 and end 72 gets 1 − 26 / 52 = 0.5.
        double distance = Math.sqrt(x * x + y * y + z * z);
        if (distance <= fadeStart) {
            return 1.0F;
        }
        if (distance >= fadeEnd) {
            return 0.0F;
        }
        return (float) (
            1.0D
                - (distance - fadeStart) / (fadeEnd - fadeStart)
        );
    }

    // Packs chunk coordinates into one map key
    private static long chunkKey(int x, int z) {
        // x fills the high 32 bits and z the low 32, masked so a negative z cannot overwrite x; x
        // = 1, z = −1 gives 0x00000001FFFFFFFF, and every int pair maps to its own key.
        return ((long) x << 32) ^ (z & 0xFFFFFFFFL);
    }

    /**
     * A consumer marker keeps only its block position and the RF flag from the consumer type's
     * unit.
     */
    public static class Consumer {

        public final int x, y, z;
        public final boolean rf;

        public Consumer(TileEntity tile, boolean rf) {
            this.x = tile.field_145851_c;
            this.y = tile.field_145848_d;
            this.z = tile.field_145849_e;
            this.rf = rf;
        }

        /**
         * Equality and hash use position only, not rf, so the set keeps the first consumer added
         * at a position.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Consumer)) {
                return false;
            }
            Consumer consumer = (Consumer) object;
            return x == consumer.x
                && y == consumer.y
                && z == consumer.z;
        }

        @Override
        public int hashCode() {
            int result = x;
            result = 31 * result + y;
            return 31 * result + z;
        }
    }

    /**
     * A network node records its block position and whether it is a distributor rather than an
     * amplifier.
     */
    public static class NetworkNode {

        public final int x, y, z;
        public final boolean distributor;

        public NetworkNode(TileEntity tile, boolean distributor) {
            this.x = tile.field_145851_c;
            this.y = tile.field_145848_d;
            this.z = tile.field_145849_e;
            this.distributor = distributor;
        }

        /**
         * Equality ignores the distributor flag, so a later node at an occupied position is
         * dropped from the set.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof NetworkNode)) {
                return false;
            }
            NetworkNode node = (NetworkNode) object;
            return x == node.x
                && y == node.y
                && z == node.z;
        }

        @Override
        public int hashCode() {
            int result = x;
            result = 31 * result + y;
            return 31 * result + z;
        }
    }

    public static class PoweredChunk {

        public final int x, z;
        public final boolean root;
        /**
         * Ascending candidate floor heights from the distributor, amplifiers and consumers in the
         * chunk.
         */
        public final Set<Integer> levels = new TreeSet<>();
        /**
         * One slot per column of the 16×16 chunk at localZ * 16 + localX; NaN where no surface was
         * found or the column was not sampled.
         */
        public final double[] surfaceHeights = new double[256];
        /**
         * NaN until resolveChunkFloors finds a floor; the floor renderer skips chunks still at
         * NaN.
         */
        public double floorY = Double.NaN;

        public PoweredChunk(int x, int z, boolean root) {
            this.x = x;
            this.z = z;
            this.root = root;
            Arrays.fill(surfaceHeights, Double.NaN);
        }

        public double getSurfaceY(
            int localX,
            int localZ
        ) {
            return surfaceHeights[
                localZ * 16 + localX
                ];
        }

        // Levels within three blocks of each other merge, keeping the lower one
        public void addLevel(int y) {
            // Only the first level within three blocks is considered, which is the lowest such
            // level because the set is sorted. For example, with {64}, adding 66 changes nothing,
            // while adding 62 replaces 64 with 62.
            Integer nearby = null;
            for (Integer level : levels) {
                if (Math.abs(level - y) <= 3) {
                    nearby = level;
                    break;
                }
            }
            if (nearby == null) {
                levels.add(y);
            } else if (y < nearby) {
                levels.remove(nearby);
                levels.add(y);
            }
        }
    }

    /**
     * The generated equals lets renderFrame detect a changed link with Objects.equals, and the
     * generated getters are used by update.
     */
    @Value
    private static class LinkPosition {

        int dimension;
        int x;
        int y;
        int z;

    }
}
