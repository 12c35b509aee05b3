// Stand-in for Minecraft's TransientEntitySectionManager (class_5582): the client's entities, found by id or UUID.
package net.minecraft;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class class_5582<T extends class_1297> {
    private final List<T> entities = new CopyOnWriteArrayList<>();
    private final class_5577<T> getter = new class_5577<>() {
        @Override
        public T method_31804(int id) {
            // Scans the list in insertion order; Minecraft's manager looks entities up in maps by
            // id and UUID.
            for (T entity : entities) {
                if (entity.method_5628() == id) {
                    return entity;
                }
            }
            return null;
        }

        @Override
        public T method_31808(UUID uuid) {
            for (T entity : entities) {
                if (entity.method_5667().equals(uuid)) {
                    return entity;
                }
            }
            return null;
        }
    };

    // getEntityGetter
    public class_5577<T> method_31866() {
        return getter;
    }

    public void addEntity(T entity) {
        entities.add(entity);
    }

    public void removeEntity(T entity) {
        entities.remove(entity);
    }
}
