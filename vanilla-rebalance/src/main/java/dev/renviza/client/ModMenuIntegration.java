/*
 * Gives Mod Menu a config screen that edits the object returned by VanillaRebalanceConfig.get().
 * The factory wraps the screen that opened it as the parent. init lays out one column of cycle
 * buttons, each bound to one config field, and each toggle writes its field and saves at once, so
 * there is no separate apply or cancel step. Both the Done button and closing return to the parent
 * screen.
 */
package dev.renviza.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.renviza.VanillaRebalanceConfig;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The constructor reference fits the factory's single-argument shape: Mod Menu passes in
        // the current screen, which becomes the parent to return to.
        return ConfigScreen::new;
    }

    static class ConfigScreen extends Screen {
        private final Screen parent;

        ConfigScreen(Screen parent) {
            super(Component.literal("Vanilla Rebalance Config"));
            this.parent = parent;
        }

        @Override
        protected void init() {
            // Every widget below writes into this object and then calls save(), so the settings
            // shown and stored come from the same instance.
            VanillaRebalanceConfig cfg = VanillaRebalanceConfig.get();
            int cx = this.width / 2;
            // Rows step down 25 pixels from 60 above centre, so six 20-pixel rows end at startY +
            // 145 and Done sits at startY + 160; on a 240-pixel-tall window startY is 60 and Done
            // is at 220.
            int startY = this.height / 2 - 60;

            // booleanBuilder takes the label for true first, so a true field shows Blocked; each
            // button is 300 wide, centred by starting 150 left of cx.
            addRenderableWidget(CycleButton.booleanBuilder(Component.literal("Blocked"), Component.literal("Allowed"), cfg.blockFireworkInOverworld)
                    .create(cx - 150, startY, 300, 20, Component.literal("Elytra Rockets: Overworld"), (btn, value) -> {
                        cfg.blockFireworkInOverworld = value;
                        // Saving on each click keeps the choice even if the screen is left with
                        // Escape instead of Done.
                        VanillaRebalanceConfig.save();
                    }));

            addRenderableWidget(CycleButton.booleanBuilder(Component.literal("Blocked"), Component.literal("Allowed"), cfg.blockFireworkInNether)
                    .create(cx - 150, startY + 25, 300, 20, Component.literal("Elytra Rockets: Nether"), (btn, value) -> {
                        cfg.blockFireworkInNether = value;
                        VanillaRebalanceConfig.save();
                    }));

            addRenderableWidget(CycleButton.booleanBuilder(Component.literal("Blocked"), Component.literal("Allowed"), cfg.blockFireworkInEnd)
                    .create(cx - 150, startY + 50, 300, 20, Component.literal("Elytra Rockets: End"), (btn, value) -> {
                        cfg.blockFireworkInEnd = value;
                        VanillaRebalanceConfig.save();
                    }));

            addRenderableWidget(CycleButton.booleanBuilder(Component.literal("Enabled"), Component.literal("Vanilla"), cfg.wardenChanges)
                    .create(cx - 150, startY + 75, 300, 20, Component.literal("Warden Changes"), (btn, value) -> {
                        cfg.wardenChanges = value;
                        VanillaRebalanceConfig.save();
                    }));

            // The switch has no default, so a new TotemMode constant will not compile until it
            // gets a label here; withValues cycles through the constants in declaration order.
            addRenderableWidget(CycleButton.builder((VanillaRebalanceConfig.TotemMode mode) -> {
                return switch (mode) {
                    case VANILLA  -> Component.literal("Vanilla");
                    case HARD     -> Component.literal("Hard (Curse)");
                    case HARDCORE -> Component.literal("Hardcore (Useless)");
                };
            }, cfg.totemMode)
                    .withValues(VanillaRebalanceConfig.TotemMode.values())
                    .create(cx - 150, startY + 100, 300, 20, Component.literal("Totem of Undying"), (btn, value) -> {
                        cfg.totemMode = value;
                        VanillaRebalanceConfig.save();
                    }));

            addRenderableWidget(CycleButton.booleanBuilder(Component.literal("Prevented"), Component.literal("Vanilla"), cfg.preventMountWandering)
                    .create(cx - 150, startY + 125, 300, 20, Component.literal("Mount Wandering"), (btn, value) -> {
                        cfg.preventMountWandering = value;
                        VanillaRebalanceConfig.save();
                    }));

            // Done performs no save of its own, because each button has already saved its change.
            addRenderableWidget(Button.builder(CommonComponents.GUI_DONE, btn -> minecraft.setScreen(parent))
                    .bounds(cx - 75, startY + 160, 150, 20).build());
        }

        @Override
        public void onClose() {
            // Escape returns to the parent screen rather than closing all the way back to the
            // game.
            minecraft.setScreen(parent);
        }
    }
}
