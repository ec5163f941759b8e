// Stand-in for Minecraft (intermediary name of HorseArmorItem): an item that goes in a horse's armor slot.
package net.minecraft;

public class class_4059 extends class_1792 {
    public class_4059(class_1792.class_1793 settings) {
        super(settings);
    }
}
