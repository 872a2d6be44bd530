/*
 * Base for configs kept as pretty-printed JSON under MetaAdvanced.configDir: a subclass sets its
 * name, calls init, and body then comes either from the existing file or from createDefault, which
 * is also written out.
 */
package su.ixneren.kislorod4ik.advanced.utils.jsonconfigs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;

import lombok.Getter;
import lombok.Setter;

import su.ixneren.kislorod4ik.advanced.MetaAdvanced;

@Getter
public abstract class JsonConfig <TypeBody> {
    private static final Gson GSON = new GsonBuilder()
            .setPrettyPrinting()
            .create();

    @Setter
    private String name = "jsonConfig";
    protected TypeBody body;

    /**
     * With name energyStorage this gives energyStorage.json, which getFile places under the config
     * directory.
     */
    private String getFileName() {
        return String.format("%s.json", getName());
    }

    private File getFile() {
        return new File(
                String.format(
                        "%s/%s",
                        MetaAdvanced.configDir,
                        getFileName()
                )
        );
    }

    protected void init() {
        try {
            File file = getFile();
            if (file.exists()) {
                try (FileReader reader = new FileReader(file)) {
                    // An existing file always wins over defaults; an empty file leaves body null.
                    body = GSON.fromJson(reader, getType());
                }
            } else {
                this.body = createDefault();
                // Writing the defaults lets later starts read and edit them from disk.
                try (FileWriter writer = new FileWriter(file)) {
                    GSON.toJson(body, writer);
                }
            }
        } catch (IOException e) {
            // Any read or write failure, such as a missing config directory, becomes unchecked and
            // stops initialization.
            throw new RuntimeException(e);
        }
    }

    protected abstract TypeBody createDefault();

    /**
     * Yields only the type variable, so subclasses with generic bodies override it, as
     * EnergyStorageConfig does.
     */
    protected Type getType() {
        return new TypeToken<TypeBody>() {}.getType();
    }
}
