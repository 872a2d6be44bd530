/*
 * Checks that SolarPanelsConfig takes its values from the solarPanels.json in the config folder,
 * not from defaults. The test edits the file's first panel, builds a new config and compares what
 * findWithName returns. It saves the file's starting text and writes it back in finally, so the
 * edit does not outlive the test.
 */
package su.ixneren.kislorod4ik.advanced.utils.jsonconfigs;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.launchwrapper.Launch;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.MetaAdvanced;

class SolarPanelsConfigTest {

    @Test
    void aValueChangedInTheWrittenFileIsReadBackOnLoad() throws Exception {
        Launch.start(new File("."));
        Path file = new File(MetaAdvanced.configDir, "solarPanels.json").toPath();
        String written = Files.readString(file);
        JsonArray panels = JsonParser.parseString(written).getAsJsonArray();
        JsonObject first = panels.get(0).getAsJsonObject();
        assertEquals("TestPanel1", first.get("name").getAsString());
        assertEquals(2000.0, first.get("day").getAsDouble());
        // Only day and maxOutput change. night still reads 1000.0, so fields left out of the edit
        // keep the file's value, and TestPanel2's 2500.0 shows that the other entries are still
        // read.
        first.addProperty("day", 1234.5);
        first.addProperty("maxOutput", 512);
        try {
            Files.writeString(file, panels.toString());
            SolarPanelsConfig config = new SolarPanelsConfig();
            SolarPanelsConfig.DataPanel panel = config.findWithName("TestPanel1");
            assertEquals(1234.5, panel.getDay());
            assertEquals(512.0, panel.getMaxOutput());
            assertEquals(1000.0, panel.getNight());
            assertEquals(2500.0, config.findWithName("TestPanel2").getDay());
            // A load never rewrites the pack maker's file.
            assertEquals(panels.toString(), Files.readString(file));
        } finally {
            Files.writeString(file, written);
        }
    }
}
