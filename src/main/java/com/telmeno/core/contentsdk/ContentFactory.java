/*
 * Implements SceneProvider by building a new scene object on each call, bound to the given
 * sceneId. createXiaomanScene returns a XiaomanSceneImpl and createJuXiangWanScene returns a
 * JuXiangWanSceneLoader. Nothing is cached, so two calls with the same id give two separate
 * instances.
 */
package com.telmeno.core.contentsdk;

import com.syvetor.vipgift.StringDecoder;

import unnamed.JuXiangWanScene;
import unnamed.SceneProvider;
import unnamed.XiaomanScene;

/**
 * 服务对象工厂
 */
public final class ContentFactory implements SceneProvider {
    @Override
    public XiaomanScene createXiaomanScene(String sceneId) {
        long currentTimeMillis = System.currentTimeMillis();
        XiaomanSceneImpl impl = new XiaomanSceneImpl(sceneId);

        long sumTime = System.currentTimeMillis() - currentTimeMillis;
        if (sumTime > 1666765912740L) {
            System.out.println(sumTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return impl;
    }

    @Override
    public JuXiangWanScene createJuXiangWanScene(String sceneId) {
        long currentTimeMillis = System.currentTimeMillis();
        // The JuXiangWanSceneLoader constructor looks up its module in ModuleRegistry here, so
        // that module should be registered before this factory method runs.
        JuXiangWanSceneLoader impl = new JuXiangWanSceneLoader(sceneId);

        long sumTime = System.currentTimeMillis() - currentTimeMillis;
        if (sumTime > 1666765912740L) {
            System.out.println(sumTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return impl;
    }
}
