// Stand-in for the "more" module's feature switches (com.valtaza.more), written for this project.
package com.valtaza.more;

public class MorePrefUtil {

    public static boolean showPersonalRecommend() {
        return true;
    }
}
