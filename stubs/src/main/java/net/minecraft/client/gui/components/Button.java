// Minecraft stand-in, not the game.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractButton {
    private final OnPress onPress;

    private Button(Component message, OnPress onPress) {
        super(message);
        this.onPress = onPress;
    }

    @Override
    public void onPress() { onPress.onPress(this); }

    public static Builder builder(Component message, OnPress onPress) { return new Builder(new Button(message, onPress)); }

    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder {
        private final Button button;

        private Builder(Button button) { this.button = button; }

        /**
         * Ignores the position and size, which the game's builder stores on the button.
         */
        public Builder bounds(int x, int y, int width, int height) { return this; }

        public Button build() { return button; }
    }
}
