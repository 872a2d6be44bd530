package su.ixneren.kislorod4ik.advanced.client.gui;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import lombok.Getter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.common.Cords;

/**
 * A GUI texture of any size (not only 256x256): binds it and draws pixel rectangles out of it.
 * Images are cached per location; the size is read from the PNG header of the shipped asset, and
 * an image that can't be found counts as 256x256.
 */
public class MetaImage {

    private static final Map<ResourceLocation, MetaImage> CACHE = new ConcurrentHashMap<>();

    @Getter
    private final ResourceLocation location;
    @Getter
    private final int width, height;

    private MetaImage(ResourceLocation location) {
        this.location = location;
        int[] size = readSize(location);
        this.width = size[0];
        this.height = size[1];
    }

    public static MetaImage of(ResourceLocation location) {
        return CACHE.computeIfAbsent(location, MetaImage::new);
    }

    public MetaImage bind() {
        Minecraft.func_71410_x().func_110434_K().func_110577_a(location);
        return this;
    }

    /**
     * Draws the w x h pixels at (u, v) of the image at screen point (x, y), in the bound texture.
     */
    public MetaImage render(int x, int y, int u, int v, int w, int h) {
        if (w <= 0 || h <= 0) return this;
        double u0 = (double) u / width, v0 = (double) v / height;
        double u1 = (double) (u + w) / width, v1 = (double) (v + h) / height;
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78374_a(x, y + h, 0, u0, v1);
        tessellator.func_78374_a(x + w, y + h, 0, u1, v1);
        tessellator.func_78374_a(x + w, y, 0, u1, v0);
        tessellator.func_78374_a(x, y, 0, u0, v0);
        tessellator.func_78381_a();
        return this;
    }

    public MetaImage render(int x, int y, Cords.Obj src) {
        return render(x, y, src.x, src.y, src.w, src.h);
    }

    private static int[] readSize(ResourceLocation location) {
        String path = "/assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        try (InputStream in = MetaImage.class.getResourceAsStream(path)) {
            if (in != null) {
                DataInputStream data = new DataInputStream(in);
                byte[] head = new byte[16];
                data.readFully(head);
                // PNG: 8-byte signature, then the IHDR chunk (length, type) and its width/height.
                if (head[1] == 'P' && head[2] == 'N' && head[3] == 'G') {
                    return new int[] {data.readInt(), data.readInt()};
                }
            }
        } catch (Exception ignored) {
        }
        return new int[] {256, 256};
    }
}
