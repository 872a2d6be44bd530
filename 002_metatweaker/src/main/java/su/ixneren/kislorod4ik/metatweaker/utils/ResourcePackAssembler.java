/*
 * Used as a chain: addCustomFile only records entries, assemble writes them and the pack.mcmeta to
 * disk, and inject registers the folder with the running client. inject does not check that
 * assemble ran first. An IOException in assemble or a reflection failure in inject is printed with
 * the mod id and the chain carries on.
 */
package su.ixneren.kislorod4ik.metatweaker.utils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.FolderResourcePack;
import net.minecraft.client.resources.IResourcePack;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Builds a folder resource pack from loose files: each added file is copied to dir/path/name,
 * a pack.mcmeta is written, and inject puts the folder among the client's resource packs.
 */
public class ResourcePackAssembler {
    private final File dir;
    private final String name;
    private final String modid;
    /**
     * Pairs of sub-path and source file in the order added; nothing is copied until assemble runs.
     */
    private final List<Pair<String, File>> customFiles = new ArrayList<>();

    public ResourcePackAssembler(File dir, String name, String modid) {
        this.dir = dir;
        this.name = name;
        this.modid = modid;
    }

    public ResourcePackAssembler addCustomFile(String path, File file) {
        customFiles.add(Pair.of(path, file));
        return this;
    }

    public ResourcePackAssembler assemble() {
        try {
            dir.mkdirs();
            for (Pair<String, File> entry : customFiles) {
                // The copy keeps the source's file name under dir/path. For example, path
                // assets/metatweaker/lang with en_US.lang gives
                // dir/assets/metatweaker/lang/en_US.lang. REPLACE_EXISTING lets a later assemble
                // overwrite earlier copies.
                File target = new File(dir, entry.getKey() + "/" + entry.getValue().getName());
                target.getParentFile().mkdirs();
                Files.copy(entry.getValue().toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            // The description is the pack name, and every pack is written with pack_format 1.
            String meta = "{\"pack\":{\"pack_format\":1,\"description\":\"" + name + "\"}}";
            Files.write(new File(dir, "pack.mcmeta").toPath(), meta.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // The first failed copy ends the loop, so the remaining files and pack.mcmeta are not
            // written; the error is only printed.
            System.out.println("[" + modid + "] Could not assemble the resource pack " + dir + ": " + e);
        }
        return this;
    }

    /**
     * Adds the folder to the client's default resource packs, which load before any chosen pack.
     */
    @SuppressWarnings("unchecked")
    public void inject() {
        try {
            // The field is looked up by this exact name. Where the lookup fails, the error is
            // printed and no pack is added.
            Field packs = Minecraft.class.getDeclaredField("field_110449_ao");
            packs.setAccessible(true);
            ((List<IResourcePack>) packs.get(Minecraft.func_71410_x())).add(new FolderResourcePack(dir));
        } catch (ReflectiveOperationException e) {
            System.out.println("[" + modid + "] Could not inject the resource pack " + dir + ": " + e);
        }
    }
}
