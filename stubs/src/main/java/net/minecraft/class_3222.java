// Stand-in for Minecraft's ServerPlayer (class_3222): opens menus on the server and on the one client.
package net.minecraft;

import io.netty.buffer.Unpooled;
import java.util.OptionalInt;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;

public class class_3222 extends class_1657 {
    // containerMenu: the menu this player has open on the server.
    public class_1703 field_7512;
    private int containerCounter;

    public class_3222(class_1937 level) {
        super(level);
    }

    // openMenu: builds the server menu, then the client builds its own menu and screen from the
    // menu type (extended types get their opening data through the type's codec).
    public OptionalInt method_17355(class_3908 provider) {
        if (provider == null) {
            return OptionalInt.empty();
        }
        containerCounter = containerCounter % 100 + 1;
        class_1703 menu = provider.createMenu(containerCounter, method_31548(), this);
        if (menu == null) {
            return OptionalInt.empty();
        }
        field_7512 = menu;

        class_310 client = class_310.method_1551();
        class_1661 clientInventory = client.field_1724.method_31548();
        class_3917<?> type = menu.method_17358();
        class_1703 clientMenu;
        if (type instanceof ExtendedScreenHandlerType<?, ?> extended) {
            Object data = ((ExtendedScreenHandlerFactory<?>) provider).getScreenOpeningData(this);
            clientMenu = createExtended(extended, containerCounter, clientInventory, data);
        } else {
            clientMenu = type.create(containerCounter, clientInventory);
        }
        client.method_1507(class_3929.createScreen(clientMenu, clientInventory, provider.method_5476()));
        return OptionalInt.of(containerCounter);
    }

    // Sends the data through a buffer with the type's codec and builds the menu from what comes back.
    @SuppressWarnings("unchecked")
    private static <T extends class_1703, D> T createExtended(ExtendedScreenHandlerType<T, D> type, int containerId,
            class_1661 inventory, Object data) {
        class_9129 buf = new class_9129(Unpooled.buffer());
        type.getPacketCodec().encode(buf, (D) data);
        return type.create(containerId, inventory, type.getPacketCodec().decode(buf));
    }
}
