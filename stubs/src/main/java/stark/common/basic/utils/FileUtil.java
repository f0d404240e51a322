// Stand-in for the maker's file path helper (stark.common), written for this project.
package stark.common.basic.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class FileUtil {

    /**
     * Returns the path of fileName in the app's files dir under dirName, creating that dir.
     */
    public static String generateFilePathByName(String dirName, String fileName) {
        File dir = new File(Utils.getApp().getFilesDir(), dirName);
        dir.mkdirs();
        return new File(dir, fileName).getAbsolutePath();
    }
}
