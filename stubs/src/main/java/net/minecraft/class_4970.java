// Stand-in for the game's block behaviour and its properties.
package net.minecraft;

public abstract class class_4970 {
    public static class class_2251 {
        /**
         * Null unless set; the game defaults to stone sounds.
         */
        class_2498 sound;

        public static class_2251 method_9637() { return new class_2251(); }

        public class_2251 method_9634() { return this; }

        public class_2251 method_42327() { return this; }

        public class_2251 method_45477() { return this; }

        public class_2251 method_9626(class_2498 sound) {
            this.sound = sound;
            return this;
        }
    }
}
