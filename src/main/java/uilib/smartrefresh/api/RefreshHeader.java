package uilib.smartrefresh.api;

/**
 * The view above the content that shows pull-to-refresh progress.
 */
public interface RefreshHeader extends RefreshInternal {
}
