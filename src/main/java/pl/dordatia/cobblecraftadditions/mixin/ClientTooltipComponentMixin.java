/*
 * Extends the factory that turns tooltip data into a client-side tooltip renderer, so that two
 * extra data types get their own renderers.
 */
package pl.dordatia.cobblecraftadditions.mixin;

import net.minecraft.class_5632;
import net.minecraft.class_5684;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import pl.dordatia.cobblecraftadditions.client.gui.battlepass.BattlepassItemClientTooltipComponent;
import pl.dordatia.cobblecraftadditions.client.gui.battlepass.BattlepassItemTooltipComponent;
import pl.dordatia.cobblecraftadditions.client.gui.battlepass.QuestItemClientTooltipComponent;
import pl.dordatia.cobblecraftadditions.client.gui.battlepass.QuestItemTooltipComponent;

@Mixin(class_5684.class)
interface ClientTooltipComponentMixin {
    /**
     * Runs at the head of the static factory. Setting a return value cancels the original, while
     * any other input type sets nothing and falls through to the original mapping.
     */
    @Inject(method = "method_32663", at = @At("HEAD"), cancellable = true)
    private static void onCreate(class_5632 tooltipComponent, CallbackInfoReturnable<class_5684> cir) {
        if (tooltipComponent instanceof BattlepassItemTooltipComponent comp) {
            // The values are passed positionally, so their order here must match the renderer
            // constructor's parameter order.
            cir.setReturnValue(new BattlepassItemClientTooltipComponent(
                    comp.getItemStack(),
                    comp.getCurrentQuest(),
                    comp.getCurrentXp(),
                    comp.getItemLevel(),
                    comp.getRequiredXp(),
                    comp.getClaimed(),
                    comp.getHasPremium()
            ));
        } else if (tooltipComponent instanceof QuestItemTooltipComponent questComp) {
            // Quest items need only the task and the premium flag.
            cir.setReturnValue(new QuestItemClientTooltipComponent(
                    questComp.getTask(),
                    questComp.getHasPremium()
            ));
        }
    }
}
