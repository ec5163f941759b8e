// Stand-in for Minecraft (intermediary name of DyeableHorseArmorItem): horse armor that can be dyed.
package net.minecraft;

public class class_4060 extends class_4059 implements class_1768 {
    public class_4060(class_1792.class_1793 settings) {
        super(settings);
    }
}
