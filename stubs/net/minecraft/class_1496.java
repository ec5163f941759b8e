// Stand-in for Minecraft (intermediary name of AbstractHorseEntity): saddle/armor inventory, tameness, jump strength.
package net.minecraft;

import java.util.function.DoubleSupplier;

public class class_1496 extends class_1429 {
    public float field_6976;
    public int field_6975;
    public class_1277 field_6962;
    private boolean tame;
    private boolean inAir;

    public class_1496(class_1299<? extends class_1496> type, class_1937 world) {
        super(type, world);
        this.method_6721();
    }

    /**
     * Unlike the game, no listener is added to the new inventory.
     */
    protected void method_6721() {
        class_1277 old = field_6962;
        field_6962 = new class_1277(method_6750());
        if (old != null) {
            for (int i = 0; i < Math.min(old.method_5439(), field_6962.method_5439()); i++) {
                field_6962.method_5447(i, old.method_5438(i));
            }
        }
    }

    protected int method_6750() {
        return 2;
    }

    public boolean method_6725() {
        return !field_6962.method_5438(0).method_7960();
    }

    public boolean method_6727() {
        return tame;
    }

    public void method_6766(boolean tame) {
        this.tame = tame;
    }

    public double method_6771() {
        return method_26825(class_5134.field_23728);
    }

    public void method_6758(boolean inAir) {
        this.inAir = inAir;
    }

    public boolean method_6763() {
        return inAir;
    }

    protected double method_6728(DoubleSupplier randomDouble) {
        return randomDouble.getAsDouble();
    }

    /**
     * Does nothing here; the game opens the horse's inventory screen.
     */
    public void method_6722(class_1657 player) {
    }

    public static class_5132.class_5133 method_26836() {
        return class_1308.method_26828().method_26867(class_5134.field_23728);
    }
}
