/*
 * Holds one static, mutable text colour resource id that every download row reads.
 */
package app.download;

/**
 * The download rows' text colour resource, set by FileListActivity.
 */
public final class RowStyle {
    public static int textColorId;
}
