/*
 * Pairs an annotated method with the NBTEvent read from its NBT.Handler annotation, so that call
 * can invoke it on a tile.
 */
package su.ixneren.kislorod4ik.advanced.common.utils.tiles;

import java.lang.reflect.Method;

import lombok.RequiredArgsConstructor;
import lombok.SneakyThrows;

import net.minecraft.tileentity.TileEntity;

@RequiredArgsConstructor
public class NBTHandler {

    protected final Method method;
    protected final NBTEvent event;

    public NBTHandler(Method method) {
        this.method = method;

        NBT.Handler ann = method.getAnnotation(NBT.Handler.class);
        this.event = ann.value();
    }

    @SneakyThrows
    public void call(TileEntity tile) {
        method.invoke(tile);
    }

}
