// Stand-in for cn.shuzilm.core.Listener (the Shuzilm device-id SDK, which no registry serves): told the id that a query found.
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
