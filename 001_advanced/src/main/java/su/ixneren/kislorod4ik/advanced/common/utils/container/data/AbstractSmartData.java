/*
 * Base for data objects that describe one GUI element and build a matching callback for a tile by
 * reflection. Subclasses pass the parent SmartGuiData and their callback class through the
 * protected constructor, and createCallback then calls that class's constructor with the tile and
 * this data object.
 */
package su.ixneren.kislorod4ik.advanced.common.utils.container.data;

import java.lang.reflect.Constructor;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.SneakyThrows;
import lombok.experimental.FieldDefaults;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.common.utils.container.api.SmartGuiData;
import su.ixneren.kislorod4ik.advanced.common.utils.container.api.data.SmartData;
import su.ixneren.kislorod4ik.advanced.common.utils.container.callback.AbstractCallback;

@FieldDefaults(level = AccessLevel.PROTECTED)
@RequiredArgsConstructor(access = AccessLevel.PROTECTED)
public abstract class AbstractSmartData<T extends AbstractCallback<?>> implements SmartData<T> {


    @Getter final SmartGuiData parent;
    @Getter final Class<T> clazzCallback;

    @Override
    @SneakyThrows
    public T createCallback(TileEntity tile) {
        // The callback class is expected to declare a (TileEntity, <concrete data class>) constructor
        Constructor<T> constructor = clazzCallback.getDeclaredConstructor(TileEntity.class, getClass());
        constructor.setAccessible(true);
        return constructor.newInstance(tile, this);
    }
}
