package com.priraren.health;

import java.util.List;


public interface UpdateListener {
    void onFilesLoaded(List<String> localFilePaths);

    void onComplete();
}
