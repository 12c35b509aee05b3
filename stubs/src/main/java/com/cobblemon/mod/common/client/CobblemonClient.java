// Stand-in for Cobblemon's CobblemonClient (the client's Pokemon storage).
package com.cobblemon.mod.common.client;

import com.cobblemon.mod.common.client.storage.ClientStorageManager;

public final class CobblemonClient {
    public static final ClientStorageManager storage = new ClientStorageManager();

    private CobblemonClient() {
    }
}
