// Stand-in for the maker's lib MetaListConfig: a config that is a JSON list of entries, read from its file or written from createDefault().
package su.ixneren.lib.api.config;

import com.google.gson.JsonElement;
import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.List;

public abstract class MetaListConfig<T> extends ArrayList<T> {
    public MetaListConfig<T> init() {
        File file = MetaConfigUtils.getFile(getClass());
        JsonElement read = MetaConfigUtils.readJson(file);
        clear();
        if (read != null && read.isJsonArray()) {
            Type type = entryType();
            for (JsonElement element : read.getAsJsonArray()) add(MetaConfigUtils.getGson().fromJson(element, type));
        } else if (!file.exists()) {
            addAll(createDefault());
            MetaConfigUtils.writeJson(file, MetaConfigUtils.getGson().toJsonTree(new ArrayList<>(this), listType()));
        }
        return this;
    }

    protected List<T> createDefault() {
        return new ArrayList<>();
    }

    private Type entryType() {
        Class<?> c = getClass();
        while (c.getSuperclass() != MetaListConfig.class) c = c.getSuperclass();
        return ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
    }

    private Type listType() {
        return TypeToken.getParameterized(List.class, entryType()).getType();
    }
}
