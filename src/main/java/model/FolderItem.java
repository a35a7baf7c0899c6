package model;

/**
 * One row of the folder table.
 */
public class FolderItem {
    /**
     * Id 1 is the default folder that DatabaseOpener inserts.
     */
    public int id;
    public String name;
}
