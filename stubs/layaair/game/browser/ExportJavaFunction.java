/*
 * Stand-in for the game engine's Java side, a host program that is not rebuilt here. CallBackToJS
 * stands for handing a value back to the game's JavaScript: it logs the class, the method name and
 * the value to Logcat under "ExportJavaFunction".
 */
package layaair.game.browser;

import android.util.Log;

public class ExportJavaFunction {
    public static void CallBackToJS(Class<?> cls, String methodName, Object value) {
        Log.i("ExportJavaFunction", cls.getName() + "." + methodName + " " + value);
    }
}
