// Stand-in for Cobblemon's ClientPC (the client's copy of a PC's Pokemon).
package com.cobblemon.mod.common.client.storage;

public class ClientPC extends ClientStorage {
}
