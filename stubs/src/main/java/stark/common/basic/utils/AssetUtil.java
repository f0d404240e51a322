// Stand-in for the maker's asset reader (stark.common), written for this project.
package stark.common.basic.utils;

import com.blankj.utilcode.util.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetUtil {

    /**
     * Returns the asset as UTF-8 text, or null when it cannot be read.
     */
    public static String readFile2Str(String assetName) {
        try (InputStream in = Utils.getApp().getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
