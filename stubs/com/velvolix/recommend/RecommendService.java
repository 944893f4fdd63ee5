package com.velvolix.recommend;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app recommendation (ad) service, which is not rebuilt. The real service
 * answers the apps to recommend; this one answers a fixed short list.
 */
public class RecommendService {

    /** One recommended app: its name and its package, whose store page the row opens. */
    public static class App {
        public final String name;
        public final String packageName;

        public App(String name, String packageName) {
            this.name = name;
            this.packageName = packageName;
        }
    }

    public static List<App> getApps() {
        List<App> apps = new ArrayList<>();
        apps.add(new App("涂鸦画板", "com.velvolix.doodle"));
        apps.add(new App("像素画", "com.velvolix.pixel"));
        apps.add(new App("手机壁纸", "com.velvolix.wallpaper"));
        return apps;
    }
}
