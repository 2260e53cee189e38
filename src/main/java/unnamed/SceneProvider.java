package unnamed;

public interface SceneProvider {
    XiaomanScene createXiaomanScene(String str);

    JuXiangWanScene createJuXiangWanScene(String str);
}
