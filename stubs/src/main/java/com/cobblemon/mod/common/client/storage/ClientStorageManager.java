// Stand-in for Cobblemon's ClientStorageManager (the client's PC and party stores by store UUID).
package com.cobblemon.mod.common.client.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ClientStorageManager {
    private final Map<UUID, ClientPC> pcStores = new HashMap<>();
    private final Map<UUID, ClientParty> partyStores = new HashMap<>();

    public Map<UUID, ClientPC> getPcStores() {
        return pcStores;
    }

    public Map<UUID, ClientParty> getPartyStores() {
        return partyStores;
    }
}
