package cn.net.talnelin.xcapp.base.web.entity;

/**
 * A page's choseFile request: how many files, and whether to save to the album.
 */
public class ChoseFileEntity {

    private int count;
    private String saveToAlbum;

    public int getCount() {
        return count;
    }

    public String getSaveToAlbum() {
        return saveToAlbum;
    }
}
