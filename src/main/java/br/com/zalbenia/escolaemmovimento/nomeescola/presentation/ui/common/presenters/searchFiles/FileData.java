package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles;

import android.net.Uri;

public class FileData {

    private final Uri uri;
    private final String name;
    private final long size;
    private final boolean image;

    public FileData(Uri uri, String name, long size, boolean image) {
        this.uri = uri;
        this.name = name;
        this.size = size;
        this.image = image;
    }

    public Uri getUri() {
        return uri;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public boolean isImage() {
        return image;
    }
}
