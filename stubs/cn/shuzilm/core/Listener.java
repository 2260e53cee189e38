// Stand-in for Shuzilm's Listener (cn.shuzilm.core.Listener): how Main.getOpenAnmsID answers with the id.
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
