// Stand-in for the maker's lib MetaConfigUtils: writes/reads a class's annotated static fields as a JSON file under the config folder, with registered Gson adapters.
package su.ixneren.lib.api.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import cpw.mods.fml.common.Loader;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import su.ixneren.lib.api.config.annotations.MetaConfig;
import su.ixneren.lib.api.config.annotations.MetaConfigCategory;
import su.ixneren.lib.api.config.annotations.MetaConfigField;
import su.ixneren.lib.api.config.annotations.MetaConfigItemStack;
import su.ixneren.lib.utils.ItemStackUtils;

public class MetaConfigUtils {
    private static final Logger LOG = LogManager.getLogger("metalib");
    private static final Map<Class<?>, Object> ADAPTERS = new LinkedHashMap<>();
    private static final Map<Class<?>, MetaListConfig<?>> LISTS = new HashMap<>();
    private static Gson gson;

    public static <T> void registerJsonAdapter(Class<T> type, Object adapter) {
        ADAPTERS.put(type, adapter);
        gson = null;
    }

    public static Gson getGson() {
        if (gson == null) {
            GsonBuilder builder = new GsonBuilder().setPrettyPrinting().serializeNulls().disableHtmlEscaping();
            ADAPTERS.forEach(builder::registerTypeAdapter);
            gson = builder.create();
        }
        return gson;
    }

    /** The file of a config class: config/<dir>/<name or class name>.json. */
    public static File getFile(Class<?> clazz) {
        MetaConfig config = clazz.getAnnotation(MetaConfig.class);
        String dir = config == null ? "" : config.dir();
        String name = config == null || config.name().isEmpty() ? clazz.getSimpleName() : config.name();
        return new File(new File(Loader.instance().getConfigDir(), dir), name + ".json");
    }

    /** Reads the file into the static fields when it exists, then writes the fields back (defaults for missing keys). */
    public static void loadStaticMapConfig(Class<?> clazz) {
        File file = getFile(clazz);
        fillItemDefaults(clazz);
        JsonElement read = readJson(file);
        if (file.exists() && read == null) return;
        if (read != null && read.isJsonObject()) readSection(clazz, read.getAsJsonObject());
        writeJson(file, writeSection(clazz));
    }

    @SuppressWarnings("unchecked")
    public static <C extends MetaListConfig<?>> C get(Class<C> clazz) {
        MetaListConfig<?> list = LISTS.get(clazz);
        if (list == null) {
            try {
                list = clazz.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create config " + clazz.getName(), e);
            }
            LISTS.put(clazz, list);
            list.init();
        }
        return (C) list;
    }

    static JsonElement readJson(File file) {
        if (!file.exists()) return null;
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (Exception e) {
            LOG.error("Cannot read config {}: {}", file, e.toString());
            return null;
        }
    }

    static void writeJson(File file, JsonElement json) {
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            getGson().toJson(json, writer);
        } catch (IOException e) {
            LOG.error("Cannot write config {}: {}", file, e.toString());
        }
    }

    private static String sectionName(Class<?> category) {
        MetaConfigCategory annotation = category.getAnnotation(MetaConfigCategory.class);
        return annotation.name().isEmpty() ? category.getSimpleName() : annotation.name();
    }

    private static String fieldName(Field field) {
        String name = field.getAnnotation(MetaConfigField.class).name();
        return name.isEmpty() ? field.getName() : name;
    }

    private static boolean isEntry(Field field) {
        return Modifier.isStatic(field.getModifiers()) && field.isAnnotationPresent(MetaConfigField.class);
    }

    private static JsonObject writeSection(Class<?> clazz) {
        JsonObject json = new JsonObject();
        for (Field field : clazz.getDeclaredFields()) {
            if (!isEntry(field)) continue;
            try {
                field.setAccessible(true);
                json.add(fieldName(field), toJson(field, field.get(null)));
            } catch (IllegalAccessException e) {
                LOG.error("Cannot read config field {}", field);
            }
        }
        for (Class<?> category : clazz.getDeclaredClasses()) {
            if (category.isAnnotationPresent(MetaConfigCategory.class)) json.add(sectionName(category), writeSection(category));
        }
        return json;
    }

    private static void readSection(Class<?> clazz, JsonObject json) {
        for (Field field : clazz.getDeclaredFields()) {
            if (!isEntry(field) || Modifier.isFinal(field.getModifiers())) continue;
            JsonElement value = json.get(fieldName(field));
            if (value == null) continue;
            try {
                field.setAccessible(true);
                field.set(null, fromJson(field, value));
            } catch (Exception e) {
                LOG.error("Cannot set config field {} from {}: {}", field, value, e.toString());
            }
        }
        for (Class<?> category : clazz.getDeclaredClasses()) {
            if (!category.isAnnotationPresent(MetaConfigCategory.class)) continue;
            JsonElement section = json.get(sectionName(category));
            if (section != null && section.isJsonObject()) readSection(category, section.getAsJsonObject());
        }
    }

    /** Null ItemStack fields take the stack named by their defaultID ("mod:item[:meta]"). */
    private static void fillItemDefaults(Class<?> clazz) {
        for (Field field : clazz.getDeclaredFields()) {
            MetaConfigItemStack info = field.getAnnotation(MetaConfigItemStack.class);
            if (!isEntry(field) || info == null || info.defaultID().isEmpty() || Modifier.isFinal(field.getModifiers())) continue;
            try {
                field.setAccessible(true);
                if (field.get(null) != null) continue;
                String[] parts = info.defaultID().split(":");
                boolean withMeta = parts.length == 3 && parts[2].matches("\\d+");
                String id = withMeta ? parts[0] + ":" + parts[1] : info.defaultID();
                field.set(null, ItemStackUtils.getItemStack(id, withMeta ? Integer.parseInt(parts[2]) : 0, null, 1));
            } catch (IllegalAccessException e) {
                LOG.error("Cannot set config field {}", field);
            }
        }
        for (Class<?> category : clazz.getDeclaredClasses()) {
            if (category.isAnnotationPresent(MetaConfigCategory.class)) fillItemDefaults(category);
        }
    }

    private static JsonElement toJson(Field field, Object value) {
        MetaConfigItemStack stackInfo = field.getAnnotation(MetaConfigItemStack.class);
        if (stackInfo == null && !ItemStack.class.equals(field.getType())) return getGson().toJsonTree(value, field.getGenericType());
        ItemStack stack = (ItemStack) value;
        String id = stack == null ? (stackInfo == null ? "" : stackInfo.defaultID()) : Item.field_150901_e.func_148750_c(stack.func_77973_b());
        if (id == null || id.isEmpty()) return JsonNull.INSTANCE;
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.addProperty("meta", stack == null ? 0 : stack.func_77960_j());
        if (stackInfo != null && stackInfo.needAmount()) json.addProperty("amount", stack == null ? 1 : stack.field_77994_a);
        if (stackInfo != null && stackInfo.needNBT()) {
            json.addProperty("nbt", stack == null || stack.func_77978_p() == null ? "" : stack.func_77978_p().toString());
        }
        return json;
    }

    private static Object fromJson(Field field, JsonElement value) {
        if (field.getAnnotation(MetaConfigItemStack.class) == null && !ItemStack.class.equals(field.getType())) {
            return getGson().fromJson(value, field.getGenericType());
        }
        if (!value.isJsonObject()) return null;
        JsonObject json = value.getAsJsonObject();
        String id = json.has("id") ? json.get("id").getAsString() : "";
        if (id.isEmpty()) return null;
        int meta = json.has("meta") ? json.get("meta").getAsInt() : 0;
        int amount = json.has("amount") ? json.get("amount").getAsInt() : 1;
        String nbt = json.has("nbt") && !json.get("nbt").isJsonNull() ? json.get("nbt").getAsString() : null;
        return ItemStackUtils.getItemStack(id, meta, nbt, amount);
    }
}
