// Stand-in for com.bykv.vk.openvk.api.proto.Result (the CSJ/Pangle SDK's call result, which no registry serves): success, code, message and values of a bridge call.
package com.bykv.vk.openvk.api.proto;

public interface Result {
    int code();

    boolean isSuccess();

    String message();

    ValueSet values();
}
