package su.ixneren.kislorod4ik.advanced.client.render;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

import org.lwjgl.opengl.GL11;

import su.ixneren.kislorod4ik.advanced.client.events.VisualizerEnergyHandler;
import su.ixneren.kislorod4ik.advanced.common.tiles.energynet.TileEnergyDistributor;

/**
 * Drawing of the energy net: the distributor and amplifier blocks as glowing nodes, and the
 * visualizer's powered chunks (floors or borders), consumer boxes and node markers. The static
 * helpers draw in world coordinates (the caller has translated by the camera); the add* ones put
 * vertices into a tessellator the caller has started (quads for consumers, triangles for nodes).
 */
public class TileEnergyRouterRenderer extends TileEntitySpecialRenderer {

    /**
     * RGB in 0..1. Gold marks root chunks and distributors, while CHUNK_COLOR marks other chunks
     * and amplifiers.
     */
    private static final float[] ROOT_COLOR = {1.0F, 0.78F, 0.22F};
    private static final float[] CHUNK_COLOR = {0.25F, 0.78F, 1.0F};
    private static final float[] EU_COLOR = {0.35F, 0.65F, 1.0F};
    private static final float[] RF_COLOR = {1.0F, 0.32F, 0.28F};
    /**
     * The player's chunk gets rings from playerY - 8 to playerY + 8, at most 17 of them.
     */
    private static final double BORDER_HALF_HEIGHT = 8.0D;

    @Override
    public void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks) {
        GL11.glPushMatrix();
        // The GL attributes and matrix are pushed here and popped in finally. Lighting, texture
        // and blend return to their old state even if drawing throws.
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        try {
            // Shifts by minus the tile's block position, so the marker can use world block
            // coordinates. With the tile at x 100 and a render offset of 3, the shift is -97, and
            // a vertex at 100.5 lands at 3.5.
            GL11.glTranslated(x - tile.field_145851_c, y - tile.field_145848_d, z - tile.field_145849_e);
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            Tessellator tessellator = Tessellator.field_78398_a;
            // Triangles, because addNetworkNodeMarker emits six vertices (two triangles) per side.
            tessellator.func_78371_b(GL11.GL_TRIANGLES);
            // The node is never unlinked here, so the alpha is 0.9 * 0.85 = 0.765.
            addNetworkNodeMarker(tessellator, new VisualizerEnergyHandler.NetworkNode(tile, tile instanceof TileEnergyDistributor),
                0.9F, System.currentTimeMillis(), false);
            tessellator.func_78381_a();
        } finally {
            GL11.glPopAttrib();
            GL11.glPopMatrix();
        }
    }

    /**
     * One translucent quad per block column of the chunk, at the column's surface height when it
     * was found and at the chunk floor otherwise.
     */
    public static void drawPoweredChunkFloor(VisualizerEnergyHandler.PoweredChunk chunk, float alpha) {
        float[] color = chunk.root ? ROOT_COLOR : CHUNK_COLOR;
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78369_a(color[0], color[1], color[2], alpha * 0.45F);
        for (int localZ = 0; localZ < 16; localZ++) {
            for (int localX = 0; localX < 16; localX++) {
                double y = chunk.getSurfaceY(localX, localZ);
                // A column with no surface falls back to the chunk floor. If the floor is NaN too,
                // the column is skipped.
                if (Double.isNaN(y)) y = chunk.floorY;
                if (Double.isNaN(y)) continue;
                // Chunk coordinates to block coordinates: chunk x -2 covers block x -32 to -17.
                double x0 = chunk.x * 16 + localX, z0 = chunk.z * 16 + localZ;
                // Lifts the quad 0.02 above the block top so it is not hidden by the face it lies
                // on.
                y += 0.02D;
                tessellator.func_78377_a(x0, y, z0);
                tessellator.func_78377_a(x0, y, z0 + 1);
                tessellator.func_78377_a(x0 + 1, y, z0 + 1);
                tessellator.func_78377_a(x0 + 1, y, z0);
            }
        }
        tessellator.func_78381_a();
    }

    /**
     * The chunk's edge as lines: vertical posts at the corners over the whole world height and
     * rings at every level of the chunk; near the player rings are drawn every block so the
     * border of the chunk the player stands in reads as a wall.
     */
    public static void drawPoweredChunkBorders(VisualizerEnergyHandler.PoweredChunk chunk, int worldHeight, int playerY,
                                               boolean playerChunk, float alpha) {
        float[] color = chunk.root ? ROOT_COLOR : CHUNK_COLOR;
        // x1 and z1 are the far edges, 16 blocks on.
        double x0 = chunk.x * 16, z0 = chunk.z * 16, x1 = x0 + 16, z1 = z0 + 16;
        Tessellator tessellator = Tessellator.field_78398_a;
        // Line width is GL state. It is put back to 1.0 after drawing.
        GL11.glLineWidth(playerChunk ? 2.5F : 1.5F);
        tessellator.func_78371_b(GL11.GL_LINES);
        tessellator.func_78369_a(color[0], color[1], color[2], alpha);
        double[][] corners = {{x0, z0}, {x1, z0}, {x1, z1}, {x0, z1}};
        for (double[] corner : corners) {
            // Corner posts run from y 0 to worldHeight regardless of the chunk's levels.
            tessellator.func_78377_a(corner[0], 0, corner[1]);
            tessellator.func_78377_a(corner[0], worldHeight, corner[1]);
        }
        for (int level : chunk.levels) {
            // The 0.02 lift keeps the ring above the block face at that level.
            ring(tessellator, x0, z0, x1, z1, level + 0.02D);
        }
        if (playerChunk) {
            tessellator.func_78369_a(color[0], color[1], color[2], alpha * 0.5F);
            // Clamped to 0..worldHeight. At playerY 4 this gives rings 0..12.
            int from = (int) Math.max(0, playerY - BORDER_HALF_HEIGHT);
            int to = (int) Math.min(worldHeight, playerY + BORDER_HALF_HEIGHT);
            for (int y = from; y <= to; y++) {
                ring(tessellator, x0, z0, x1, z1, y);
            }
        }
        tessellator.func_78381_a();
        GL11.glLineWidth(1.0F);
    }

    /**
     * Four edges as eight vertices, paired for GL_LINES.
     */
    private static void ring(Tessellator tessellator, double x0, double z0, double x1, double z1, double y) {
        tessellator.func_78377_a(x0, y, z0);
        tessellator.func_78377_a(x1, y, z0);
        tessellator.func_78377_a(x1, y, z0);
        tessellator.func_78377_a(x1, y, z1);
        tessellator.func_78377_a(x1, y, z1);
        tessellator.func_78377_a(x0, y, z1);
        tessellator.func_78377_a(x0, y, z1);
        tessellator.func_78377_a(x0, y, z0);
    }

    /**
     * A translucent box just around the consumer's block, blue for EU and red for RF.
     */
    public static void addConsumerMarker(Tessellator tessellator, VisualizerEnergyHandler.Consumer consumer, float alpha) {
        float[] color = consumer.rf ? RF_COLOR : EU_COLOR;
        tessellator.func_78369_a(color[0], color[1], color[2], alpha * 0.35F);
        // The box is 0.03 larger on each side (1.06 blocks wide), so it sits outside the block's
        // faces.
        double e = 0.03D;
        double x0 = consumer.x - e, y0 = consumer.y - e, z0 = consumer.z - e;
        double x1 = consumer.x + 1 + e, y1 = consumer.y + 1 + e, z1 = consumer.z + 1 + e;
        // bottom, top, north, south, west, east
        quad(tessellator, x0, y0, z0, x1, y0, z0, x1, y0, z1, x0, y0, z1);
        quad(tessellator, x0, y1, z0, x0, y1, z1, x1, y1, z1, x1, y1, z0);
        quad(tessellator, x0, y0, z0, x0, y1, z0, x1, y1, z0, x1, y0, z0);
        quad(tessellator, x0, y0, z1, x1, y0, z1, x1, y1, z1, x0, y1, z1);
        quad(tessellator, x0, y0, z0, x0, y0, z1, x0, y1, z1, x0, y1, z0);
        quad(tessellator, x1, y0, z0, x1, y1, z0, x1, y1, z1, x1, y0, z1);
    }

    /**
     * Exactly 12 values, taken as four x,y,z vertices.
     */
    private static void quad(Tessellator tessellator, double... v) {
        for (int i = 0; i < 12; i += 3) {
            tessellator.func_78377_a(v[i], v[i + 1], v[i + 2]);
        }
    }

    /**
     * A diamond floating and slowly turning above the node, gold for a distributor and blue for
     * an amplifier; dimmer while the visualizer is not linked.
     */
    public static void addNetworkNodeMarker(Tessellator tessellator, VisualizerEnergyHandler.NetworkNode node, float alpha,
                                            long frameMillis, boolean unlinked) {
        float[] color = node.distributor ? ROOT_COLOR : CHUNK_COLOR;
        tessellator.func_78369_a(color[0], color[1], color[2], alpha * (unlinked ? 0.5F : 0.85F));
        // One full turn every 4000 ms. At 1000 ms the phase is PI/2.
        double phase = (frameMillis % 4000L) / 4000.0D * Math.PI * 2;
        double cx = node.x + 0.5D, cz = node.z + 0.5D;
        // Bobs 0.12 up and down around 1.6 above the node's block.
        double cy = node.y + 1.6D + Math.sin(phase) * 0.12D;
        // The tips are 1.4 times the radius away: 0.42 for a distributor and 0.308 for an
        // amplifier.
        double r = node.distributor ? 0.3D : 0.22D, h = r * 1.4D;
        double[][] ring = new double[4][];
        // The four equator corners are 90 degrees apart, all turned by the phase.
        for (int i = 0; i < 4; i++) {
            double angle = phase + i * Math.PI / 2;
            ring[i] = new double[]{cx + Math.cos(angle) * r, cz + Math.sin(angle) * r};
        }
        // Per side, one triangle to the top tip and one to the bottom tip. The lower one lists b
        // before a, so it winds outward like the upper one.
        for (int i = 0; i < 4; i++) {
            double[] a = ring[i], b = ring[(i + 1) % 4];
            tessellator.func_78377_a(cx, cy + h, cz);
            tessellator.func_78377_a(a[0], cy, a[1]);
            tessellator.func_78377_a(b[0], cy, b[1]);
            tessellator.func_78377_a(cx, cy - h, cz);
            tessellator.func_78377_a(b[0], cy, b[1]);
            tessellator.func_78377_a(a[0], cy, a[1]);
        }
    }
}
