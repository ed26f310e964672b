package net.minecraft;

/** Stand-in of Minecraft 1.21.4's LivingEntity (intermediary class_1309), not the real game. */
public abstract class class_1309 extends class_1297 {
    private float health = 20;
    private float maxHealth = 20;
    private int armor;
    public boolean field_6252;
    public int field_6279;
    public float field_6229;
    public float field_6251;

    public float method_6032() { return health; }

    public void method_6033(float health) { this.health = class_3532.method_15363(health, 0, maxHealth); }

    public float method_6063() { return maxHealth; }

    /** Stand-in for the max-health attribute's base value. */
    public void setMaxHealth(float maxHealth) { this.maxHealth = maxHealth; }

    public int method_6096() { return armor; }

    /** Stand-in for the armor attribute's base value. */
    public void setArmor(int armor) { this.armor = armor; }

    public void method_6104(class_1268 hand) {
        if (!field_6252 || field_6279 >= 3 || field_6279 < 0) {
            field_6279 = -1;
            field_6252 = true;
        }
    }

    /** The swing lasts 6 ticks; progress is lerped between the last two ticks. */
    public float method_6055(float tickDelta) {
        float delta = field_6251 - field_6229;
        if (delta < 0) delta++;
        return field_6229 + delta * tickDelta;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        field_6229 = field_6251;
        if (field_6252) {
            field_6279++;
            if (field_6279 >= 6) {
                field_6279 = 0;
                field_6252 = false;
            }
        } else {
            field_6279 = 0;
        }
        field_6251 = field_6279 / 6f;
    }
}
