// Stand-in for the file picker library, which is not served here.
package com.jaiselrahman.filepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import c.e.a.e.a_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the image files in the public Pictures and DCIM folders; a tap returns that file as
 * MEDIA_FILES. Back cancels.
 */
public class FilePickerActivity extends Activity {
    public final List<File> files = new ArrayList<>();
    public ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This stub reads no configuration from the intent and only walks these two folders; the
        // library's picker queries the media store and follows the configuration it is given,
        // including selecting more than one file.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        List<String> names = new ArrayList<>();
        for (File file : files) names.add(file.getName());
        list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<a_2> picked = new ArrayList<>();
                picked.add(new a_2(files.get(position).getAbsolutePath()));
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("MEDIA_FILES", picked));
                finish();
            }
        });
        setContentView(list);
    }

    private void collect(File folder) {
        File[] children = folder.listFiles();
        if (children == null) return;
        for (File child : children) {
            String name = child.getName().toLowerCase();
            if (child.isDirectory()) {
                collect(child);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".webp")) {
                files.add(child);
            }
        }
    }
}
