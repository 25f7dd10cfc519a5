// Minecraft stand-in, not the game.
package net.minecraft.client.gui.components;

import java.util.List;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

/** Shows "name: value"; each press moves to the next value and hands it to the callback. */
public class CycleButton<T> extends AbstractButton {
    private final Component name;
    private final Builder<T> builder;
    private final OnValueChange<T> onValueChange;
    private int index;

    private CycleButton(Component name, Builder<T> builder, OnValueChange<T> onValueChange) {
        super(name);
        this.name = name;
        this.builder = builder;
        this.onValueChange = onValueChange;
        this.index = builder.values.indexOf(builder.initial);
        updateMessage();
    }

    public T getValue() { return builder.values.get(index); }

    @Override
    public void onPress() {
        index = (index + 1) % builder.values.size();
        updateMessage();
        onValueChange.onValueChange(this, getValue());
    }

    private void updateMessage() {
        setMessage(Component.literal(name.getString() + ": " + builder.valueText.apply(getValue()).getString()));
    }

    public static Builder<Boolean> booleanBuilder(Component on, Component off, boolean initial) {
        return new Builder<Boolean>(value -> value ? on : off, initial).withValues(true, false);
    }

    public static <T> Builder<T> builder(Function<T, Component> valueText, T initial) {
        return new Builder<>(valueText, initial);
    }

    public interface OnValueChange<T> {
        void onValueChange(CycleButton<T> button, T value);
    }

    public static class Builder<T> {
        private final Function<T, Component> valueText;
        private final T initial;
        private List<T> values;

        private Builder(Function<T, Component> valueText, T initial) {
            this.valueText = valueText;
            this.initial = initial;
        }

        @SafeVarargs
        public final Builder<T> withValues(T... values) {
            this.values = List.of(values);
            return this;
        }

        /**
         * The position and size are ignored here, while the game's builder places the button with
         * them.
         */
        public CycleButton<T> create(int x, int y, int width, int height, Component name, OnValueChange<T> onValueChange) {
            return new CycleButton<>(name, this, onValueChange);
        }
    }
}
