// Stand-in for Minecraft (intermediary name of HandledScreen): draws its background, then the stack in each slot of its handler.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected final T field_2797;
    protected int field_2776;
    protected int field_2800;
    protected int field_2792 = 176;
    protected int field_2779 = 166;

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
    }

    public T method_17577() {
        return field_2797;
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_2389(context, delta, mouseX, mouseY);
        for (class_1735 slot : field_2797.field_7761) {
            if (slot.method_7681()) {
                // x and y stay 0 here, since nothing centres the screen the way Minecraft's init
                // does.
                context.method_51427(slot.method_7677(), field_2776 + slot.field_7873, field_2800 + slot.field_7872);
            }
        }
    }
}
