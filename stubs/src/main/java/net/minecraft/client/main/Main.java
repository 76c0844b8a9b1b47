// Stand-in for the game's client start: here it only runs data generation into the folder that fabric-api.datagen.output-dir names.
package net.minecraft.client.main;

import java.nio.file.Path;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.Knot;

public class Main {
    public static void main(String[] args) throws Exception {
        Knot.start();
        String output = System.getProperty("fabric-api.datagen.output-dir");
        if (output != null) FabricDataGenerator.run(Path.of(output));
    }
}
