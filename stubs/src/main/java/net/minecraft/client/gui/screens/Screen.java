// Minecraft stand-in, not the game.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected Minecraft minecraft;
    public int width;
    public int height;
    private final List<AbstractButton> children = new ArrayList<>();

    /**
     * The title is dropped, whereas the game's Screen keeps it for getTitle and drawing.
     */
    protected Screen(Component title) { }

    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.width = width;
        this.height = height;
        children.clear();
        init();
    }

    protected void init() {
    }

    protected <T extends AbstractButton> T addRenderableWidget(T widget) {
        children.add(widget);
        return widget;
    }

    public List<AbstractButton> children() { return children; }

    public void onClose() { minecraft.setScreen(null); }
}
