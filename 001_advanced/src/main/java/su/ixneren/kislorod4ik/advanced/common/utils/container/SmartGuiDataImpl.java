/*
 * Builds, for each TileEntity class marked with @SmartGui, a reflective description of its GUI.
 * Layout values come from the class annotation, and handler methods, bars, slots and fluid tanks
 * come from annotated members. Descriptions are cached per class. Each one links to its
 * superclass's description as parent, so callbacks go first to the class's own handlers and then
 * up the chain. createContainer builds the annotation's container class by reflection and passes
 * it the inventory position.
 */
package su.ixneren.kislorod4ik.advanced.common.utils.container;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerSmart;
import su.ixneren.kislorod4ik.advanced.common.utils.container.ann.SmartGui;
import su.ixneren.kislorod4ik.advanced.common.utils.container.api.SmartGuiData;
import su.ixneren.kislorod4ik.advanced.common.utils.container.api.SmartHandler;
import su.ixneren.kislorod4ik.advanced.common.utils.container.callback.AbstractCallback;
import su.ixneren.kislorod4ik.advanced.common.utils.container.callback.CallbackBar;
import su.ixneren.kislorod4ik.advanced.common.utils.container.callback.CallbackSlot;
import su.ixneren.kislorod4ik.advanced.common.utils.container.callback.CallbackTank;
import su.ixneren.kislorod4ik.advanced.common.utils.container.data.SmartBarData;
import su.ixneren.kislorod4ik.advanced.common.utils.container.data.SmartFluidTankData;
import su.ixneren.kislorod4ik.advanced.common.utils.container.data.SmartSlotData;
import su.ixneren.kislorod4ik.advanced.common.utils.container.misc.SmartGuiUtils;

public class SmartGuiDataImpl implements SmartGuiData {

    /**
     * Holds only successful lookups; a class that is not annotated yields null each time and is
     * checked again on every call.
     */
    private static final Map<Class<?>, SmartGuiData> cache = new HashMap<>();

    // ================================
    // Fields
    // ================================
    @Getter protected final Class<? extends TileEntity> clazz;
    @Getter protected final SmartGuiData parent;
    @Getter protected final Cords.Obj guiSize;
    @Getter protected final Cords.Cord invPos;
    @Getter protected final Cords.Obj slotFiller;
    @Getter protected final String guiPath;
    @Getter protected final String inventoryName;
    @Getter protected final String recipesNeiCraftingId;
    @Getter protected final boolean disableRenderEnergyHelper;
    @Getter protected final boolean disableRenderUpgradeHelper;
    @Getter protected final Class<?> containerClazz;

    // ================================
    // Containers
    // ================================
    protected List<SmartSlotData> slots;
    protected List<SmartFluidTankData> tanks;
    protected List<SmartHandler> handlers;

    protected List<SmartBarData> bars;

    // ================================
    // Constructor
    // ================================
    protected SmartGuiDataImpl(Class<? extends TileEntity> clazz) {

        SmartGui ann = clazz.getAnnotation(SmartGui.class);

        this.clazz = clazz;
        // Resolves the superclass through the factory, which builds it first if needed. The chain
        // stops at the first superclass that is not an annotated TileEntity, even if ancestors
        // above it are annotated.
        this.parent = SmartGuiDataImpl.of(clazz.getSuperclass());
        this.guiSize = Cords.Obj.of(ann.guiSize());
        this.invPos = Cords.Cord.of(ann.posInv());
        this.slotFiller = SmartGuiDataImpl.getSlotFiller(ann.slotFiller());
        this.guiPath = ann.guiPath();
        this.inventoryName = ann.name();
        this.recipesNeiCraftingId = ann.recipesNeiCraftingId();
        this.disableRenderEnergyHelper = ann.disableRenderEnergyHelper();
        this.disableRenderUpgradeHelper = ann.disableRenderUpgradeHelper();
        this.containerClazz = ann.clazz();

        // Runs last because the data objects created there receive this, with every final field
        // already set.
        initComponents();
    }

    private static Cords.Obj getSlotFiller(int[] value) {
        // Two values give a position with the default 18 by 18 slot size, so {7, 7} gives (7, 7,
        // 18, 18). Four values are used as given, and any other length gives null.
        switch (value.length) {
            case 2 -> {
                return Cords.Obj.of(value[0], value[1], 18, 18);
            }
            case 4 -> {
                return Cords.Obj.of(value);
            }
            default -> {
                return null;
            }
        }
    }

    // ================================
    // Factories
    // ================================
    public static SmartGuiData of(TileEntity tile) {
        return of(tile.getClass());
    }

    public static SmartGuiData of(Class<?> clazz) {
        if (cache.containsKey(clazz)) {
            return cache.get(clazz);
        }

        if (TileEntity.class.isAssignableFrom(clazz) && clazz.isAnnotationPresent(SmartGui.class)) {
            // The unchecked cast relies on the isAssignableFrom check above.
            SmartGuiDataImpl instance = new SmartGuiDataImpl((Class<? extends TileEntity>) clazz);
            // Cached only after the constructor returns, which includes building the parent chain.
            cache.put(clazz, instance);
            return instance;
        }

        return null;
    }


    // ================================
    // Internal System
    // ================================
    protected void initComponents() {
        // getDeclared* only sees members declared on this class; inherited members are reached
        // through parent.
        this.slots = new ArrayList<>();
        this.tanks = new ArrayList<>();
        this.handlers = new ArrayList<>();
        this.bars = new ArrayList<>();

        // ================================
        // Find methods
        // ================================
        for (Method method : clazz.getDeclaredMethods()) {

            // Find Callback handler
            if (method.isAnnotationPresent(SmartGui.Handler.class) &&
                    method.getParameterCount() == 1 &&
                    method.getReturnType() == void.class &&
                    AbstractCallback.class.isAssignableFrom(method.getParameters()[0].getType()) &&
                    !Modifier.isStatic(method.getModifiers())
            ) {
                // A handler must be a non-static void method with exactly one parameter of an
                // AbstractCallback type. setAccessible lets private handlers be invoked.
                method.setAccessible(true);
                handlers.add(new SmartHandlerImpl(method));
            }

            if (method.isAnnotationPresent(SmartGui.Bar.class)) {
                // Bars have no signature check here, so any method annotated with @SmartGui.Bar is
                // accepted.
                method.setAccessible(true);
                bars.add(new SmartBarData(this, method));
            }

        }

        // ================================
        // Find fields
        // ================================
        for (Field field : clazz.getDeclaredFields()) {

            // Find Slots
            if (field.isAnnotationPresent(SmartGui.Slots.class)) {
                // A field with both annotations is added as a slot and as a tank.
                field.setAccessible(true);
                slots.add(new SmartSlotData(this, field));
            }

            // Find Tanks
            if (field.isAnnotationPresent(SmartGui.FluidTank.class)) {
                field.setAccessible(true);
                tanks.add(new SmartFluidTankData(this, field));
            }
        }
    }


    // ================================
    // Getters slots / tanks / etc
    // ================================
    public List<CallbackSlot> getSlots(TileEntity tile) {
        // Binds the class-level slot data to a given tile instance.
        return SmartGuiUtils.data2callback(slots, tile);
    }

    public List<CallbackTank> getTanks(TileEntity tile) {
        return SmartGuiUtils.data2callback(tanks, tile);
    }

    public List<CallbackBar> getBars(TileEntity tile) { return SmartGuiUtils.data2callback(bars, tile); }

    // ================================
    // Callback invoke
    // ================================
    public void call(AbstractCallback<?> callback) {

        // I call the handlers inside the object. If we have any handlers at all
        for (SmartHandler handler : handlers) {
            // getDeclaredMethods returns methods in no set order, so code should not depend on the
            // order of handlers within one class.
            handler.call(callback);

            // If it was canceled, then you don't need to call the parent handlers. Just exit the handler
            if (callback.isCanceled()) return;
        }

        // I call the parent handlers too
        if (parent != null) parent.call(callback);
    }

    // ================================
    // Services
    // ================================
    @Override
    public ContainerSmart<?> createContainer(EntityPlayer player, TileEntity tile) throws Throwable {

        //                           CONTAINER CONSTRUCTOR ARGS
        Class<?>[] argTypes = new Class[]{ EntityPlayer.class, TileEntity.class };

        //                          CONTAINER CONSTRUCTOR
        Constructor<?> constructor = containerClazz.getConstructor(argTypes);

        // Needs a public constructor that takes exactly (EntityPlayer, TileEntity); if there is
        // none, NoSuchMethodException passes out through throws Throwable. The built container
        // receives the annotation's inventory position.
        return ((ContainerSmart<?>) constructor.newInstance(player, tile)).setPosInv(invPos);
    }
}
