/*
 * Factory that turns a scene id into a XiaomanScene or a JuXiangWanScene instance.
 */
package unnamed;

public interface SceneProvider {
    XiaomanScene createXiaomanScene(String sceneId);

    JuXiangWanScene createJuXiangWanScene(String sceneId);
}
