/*
 * Checks that after MtGame.start the files under the assets folder are copied into
 * metatweaker-Resourcepack in the config directory, together with a pack.mcmeta that names the
 * pack. The lang file arrives with its content unchanged, and an empty folder is left out.
 */
package su.ixneren.kislorod4ik.metatweaker.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.metatweaker.MetaTweaker;
import su.ixneren.kislorod4ik.metatweaker.MtGame;

class ResourcePackTest {

    @Test
    void assetsFolderIsAssembledIntoTheResourcePackAtPreInit() throws Exception {
        MtGame.start();
        File pack = new File(MetaTweaker.configDir, "metatweaker-Resourcepack");
        assertEquals("tile.test.name=Test\n", Files.readString(new File(pack, "assets/metatweaker/lang/en_US.lang").toPath()));
        assertTrue(Files.readString(new File(pack, "pack.mcmeta").toPath()).contains("\"description\":\"metatweaker Resource Pack\""));
        // An empty folder under assets adds nothing to the pack.
        assertFalse(new File(pack, "assets/metatweaker/empty").exists());
    }
}
