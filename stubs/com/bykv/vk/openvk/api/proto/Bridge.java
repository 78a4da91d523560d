// Stand-in for com.bykv.vk.openvk.api.proto.Bridge (the CSJ/Pangle SDK's bridge protocol, which no registry serves): an object read as a value set and called by action id.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int action, ValueSet args, Class<T> type);

    ValueSet values();
}
