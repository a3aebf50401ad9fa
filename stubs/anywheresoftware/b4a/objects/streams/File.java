// Stand-in for the anywheresoftware.b4a runtime: the files the app reads, here only its assets.
package anywheresoftware.b4a.objects.streams;

import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class File {
    private static final String ASSETS = "AssetsDir";

    public String getDirAssets() {
        return ASSETS;
    }

    /** The names in the folder; for the assets, only those that lie in the assets folder itself. */
    public List ListFiles(String dir) throws IOException {
        List list = new List();
        list.Initialize();
        String[] names = dir.equals(ASSETS) ? BA.applicationContext.getAssets().list("") : new java.io.File(dir).list();
        for (String name : names) {
            if (!name.contains("/"))
                list.Add(name);
        }
        return list;
    }

    public static InputStream OpenInput(String dir, String fileName) throws IOException {
        if (dir.equals(ASSETS))
            return BA.applicationContext.getAssets().open(fileName);
        return new java.io.FileInputStream(new java.io.File(dir, fileName));
    }
}
