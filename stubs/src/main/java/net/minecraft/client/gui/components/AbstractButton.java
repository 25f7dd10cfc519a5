// Minecraft stand-in, not the game.
// Widgets keep no bounds: the stand-in draws nothing.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractButton {
    private Component message;

    protected AbstractButton(Component message) { this.message = message; }

    public Component getMessage() { return message; }

    protected void setMessage(Component message) { this.message = message; }

    public abstract void onPress();
}
