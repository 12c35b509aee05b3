package pl.dordatia.cobblecraftadditions.mixin;

import net.minecraft.class_5632;
import net.minecraft.class_5684;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import pl.dordatia.cobblecraftadditions.modules.battlepass.gui.BattlepassItemClientTooltipComponent;
import pl.dordatia.cobblecraftadditions.modules.battlepass.gui.BattlepassItemTooltipComponent;
import pl.dordatia.cobblecraftadditions.modules.battlepass.gui.QuestItemClientTooltipComponent;
import pl.dordatia.cobblecraftadditions.modules.battlepass.gui.QuestItemTooltipComponent;

@Mixin(class_5684.class)
interface ClientTooltipComponentMixin {
    // Maps the mod's tooltip data components to their client-side renderers
    @Inject(at = @At("HEAD"), method = "method_32663", cancellable = true)
    private static void onCreate(class_5632 tooltipComponent, CallbackInfoReturnable<class_5684> cir) {
        // Setting a return value on this cancellable HEAD injection skips the rest of
        // method_32663. Any other component type leaves cir untouched, so the original method
        // still handles it.
        if (tooltipComponent instanceof BattlepassItemTooltipComponent comp) {
            // The renderer gets each field copied out at creation time.
            cir.setReturnValue(new BattlepassItemClientTooltipComponent(comp.getItemStack(), comp.getCurrentQuest(), comp.getCurrentXp(), comp.getItemLevel(), comp.getRequiredXp(), comp.getClaimed(), comp.getHasPremium()));
        } else if (tooltipComponent instanceof QuestItemTooltipComponent questComp) {
            cir.setReturnValue(new QuestItemClientTooltipComponent(questComp.getTask(), questComp.getHasPremium()));
        }
    }
}
