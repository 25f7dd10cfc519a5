/*
 * Keeps the mod's settings in one shared instance that load() replaces from a pretty-printed JSON
 * file in the loader's config directory. A missing file is created with defaults through save(),
 * and an empty file gives defaults. A file Gson cannot parse is logged and the current instance
 * stays. Because get() hands out the object itself, field changes show at once, but a caller
 * holding it keeps the old object after a later load().
 */
package dev.renviza;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class VanillaRebalanceConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve(VanillaRebalanced.MOD_ID + ".json");
    /**
     * Defaults are in place before load() ever runs.
     */
    private static VanillaRebalanceConfig instance = new VanillaRebalanceConfig();

    /**
     * Gson builds the object with the implicit no-argument constructor, so a key absent from the
     * file keeps the default set here.
     */
    public boolean blockFireworkInOverworld = true;
    public boolean blockFireworkInNether = true;
    public boolean blockFireworkInEnd = true;
    public boolean wardenChanges = true;
    public TotemMode totemMode = TotemMode.HARD;
    public boolean preventMountWandering = true;

    public enum TotemMode { VANILLA, HARD, HARDCORE }

    public static VanillaRebalanceConfig get() {
        return instance;
    }

    public static void load() {
        if (!Files.exists(PATH)) {
            instance = new VanillaRebalanceConfig();
            save();
            return;
        }
        try (Reader reader = Files.newBufferedReader(PATH)) {
            VanillaRebalanceConfig loaded = GSON.fromJson(reader, VanillaRebalanceConfig.class);
            // Gson returns null for an empty document, which lands here as a fresh default
            // instance.
            instance = loaded != null ? loaded : new VanillaRebalanceConfig();
        } catch (IOException | JsonParseException e) {
            // The instance is left as it was and the unreadable file is not rewritten.
            VanillaRebalanced.LOGGER.error("Could not read {}", PATH, e);
        }
    }

    public static void save() {
        try {
            // The config directory may not exist yet on first start.
            Files.createDirectories(PATH.getParent());
            Files.writeString(PATH, GSON.toJson(instance));
        } catch (IOException e) {
            VanillaRebalanced.LOGGER.error("Could not write {}", PATH, e);
        }
    }
}
