/*
 * Shared helpers for the metatweaker tests. start writes a content script, a lang file and an
 * empty assets folder, then launches. The other helpers set the active mod around a script's
 * calls, write files, and read back the system clipboard and the newest chat line.
 */
package su.ixneren.kislorod4ik.metatweaker;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import cpw.mods.fml.common.Loader;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.util.IChatComponent;

/** Starts the game once per JVM in the working directory, after writing the files the start reads. */
public final class MtGame {

    public static Launch.Game start() {
        // The paths are relative to the working directory, the same "." passed to Launch.start,
        // which is where the start looks for them.
        write("contentScripts/content.zs", "print(\"content\");\n");
        write("config/metatweaker/assets/metatweaker/lang/en_US.lang", "tile.test.name=Test\n");
        new File("config/metatweaker/assets/metatweaker/empty").mkdirs();
        return Launch.start(new File("."));
    }

    /** Runs a script's calls as the content script folder runs them: while metatweaker is the loading mod. */
    public static void asContentScript(Runnable calls) {
        // finally puts the active mod id back to null even if a call throws, so it does not stay
        // set for code after the script's calls.
        Loader.instance().setActiveModId(Reference.MOD_ID);
        try {
            calls.run();
        } finally {
            Loader.instance().setActiveModId(null);
        }
    }

    public static void write(String path, String text) {
        try {
            File file = new File(path);
            // Parent folders are made first; any failure is rethrown unchecked so the calling test
            // stops at once.
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), text);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String clipboard() {
        try {
            return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String lastChat(EntityPlayer player) {
        List<IChatComponent> chat = player.chatMessages;
        // Returns the text of the newest chat line; an empty chat list fails with an index
        // exception.
        return chat.get(chat.size() - 1).func_150260_c();
    }
}
