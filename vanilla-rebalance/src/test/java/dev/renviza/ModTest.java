package dev.renviza;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.repository.PackRepository;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.WorldDataConfiguration;
import net.minecraft.world.level.gamerules.GameRules;

import org.junit.jupiter.api.Test;

class ModTest {
    private final FabricLoader loader = FabricLoader.getInstance();
    /**
     * The tests pass only if this is the file the config class reads and writes.
     */
    private final Path configFile = loader.getConfigDir().resolve("vanilla-rebalance.json");

    @Test
    void serverStartSetsMinecartSpeedAndFirstStartWritesDefaults() throws Exception {
        Files.deleteIfExists(configFile);
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        MinecraftServer server = new MinecraftServer();
        server.start();

        server.getAllLevels().forEach(level -> assertEquals(20, level.getGameRules().get(GameRules.MAX_MINECART_SPEED)));
        // A plain Gson reads the file back, apart from the config's own load().
        VanillaRebalanceConfig saved = new Gson().fromJson(Files.readString(configFile), VanillaRebalanceConfig.class);
        assertTrue(saved.blockFireworkInOverworld && saved.blockFireworkInNether && saved.blockFireworkInEnd
                && saved.wardenChanges && saved.preventMountWandering);
        assertEquals(VanillaRebalanceConfig.TotemMode.HARD, saved.totemMode);
        // An empty file parses to null and gives a fresh default instance; the cut-off JSON fails
        // to parse and leaves that instance, so HARD holds both times.
        for (String text : List.of("", "{\"totemMode\": ")) {
            Files.writeString(configFile, text);
            VanillaRebalanceConfig.load();
            assertEquals(VanillaRebalanceConfig.TotemMode.HARD, VanillaRebalanceConfig.get().totemMode);
        }
    }

    @Test
    void packConfigurationAlwaysTurnsOnMinecartImprovementsAndTradeRebalance() {
        PackRepository packs = new PackRepository();
        WorldDataConfiguration configuration = MinecraftServer.configurePackRepository(packs,
                new WorldDataConfiguration(List.of(), FeatureFlagSet.of()));

        assertEquals(List.of("minecart_improvements", "trade_rebalance"), packs.getSelectedIds());
        // FeatureFlagSet compares by set contents, so only which flags are present matters, not
        // their order.
        assertEquals(FeatureFlagSet.of(FeatureFlags.MINECART_IMPROVEMENTS, FeatureFlags.TRADE_REBALANCE), configuration.enabledFeatures());
    }

    @Test
    void everyEntrypointLoadsAsItsType() {
        List<ClientModInitializer> clients = loader.getEntrypoints("client", ClientModInitializer.class);
        List<DataGeneratorEntrypoint> generators = loader.getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class);
        // type.cast throws when a named class is not of the asked type, so loading alone checks
        // the types; the two keys must name two classes in all.
        assertEquals(2, clients.size() + generators.size());
        clients.forEach(ClientModInitializer::onInitializeClient);
        generators.forEach(generator -> generator.onInitializeDataGenerator(new FabricDataGenerator()));
    }

    @Test
    void modMenuScreenCyclesSettingsSavesThemAndReturnsToParent() throws Exception {
        Files.deleteIfExists(configFile);
        // Resets the shared instance to defaults and writes them, so the labels below show default
        // values.
        VanillaRebalanceConfig.load();
        Minecraft minecraft = new Minecraft();
        Screen parent = new Screen(Component.literal("Mods")) {};
        Screen screen = loader.getEntrypoints("modmenu", ModMenuApi.class).get(0).getModConfigScreenFactory().create(parent);
        minecraft.setScreen(screen);
        // Buttons are read after setScreen; press matches their exact current label.
        List<AbstractButton> buttons = screen.children();
        assertEquals(7, buttons.size());

        // Nether starts blocked, so one press unblocks it, and the totem moves from HARD to
        // HARDCORE; reloading from disk shows that each press saved the file.
        press(buttons, "Elytra Rockets: Nether: Blocked");
        press(buttons, "Totem of Undying: Hard (Curse)");
        VanillaRebalanceConfig.load();
        assertFalse(VanillaRebalanceConfig.get().blockFireworkInNether);
        assertEquals(VanillaRebalanceConfig.TotemMode.HARDCORE, VanillaRebalanceConfig.get().totemMode);

        press(buttons, "gui.done");
        assertSame(parent, minecraft.screen);
        minecraft.setScreen(screen);
        screen.onClose();
        assertSame(parent, minecraft.screen);
    }

    private static void press(List<AbstractButton> buttons, String message) {
        // orElseThrow fails the test with NoSuchElementException when no button carries the label.
        buttons.stream().filter(button -> button.getMessage().getString().equals(message)).findFirst().orElseThrow().onPress();
    }
}
