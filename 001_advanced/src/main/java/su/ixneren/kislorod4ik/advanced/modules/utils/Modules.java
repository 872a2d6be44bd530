/*
 * Lists the optional integration modules, each tied to a mod id, and drives them through the
 * loader phases. preInit must come first: it creates, in declaration order, every module whose mod
 * is present and fills one shared static list. init, postInit and loadComplete then call the
 * matching hook on each list entry in that same order. GUI requests go through the same list,
 * asking only the modules that also implement the GUI handler interface. A constant with no mod id
 * always counts as present.
 */
package su.ixneren.kislorod4ik.advanced.modules.utils;

import cpw.mods.fml.common.Loader;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import su.ixneren.kislorod4ik.advanced.modules.ModuleAE2FC;
import su.ixneren.kislorod4ik.advanced.modules.ModuleAE2Stuff;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.modules.ModuleAvaritia;
import su.ixneren.kislorod4ik.advanced.modules.ModuleBlood;
import su.ixneren.kislorod4ik.advanced.modules.ModuleBotania;
import su.ixneren.kislorod4ik.advanced.modules.ModuleBuildCraft;
import su.ixneren.kislorod4ik.advanced.modules.ModuleDraconic;
import su.ixneren.kislorod4ik.advanced.modules.ModuleDraconicPlus;
import su.ixneren.kislorod4ik.advanced.modules.ModuleEnderIO;
import su.ixneren.kislorod4ik.advanced.modules.ModuleExtraUtils;
import su.ixneren.kislorod4ik.advanced.modules.ModuleForestry;
import su.ixneren.kislorod4ik.advanced.modules.ModuleGendustry;
import su.ixneren.kislorod4ik.advanced.modules.ModuleImmersive;
import su.ixneren.kislorod4ik.advanced.modules.ModuleMetaTweaker;
import su.ixneren.kislorod4ik.advanced.modules.ModuleMineFactoryReloaded;
import su.ixneren.kislorod4ik.advanced.modules.ModuleOpenComputers;
import su.ixneren.kislorod4ik.advanced.modules.ModuleTConstruct;
import su.ixneren.kislorod4ik.advanced.modules.ModuleThaumcraft;
import su.ixneren.kislorod4ik.advanced.modules.ModuleThermalExpansion;
import su.ixneren.kislorod4ik.advanced.modules.ModuleWitchery;

/**
 * Declaration order here is the order in which modules are created, run through each phase and
 * asked for GUIs.
 */
public enum Modules {
    AVARITIA("Avaritia", ModuleAvaritia.class),
    THAUMCRAFT("Thaumcraft", ModuleThaumcraft.class),
    FORESTRY("Forestry", ModuleForestry.class),
    BLOOD("AWWayofTime", ModuleBlood.class),
    DRACONIC("DraconicEvolution", ModuleDraconic.class),
    BOTANIA("Botania", ModuleBotania.class),
    APPLIED("appliedenergistics2", ModuleApplied.class),
    DRACONIC_PLUS("draconicplus", ModuleDraconicPlus.class),
    THERMAL_EXPANSION("ThermalExpansion", ModuleThermalExpansion.class),
    ENDER_IO("EnderIO", ModuleEnderIO.class),
    EXTRA_UTILS("ExtraUtilities", ModuleExtraUtils.class),
    GENDUSTRY("jgendustry", ModuleGendustry.class),
    AE2FC("ae2fc", ModuleAE2FC.class),
    OPEN_PC("OpenComputers", ModuleOpenComputers.class),
    IMMERSIVE("ImmersiveEngineering", ModuleImmersive.class),
    WITCHERY("witchery", ModuleWitchery.class),
    TCONSTRUCT("TConstruct", ModuleTConstruct.class),
    MFR("MineFactoryReloaded", ModuleMineFactoryReloaded.class),
    META_TWEAKER("metatweaker", ModuleMetaTweaker.class),
    AE2_STUFF("ae2stuff", ModuleAE2Stuff.class),
    BUILD_CRAFT("BuildCraft|Core", ModuleBuildCraft.class),
    /**
     * Given as a fully qualified name rather than a class literal, so the class is first resolved
     * by Class.forName in createModule; this is the only constant without a mod id.
     */
    ENERGY_NET("su.ixneren.kislorod4ik.advanced.modules.energynet.ModuleEnergyNet");

    /**
     * Shared by every constant and every phase; it stays empty until preInit runs loadModules, so
     * init, postInit, loadComplete and both GUI lookups do nothing before that, and each preInit
     * call appends a fresh instance of every present module.
     */
    private static final List<IModule> modules = new ArrayList<>();

    @Getter
    private final String modid;
    private final String moduleClassName;

    /**
     * Memo for isLoaded: isCheckLoaded records that the check has run, and loadedResult holds its
     * answer.
     */
    private boolean isCheckLoaded;
    private boolean loadedResult;

    Modules(String modid, Class<? extends IModule> moduleClass) {
        this.modid = modid;
        // Only the name is kept; createModule loads the class again by that name when the module
        // is needed.
        this.moduleClassName = moduleClass.getName();
    }

    // Module without a mod dependency, always treated as loaded
    Modules(String moduleClassName) {
        this.modid = null;
        this.moduleClassName = moduleClassName;
    }

    private static void loadModules() {
        for (Modules module : Modules.values()) {
            if (module.moduleClassName != null && module.isLoaded()) {
                try {
                    modules.add(module.createModule());
                } catch (ReflectiveOperationException e) {
                    // Wrapping the checked exception lets one failed module creation abort preInit
                    // outright, before any module's preInit hook has been called.
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     * The class needs a no-argument constructor usable from here and must implement IModule;
     * otherwise reflection throws, or the cast fails with a ClassCastException that is not wrapped
     * by loadModules.
     */
    private IModule createModule() throws ReflectiveOperationException {
        Class<?> loadedClass = Class.forName(this.moduleClassName);
        return (IModule) loadedClass.getDeclaredConstructor().newInstance();
    }

    public static void preInit() {
        Modules.loadModules();
        for (IModule module : modules) {
            module.preInit();
        }
    }

    public static void init() {
        for (IModule module : modules) {
            module.init();
        }
    }

    public static void postInit() {
        for (IModule module : modules) {
            module.postInit();
        }
    }

    public static void loadComplete() {
        for (IModule module : modules) {
            module.loadComplete();
        }
    }

    /**
     * Returns the first non-null element in list order, so if two modules answer the same id the
     * earlier constant wins; null when no module handles the request.
     */
    public static Object getServerGuiElement(int id, EntityPlayer player, World w, int x, int y, int z) {
        for (IModule module : modules) {
            if (module instanceof IModuleGuiHandler) {
                Object gui = ((IModuleGuiHandler) module).getServerGuiElement(id, player, w, x, y, z);
                if (gui != null) return gui;
            }
        }
        return null;
    }

    /**
     * Same first-match rule as the server lookup, calling the client-side method instead.
     */
    public static Object getClientGuiElement(int id, EntityPlayer player, World w, int x, int y, int z) {
        for (IModule module : modules) {
            if (module instanceof IModuleGuiHandler) {
                Object gui = ((IModuleGuiHandler) module).getClientGuiElement(id, player, w, x, y, z);
                if (gui != null) return gui;
            }
        }
        return null;
    }

    /**
     * Asks FML's Loader at most once per constant and caches the answer; for example, the first
     * BUILD_CRAFT call checks "BuildCraft|Core", and later calls return the stored result without
     * asking again. A null mod id is stored as loaded.
     */
    public boolean isLoaded() {
        if (isCheckLoaded)
            return loadedResult;
        isCheckLoaded = true;
        if (this.modid == null) return loadedResult = true;
        return loadedResult = Loader.isModLoaded(modid);
    }

}
