// Stand-in for LaunchWrapper's Launch: runs Mixin's tweakers and hands it the mods' mixin configs before the game loader defines its first class, then starts the @Mod classes on the class path like FML on a single-player client, opens a world with a player, and reports what each mod registered and which mixins applied.
package net.minecraft.launchwrapper;

import com.mojang.authlib.GameProfile;
import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.*;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;
import hohserg.elegant.networking.ElegantNetworking;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.ItemInWorldManager;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;

import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.*;

import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.extensibility.IMixinConfig;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Two copies of this class run: the launcher's, defined by the JVM's application loader (Mixin's
 * LaunchWrapper service reads its classLoader and blackboard; the game loader calls its launch), and
 * the game's, defined by the game loader (the game, the tests and main use it). Both share one blackboard.
 */
public class Launch {
    /** The game loader (the launcher's copy gets it in launch). */
    public static LaunchClassLoader classLoader = Launch.class.getClassLoader() instanceof LaunchClassLoader gameLoader ? gameLoader : null;
    /** Launcher settings and state; "fml.deobfuscatedEnvironment" is the system property standin.dev. */
    public static final Map<String, Object> blackboard = classLoader != null ? classLoader.launcherBlackboard() : new HashMap<>();
    /** Packages of the other mods' stand-ins that are @Mod classes (they register what those mods register at start). */
    private static final List<String> STANDIN_MOD_PACKAGES = List.of("team/", "powercrystals/");
    private static Game game;

    static {
        blackboard.put("fml.deobfuscatedEnvironment", Boolean.getBoolean("standin.dev"));
    }

    /** Starts the game in the working directory (or args[0]), loads every mixin target, prints what each mod registered and which mixins applied. */
    public static void main(String[] args) {
        Game g = start(new File(args.length > 0 ? args[0] : "."));
        g.loadMixinTargets();
        g.report(System.out);
    }

    /** Starts every @Mod once per JVM (later calls return the same Game). */
    public static synchronized Game start(File dir) {
        if (!(Launch.class.getClassLoader() instanceof LaunchClassLoader))
            throw new IllegalStateException("The game runs in the launcher's class loader: start the JVM with -Djava.system.class.loader=" + LaunchClassLoader.class.getName());
        if (game == null) game = new Game(dir);
        return game;
    }

    /**
     * LaunchWrapper's part, run by the game loader before it defines its first class: Mixin's tweaker
     * and the tweakers it queues bootstrap Mixin with its LaunchWrapper service; then, as MixinBooterLegacy
     * does, the configs that each IEarlyMixinLoader and each @LateMixin ILateMixinLoader names go to
     * Mixin (the host has every mod on the class path from the start, so the late ones go in here too,
     * before any mod class loads); last, the tweakers move Mixin to its default phase.
     */
    static void launch(LaunchClassLoader loader) {
        classLoader = loader;
        // Unlike LaunchWrapper, a name queued twice is built twice, since nothing checks for names
        // already visited.
        List<String> tweakClassNames = new ArrayList<>(List.of("org.spongepowered.asm.launch.MixinTweaker"));
        List<ITweaker> tweakers = new ArrayList<>(), allTweakers = new ArrayList<>();
        blackboard.put("TweakClasses", tweakClassNames);
        blackboard.put("ArgumentList", new ArrayList<String>());
        blackboard.put("Tweaks", tweakers);
        try {
            while (!tweakClassNames.isEmpty()) {
                for (String name : List.copyOf(tweakClassNames)) {
                    tweakClassNames.remove(name);
                    loader.addClassLoaderExclusion(name.substring(0, name.lastIndexOf('.')));
                    tweakers.add((ITweaker) Class.forName(name, true, loader).getDeclaredConstructor().newInstance());
                }
                for (ITweaker tweaker : List.copyOf(tweakers)) {
                    // The tweakers get no command-line arguments and a null assets directory and
                    // profile, unlike LaunchWrapper's parsed options.
                    tweaker.acceptOptions(new ArrayList<>(), new File(".").getAbsoluteFile(), null, null);
                    tweaker.injectIntoClassLoader(loader);
                    allTweakers.add(tweaker);
                    tweakers.remove(tweaker);
                }
            }
            List<String> early = new ArrayList<>(), late = new ArrayList<>();
            for (String name : ClassPathScan.classesWith("su/", "io/github/tox1cozz/mixinbooterlegacy/IEarlyMixinLoader", "Lio/github/tox1cozz/mixinbooterlegacy/LateMixin;")) {
                Class<?> c = Class.forName(name, true, loader);
                if (c.isInterface() || Modifier.isAbstract(c.getModifiers())) continue;
                Object mixinLoader = c.getDeclaredConstructor().newInstance();
                boolean isLate = Arrays.stream(c.getInterfaces()).anyMatch(i -> i.getName().equals("io.github.tox1cozz.mixinbooterlegacy.ILateMixinLoader"));
                for (Object config : (List<?>) c.getMethod("getMixinConfigs").invoke(mixinLoader))
                    if ((Boolean) c.getMethod("shouldMixinConfigQueue", String.class).invoke(mixinLoader, config)) (isLate ? late : early).add((String) config);
            }
            early.forEach(Mixins::addConfiguration);
            late.forEach(Mixins::addConfiguration);
            blackboard.put("standin.mixinConfigs", List.copyOf(Mixins.getConfigs()));
        } catch (ReflectiveOperationException e) {
            // LaunchWrapper logs a failure and exits the JVM, while this throws instead.
            throw new IllegalStateException("Launch failed", e);
        }
        // The arguments are dropped and no launch target's main runs, unlike LaunchWrapper,
        // because Game starts the mods itself.
        for (ITweaker tweaker : allTweakers) tweaker.getLaunchArguments();
    }

    /** The started game: mods, server and client worlds, players, registrations. */
    public static final class Game {
        public final File dir;
        /** Mod id -> @Mod instance, in load order. */
        public final Map<String, Object> mods = new LinkedHashMap<>();
        public final MinecraftServer server;
        public final WorldServer world;
        public final WorldClient clientWorld;
        public final EntityPlayerMP player;
        public final EntityClientPlayerMP clientPlayer;
        public final Minecraft mc = Minecraft.func_71410_x();

        private Game(File dir) {
            this.dir = dir.getAbsoluteFile();
            File configDir = new File(this.dir, "config");
            configDir.mkdirs();
            Blocks.field_150350_a.getClass();
            Items.field_151034_e.getClass();

            for (Class<?> c : findMods()) construct(c);
            for (Object mod : mods.values()) inject(mod.getClass());

            for (Map.Entry<String, Object> e : mods.entrySet())
                send(e.getKey(), e.getValue(), new FMLPreInitializationEvent(configDir, e.getKey()));
            for (Map.Entry<String, Object> e : mods.entrySet())
                send(e.getKey(), e.getValue(), new FMLInitializationEvent());
            ElegantNetworking.init();
            for (Map.Entry<String, Object> e : mods.entrySet())
                send(e.getKey(), e.getValue(), new FMLPostInitializationEvent());
            for (Map.Entry<String, Object> e : mods.entrySet())
                send(e.getKey(), e.getValue(), new FMLLoadCompleteEvent());

            server = new MinecraftServer(this.dir);
            world = new WorldServer(server, "world", 0);
            server.field_71305_c = new WorldServer[]{world};
            DimensionManager.setWorld(0, world);
            for (Map.Entry<String, Object> e : mods.entrySet())
                send(e.getKey(), e.getValue(), new FMLServerStartingEvent(server));
            Loader.instance().setActiveModId(null);

            GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("Player".getBytes(StandardCharsets.UTF_8)), "Player");
            player = new EntityPlayerMP(server, world, profile, new ItemInWorldManager(world));
            player.func_70012_b(0.5, 65.0, 0.5, 0.0F, 0.0F);
            world.func_72838_d(player);
            server.func_71203_ab().field_72404_b.add(player);

            clientWorld = new WorldClient(world);
            clientPlayer = new EntityClientPlayerMP(mc, clientWorld, profile);
            clientPlayer.func_70012_b(0.5, 65.0, 0.5, 0.0F, 0.0F);
            clientWorld.func_72838_d(clientPlayer);
            mc.field_71441_e = clientWorld;
            mc.field_71439_g = clientPlayer;
            mc.field_71415_G = true;
        }

        private List<Class<?>> findMods() {
            List<Class<?>> found = new ArrayList<>();
            List<String> names = new ArrayList<>(ClassPathScan.classesWith("su/", "Lcpw/mods/fml/common/Mod;"));
            for (String prefix : STANDIN_MOD_PACKAGES) names.addAll(ClassPathScan.classesWith(prefix, "Lcpw/mods/fml/common/Mod;"));
            for (String name : names) {
                try {
                    Class<?> c = Class.forName(name, false, ClassPathScan.loader());
                    // Another mod's stand-in loads only while that mod counts as present.
                    if (c.isAnnotationPresent(Mod.class) && (name.startsWith("su.") || Loader.isModLoaded(c.getAnnotation(Mod.class).modid())))
                        found.add(c);
                } catch (ClassNotFoundException e) {
                    throw new RuntimeException(e);
                }
            }
            found.sort(Comparator.comparing(c -> c.getAnnotation(Mod.class).modid()));
            return orderByDependencies(found);
        }

        /** A mod that names another found mod in "after:"/"required-after:" goes after it. */
        private static List<Class<?>> orderByDependencies(List<Class<?>> mods) {
            List<Class<?>> out = new ArrayList<>();
            Deque<Class<?>> todo = new ArrayDeque<>(mods);
            int guard = 0;
            while (!todo.isEmpty() && guard++ < 10000) {
                Class<?> c = todo.poll();
                boolean ready = true;
                for (String dep : c.getAnnotation(Mod.class).dependencies().split(";")) {
                    String d = dep.trim();
                    if (!d.startsWith("after:") && !d.startsWith("required-after:")) continue;
                    String id = d.substring(d.indexOf(':') + 1).split("@")[0];
                    for (Class<?> o : todo) if (o.getAnnotation(Mod.class).modid().equals(id)) ready = false;
                }
                if (ready) out.add(c);
                else todo.add(c);
            }
            out.addAll(todo);
            return out;
        }

        private void construct(Class<?> c) {
            String modid = c.getAnnotation(Mod.class).modid();
            Loader.instance().addLoadedMod(modid);
            Loader.instance().setActiveModId(modid);
            try {
                var ctor = c.getDeclaredConstructor();
                ctor.setAccessible(true);
                mods.put(modid, ctor.newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Can't construct mod " + modid, e);
            }
        }

        /** @Mod.Instance gets the mod object (or the named mod's); @SidedProxy gets a new client-side proxy. */
        private void inject(Class<?> c) {
            String own = c.getAnnotation(Mod.class).modid();
            for (Field f : c.getDeclaredFields()) {
                try {
                    f.setAccessible(true);
                    Object target = Modifier.isStatic(f.getModifiers()) ? null : mods.get(own);
                    Mod.Instance inst = f.getAnnotation(Mod.Instance.class);
                    if (inst != null) f.set(target, mods.get(inst.value().isEmpty() ? own : inst.value()));
                    SidedProxy proxy = f.getAnnotation(SidedProxy.class);
                    if (proxy != null) {
                        Loader.instance().setActiveModId(own);
                        f.set(target, Class.forName(proxy.clientSide(), true, ClassPathScan.loader()).getDeclaredConstructor().newInstance());
                    }
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Can't inject " + c.getName() + "." + f.getName(), e);
                }
            }
        }

        /** Sends a lifecycle event to the mod's @Mod.EventHandler methods taking it; notes script classes and key bindings added meanwhile. */
        private void send(String modid, Object mod, FMLEvent event) {
            Loader.instance().setActiveModId(modid);
            List<?> scripts = scriptClasses();
            int scriptsBefore = scripts.size();
            int keysBefore = ClientRegistry.getKeyBindings().size();
            for (Method m : mod.getClass().getDeclaredMethods()) {
                if (!m.isAnnotationPresent(Mod.EventHandler.class) || m.getParameterCount() != 1) continue;
                if (!m.getParameterTypes()[0].isInstance(event)) continue;
                try {
                    m.setAccessible(true);
                    m.invoke(mod, event);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(modid + " failed in " + event.getClass().getSimpleName(), e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
            for (Object c : scripts.subList(scriptsBefore, scripts.size()))
                Loader.instance().noteRegistered(modid, "script class", ((Class<?>) c).getName());
            List<KeyBinding> keys = ClientRegistry.getKeyBindings();
            for (KeyBinding k : keys.subList(keysBefore, keys.size()))
                Loader.instance().noteRegistered(modid, "key binding", k.func_151464_g());
        }

        private static List<?> scriptClasses() {
            try {
                return (List<?>) Class.forName("minetweaker.MineTweakerAPI", true, ClassPathScan.loader()).getField("registeredClasses").get(null);
            } catch (ReflectiveOperationException e) {
                return List.of();
            }
        }

        public Object mod(String modid) {
            return mods.get(modid);
        }

        /** mod id -> kind (block, item, tile entity, GUI handler, packet, command, key binding, script class) -> names. */
        public Map<String, Map<String, List<String>>> registered() {
            return Loader.instance().getRegistered();
        }

        public List<String> registered(String modid, String kind) {
            return registered().getOrDefault(modid, Map.of()).getOrDefault(kind, List.of());
        }

        /** One game tick: FML tick events, then every tile's updateEntity in the server world and the client view. */
        public void tick() {
            FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
            FMLCommonHandler.instance().bus().post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.START, world));
            world.tick();
            runOnServer(() -> player.field_71070_bA.func_75142_b());
            world.syncNetworkedFields();
            FMLCommonHandler.instance().bus().post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.END, world));
            FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
            FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
            FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            clientWorld.tick();
            if (mc.field_71462_r != null) mc.field_71462_r.func_73876_c();
            FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }

        public void tick(int times) {
            for (int i = 0; i < times; i++) tick();
        }

        /** Draws the HUD once: posts RenderGameOverlayEvent Pre/Post for every element on the Forge bus (handlers draw into mc's FontRenderer). */
        public void renderHud() {
            ScaledResolution res = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
            RenderGameOverlayEvent all = new RenderGameOverlayEvent(0.0F, res, 0, 0);
            for (RenderGameOverlayEvent.ElementType type : RenderGameOverlayEvent.ElementType.values()) {
                if (!MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(all, type)))
                    MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(all, type));
            }
        }

        /** The tooltip lines of a stack as the client player sees them (Forge's ItemTooltipEvent included). */
        public List<String> tooltip(ItemStack stack) {
            List<String> out = new ArrayList<>();
            for (Object o : stack.func_82840_a(clientPlayer, false)) out.add(String.valueOf(o));
            return out;
        }

        /** Places an item stack's block at x,y,z as the server player would (the item's use on that spot). */
        public boolean place(ItemStack stack, int x, int y, int z) {
            return onServer(() -> stack.func_77973_b().func_77648_a(stack, player, world, x, y, z, 1, 0.5F, 0.5F, 0.5F));
        }

        /** Right-clicks the block at x,y,z as the server player (may open its GUI on both sides). */
        public boolean use(int x, int y, int z) {
            Block block = world.func_147439_a(x, y, z);
            return onServer(() -> block.func_149727_a(world, x, y, z, player, 1, 0.5F, 0.5F, 0.5F));
        }

        /** Runs code as the server thread (FMLCommonHandler.getEffectiveSide() is SERVER meanwhile). */
        public <T> T onServer(java.util.function.Supplier<T> code) {
            return FMLCommonHandler.instance().callOn(Side.SERVER, code);
        }

        public void runOnServer(Runnable code) {
            FMLCommonHandler.instance().runOn(Side.SERVER, code);
        }

        /** Runs a typed client command line ("/name args") as the client player. */
        public int clientCommand(String line) {
            return ClientCommandHandler.instance.executeCommand(clientPlayer, line);
        }

        /** Runs a server command line as the server player. */
        public int serverCommand(String line) {
            return onServer(() -> server.func_71187_D().func_71556_a(player, line));
        }

        /** Loads every class a mixin config targets that the game has not loaded yet, so each mixin applies (Mixin's audit). */
        public void loadMixinTargets() {
            MixinEnvironment env = MixinEnvironment.getCurrentEnvironment();
            ((IMixinTransformer) env.getActiveTransformer()).audit(env);
        }

        /** Mixin config handed over at launch -> its mixins that Mixin has applied (to the classes loaded so far). */
        public Map<String, List<String>> appliedMixins() {
            Map<String, List<String>> out = new LinkedHashMap<>();
            for (Object handle : (List<?>) blackboard.get("standin.mixinConfigs")) {
                IMixinConfig config = ((Config) handle).getConfig();
                List<String> applied = new ArrayList<>();
                for (String name : ClassPathScan.classesWith(config.getMixinPackage().replace('.', '/'), "Lorg/spongepowered/asm/mixin/Mixin;"))
                    for (IMixinInfo mixin : Mixins.getMixinsForClass(name))
                        if (mixin.getConfig() == config) applied.add(mixin.getClassName());
                out.put(config.getName(), applied);
            }
            return out;
        }

        public void report(PrintStream out) {
            out.println("Started " + mods.size() + " mod(s): " + String.join(", ", mods.keySet()));
            out.println("Mods present (standin.mods): " + String.join(", ", Loader.instance().getPresentMods()) + "; dev environment: " + blackboard.get("fml.deobfuscatedEnvironment"));
            out.println("World '" + world.func_72912_H().func_76065_j() + "' (dimension " + world.field_73011_w.field_76574_g + ") with player " + player.func_70005_c_()
                    + " at " + player.field_70165_t + ", " + player.field_70163_u + ", " + player.field_70161_v);
            out.println("Forge bus listeners: " + MinecraftForge.EVENT_BUS.getListeners().size() + ", FML bus listeners: " + FMLCommonHandler.instance().bus().getListeners().size()
                    + ", GUI handlers: " + NetworkRegistry.INSTANCE.getGuiHandlers().size());
            for (Map.Entry<String, Map<String, List<String>>> mod : registered().entrySet()) {
                out.println("[" + mod.getKey() + "]");
                for (Map.Entry<String, List<String>> kind : mod.getValue().entrySet())
                    out.println("  " + kind.getKey() + " (" + kind.getValue().size() + "): " + String.join(", ", kind.getValue()));
            }
            for (Map.Entry<String, List<String>> config : appliedMixins().entrySet())
                out.println("Mixins applied from " + config.getKey() + ": " + config.getValue().size());
        }
    }
}
