/*
 * Generates client resources for the mod at build time. The entry point creates one pack and
 * registers two providers on it. The model provider writes the resonating block's block state and
 * the bound shard's item model. The language provider writes English text for the shard name, its
 * XP tooltip and the two failure messages that the revival callback in Resonance shows.
 */
package archives.tater.resonance;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricModelProvider;
import net.minecraft.class_1802;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_4941;
import net.minecraft.class_4943;
import net.minecraft.class_4944;
import net.minecraft.class_7225;

/**
 * Data generation only: block state and item models, plus English translations.
 */
@Environment(EnvType.CLIENT)
public class ResonanceDataGenerator implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
		FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();

		// Providers are added by constructor reference, and the pack supplies the output (plus the
		// registry lookup future for the language provider) when it builds them.
		pack.addProvider(ModelGen::new);

		pack.addProvider(ResonanceLanguageProvider::new);
	}

	private static class ModelGen extends FabricModelProvider {
		private ModelGen(FabricDataOutput output) {
			super(output);
		}

		@Override
		public void generateBlockStateModels(class_4910 blockStateModelGenerator) {
			// The block state is paired with an existing item here, not with a model written by
			// this mod.
			blockStateModelGenerator.method_25542(Resonance.RESONATING_ITEM, class_1802.field_8162);
		}

		@Override
		public void generateItemModels(class_4915 itemModelGenerator) {
			// The bound shard gets a flat generated model reusing an existing item's texture.
			class_4943.field_22938.method_25852(
					class_4941.method_25840(Resonance.BOUND_ECHO_SHARD),
					class_4944.method_25871(class_1802.field_38746),
					itemModelGenerator.field_22844
			);
		}
	}

	private static class ResonanceLanguageProvider extends FabricLanguageProvider {
		private ResonanceLanguageProvider(FabricDataOutput dataGenerator, CompletableFuture<class_7225.class_7874> registryLookup) {
			super(dataGenerator, registryLookup);
		}

		@Override
		public void generateTranslations(class_7225.class_7874 registryLookup, TranslationBuilder translationBuilder) {
			// Keys must match the constants in Resonance.
			translationBuilder.add(
					Resonance.BOUND_ECHO_SHARD,
					"Bound Echo Shard"
			);
			// The placeholders are filled with the stored XP and then MAX_STORED_XP.
			translationBuilder.add(
					Resonance.STORED_XP_TOOLTIP,
					"Stored XP: %s/%s"
			);
			// Shown in red on the action bar when the shard's UUID matches no online player.
			translationBuilder.add(
					Resonance.NOT_FOUND_TEXT,
					"But the soul did not respond"
			);
			// Shown when the bound player is online but is not a spectator.
			translationBuilder.add(
					Resonance.NOT_DEAD_TEXT,
					"But the soul was already tangible"
			);
		}
	}
}
