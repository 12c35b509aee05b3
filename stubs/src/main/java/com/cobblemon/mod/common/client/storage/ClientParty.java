// Stand-in for Cobblemon's ClientParty (the client's copy of a party's Pokemon).
package com.cobblemon.mod.common.client.storage;

public class ClientParty extends ClientStorage {
}
